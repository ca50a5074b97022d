/*
 * Holds a shared DefaultsMarker instance and NONE with the value -1. NONE is assigned in the
 * static initializer, so it is not a compile-time constant and callers read it at run time.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RatingDefaults {
    public static final DefaultsMarker sentinel = new DefaultsMarker(null);
    public static final int NONE;

    static {
        NONE = -1;
    }

    public static final class DefaultsMarker {
        public DefaultsMarker(DefaultConstructorMarker marker) {
        }
    }
}
