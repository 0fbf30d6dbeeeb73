package c.a.text;

public class TextUtil {
    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isEmpty(CharSequence sequence) {
        return (sequence == null) || (sequence.length() == 0);
    }
}
