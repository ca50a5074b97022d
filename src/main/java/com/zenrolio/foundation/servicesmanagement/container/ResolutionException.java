package com.zenrolio.foundation.servicesmanagement.container;

/**
 * A service the container cannot give.
 */
public class ResolutionException extends RuntimeException {
    public ResolutionException(String message) {
        super(message);
    }

    public ResolutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
