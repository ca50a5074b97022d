/*
 * Holds one public static boolean that starts false and that any code may set.
 */
package com.zenrolio.photocalc.education;

public final class PhotocalcEducationFlags {

    public static boolean enabled;
}
