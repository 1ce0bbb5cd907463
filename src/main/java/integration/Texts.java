/*
 * Joins with no separator: format("cam", "-x", 7) returns "cam7-x".
 */
package integration;

public final class Texts {
    /** prefix + id + suffix. */
    public static String format(String prefix, String suffix, int id) {
        return prefix + id + suffix;
    }
}
