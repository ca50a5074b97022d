/*
 * Classifies crashes by returning CP-1529 for a RuntimeException thrown from
 * ActivityThread.handleBindService or handleUnbindService whose message mentions
 * CalculatorTileService, and null for anything else.
 */
package com.zenrolio.calculator.droidphone.application;

import com.zenrolio.foundation.android.ExceptionCodeProvider;

public final class TileServiceExceptionHandler implements ExceptionCodeProvider {
    @Override
    public final String getErrorCode(Throwable exception) {
        // The check also matches subclasses, so a NullPointerException from those frames with a
        // matching message also gets CP-1529.
        if (exception instanceof RuntimeException) {
            StackTraceElement[] stacktraceElements = exception.getStackTrace();

            if (stacktraceElements.length > 0) {
                String className = stacktraceElements[0].getClassName();
                String methodName = stacktraceElements[0].getMethodName();
                if ("android.app.ActivityThread".equals(className) &&
                    ("handleBindService".equals(methodName) ||
                     "handleUnbindService".equals(methodName))
                ) {
                    String message = exception.getMessage();
                    // A null message counts as no match rather than causing an error.
                    if (message != null && message.contains("CalculatorTileService")) {
                        return "CP-1529";
                    }
                }
            }
        }
        return null;
    }
}
