package com.zenrolio.foundation.servicesmanagement.container;

/**
 * A registration the container refuses.
 */
public class RegistrationException extends RuntimeException {
    public RegistrationException(String message) {
        super(message);
    }
}
