/*
 * Base checked exception for ad errors; it keeps its own message, read by getMessage and
 * replaceable with setMessage(String), which subclasses use to rewrite it.
 */
package com.elrilor.view.plugplay.errors;

public class AdError extends Exception {
	private static final long serialVersionUID = -5221998429404202540L;
    private int code;

    private String mMessage;

    public void setMessage(final String message) {
        mMessage = message;
    }

    public void setMessage(final int error) {

    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    public AdError(final String message) {
        setMessage(message);
    }

    public AdError(final int code) {
        setMessage(code);
    }
}
