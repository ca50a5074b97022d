package com.zenrolio.calculator.model.theming;

/**
 * The theme catalogue could not give a usable theme.
 */
public class ThemeCatalogException extends Exception {
    public ThemeCatalogException(String message) {
        super(message);
    }
}
