package c.resources;

/**
 * Holds a single int id, assigned once when the class loads.
 */
public final class StringIds {

    public static final int resourceId;

    static {
        resourceId = 2131099873;
    }
}
