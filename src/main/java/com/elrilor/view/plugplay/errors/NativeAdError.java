/*
 * Ad error for native ads; its setMessage and getMessage overrides only delegate to AdError, so
 * messages behave the same.
 */
package com.elrilor.view.plugplay.errors;

public class NativeAdError extends AdError{

    private static final long serialVersionUID = 1L;

    public NativeAdError(String message) {
        super(message);
    }

    @Override
    public void setMessage(String message) {
        super.setMessage(message);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
