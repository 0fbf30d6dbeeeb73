package c.resources;

/**
 * Values are fixed when the class loads; the last three are consecutive.
 */
public final class AttrIds {
    public static final int firstAttr;
    public static final int secondAttr;
    public static final int thirdAttr;
    public static final int fourthAttr;

    static {
        firstAttr = 2130969527;
        secondAttr = 2130969530;
        thirdAttr = 2130969531;
        fourthAttr = 2130969532;
    }
}
