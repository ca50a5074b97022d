/*
 * Classifies crashes by giving the code ACP-668 to a NullPointerException, or any subclass, whose
 * top stack frame is ActivityThread.handleStopActivity, and null to anything else.
 */
package com.zenrolio.calculator.droidphone.application;

import com.zenrolio.foundation.android.ExceptionCodeProvider;

public final class NullPointerExceptionHandler implements ExceptionCodeProvider {
    @Override
    public final String getErrorCode(Throwable exception) {
        if (exception instanceof NullPointerException) {
            StackTraceElement[] stacktraceElements = exception.getStackTrace();

            // A trace can be empty, so the length check keeps index 0 in range; element 0 is the
            // frame where the exception was thrown.
            if (stacktraceElements.length > 0) {
                String className = stacktraceElements[0].getClassName();
                String methodName = stacktraceElements[0].getMethodName();
                if ("android.app.ActivityThread".equals(className) &&
                    "handleStopActivity".equals(methodName)
                ) {
                    return "ACP-668";
                }
            }
        }
        return null;
    }
}
