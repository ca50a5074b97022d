/*
 * String helpers: failWith always throws an IllegalArgumentException whose message is reason
 * followed by description, and the concat overloads join two strings.
 */
package unnamed;

public final class Strings {
    public static void failWith(Object description, String reason) {
        throw new IllegalArgumentException(new StringBuilder(reason).append(description).toString());
    }

    public static String concat(String str1, String str2) {
        return str1.concat(str2);
    }

    /**
     * Appends to the caller's builder, so its earlier contents appear at the front of the result
     * and remain in the builder.
     */
    public static String concat(StringBuilder builder, String str1, String str2) {
        return builder.append(str1).append(str2).toString();
    }
}
