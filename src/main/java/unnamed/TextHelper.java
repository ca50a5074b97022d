/*
 * Builds prefix, then number, then suffix, so 7, "a", "b" gives "a7b".
 */
package unnamed;

public final class TextHelper {
    public static String joinWithNumber(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }
}
