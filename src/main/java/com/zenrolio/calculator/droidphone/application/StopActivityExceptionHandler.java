/*
 * Labels crashes for a crash-report filter. `describe` returns a fixed string only for a
 * NullPointerException whose top stack frame is ActivityThread.handleStopActivity, and null for
 * every other throwable.
 */
package com.zenrolio.calculator.droidphone.application;

import com.zenrolio.foundation.android.CrashReportFilter;

public final class StopActivityExceptionHandler implements CrashReportFilter {
    public StopActivityExceptionHandler() {
    }

    @Override // com.zenrolio.foundation.android.CrashReportFilter
    public final String describe(Throwable t) {
        if (!(t instanceof NullPointerException)) {
            return null;
        }
        StackTraceElement[] stackTrace = t.getStackTrace();
        // An empty stack trace has no top frame to inspect, so the method returns null before
        // indexing element 0.
        if (stackTrace.length <= 0) {
            return null;
        }
        String className = stackTrace[0].getClassName();
        String methodName = stackTrace[0].getMethodName();
        if (!"android.app.ActivityThread".equals(className)) {
            return null;
        }
        if ("handleStopActivity".equals(methodName)) {
            return "ACP-668";
        }
        return null;
    }
}
