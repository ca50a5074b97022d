/*
 * Maps a throwable to an error code string.
 */
package com.zenrolio.foundation.android;

public interface ExceptionCodeProvider {
    String getErrorCode(Throwable exception);
}
