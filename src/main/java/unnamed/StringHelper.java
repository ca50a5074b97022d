/*
 * Small shared helpers that build strings or throw an exception.
 */
package unnamed;

public final class StringHelper {
    /**
     * Returns the whole builder content, including whatever it held before these appends.
     */
    public static String appendAndGet(StringBuilder builder, boolean value, String str) {
        builder.append(value);
        builder.append(str);
        return builder.toString();
    }

    public static String concatenate(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    /**
     * Never returns normally; a null argument fails with a NullPointerException from toString
     * instead.
     */
    public static void throwIllegalState(Object str) {
        throw new IllegalStateException(str.toString());
    }
}
