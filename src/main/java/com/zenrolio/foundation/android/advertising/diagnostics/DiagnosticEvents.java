/*
 * Two prebuilt analytics events named "DiagnosticBackgroundDataUse" that differ only in their
 * "status" parameter; DiagnosticEvent builds more from any status string.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import analytics.AdAnalyticsEvent;
import analytics.EventParameter;

public final class DiagnosticEvents {
    public static final DiagnosticEvent START_PANIC = new DiagnosticEvent("startPanic");
    public static final DiagnosticEvent PANIC_WARNING = new DiagnosticEvent("panicWarning");

    public static final class DiagnosticEvent extends AdAnalyticsEvent {
        public DiagnosticEvent(String str) {
            super("DiagnosticBackgroundDataUse", new EventParameter("status", str));
        }
    }
}
