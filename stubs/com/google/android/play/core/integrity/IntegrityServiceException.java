// Stand-in for Play Integrity's IntegrityServiceException: the failure of a token request.
package com.google.android.play.core.integrity;

public class IntegrityServiceException extends Exception {
    public IntegrityServiceException(String message) {
        super(message);
    }
}
