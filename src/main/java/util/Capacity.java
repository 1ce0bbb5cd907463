package util;

public final class Capacity {
    /** Half as much again as length, and never less than needed. */
    public static int grow(int length, int needed) {
        return Math.max(length + (length >> 1), needed);
    }
}
