/*
 * Turns a caught exception into a tag; TaskRunnable treats null as unrecognised.
 */
package com.zenrolio.foundation.android;

public interface CrashReportFilter {
	String describe(Throwable exception);
}
