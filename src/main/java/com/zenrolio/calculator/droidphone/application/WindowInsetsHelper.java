/*
 * Static pass-throughs: one reports the SDK extension version for API level 30, and the other sets
 * insets for the given type mask on a WindowInsets.Builder.
 */
package com.zenrolio.calculator.droidphone.application;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
