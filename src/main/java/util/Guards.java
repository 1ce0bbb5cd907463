package util;

public final class Guards {
    /** Throws NullPointerException when value is null. */
    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
