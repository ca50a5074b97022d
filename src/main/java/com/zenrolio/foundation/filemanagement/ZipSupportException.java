package com.zenrolio.foundation.filemanagement;

import androidx.activity.e_2;

public class ZipSupportException extends Exception {
    public ZipSupportException(String message) {
        super(message);
    }

    // Message is the given text, ". " and the cause's text joined together
    public ZipSupportException(String message, Exception e) {
        super(e_2.f(message, ". ", e.toString()), e);
    }

    /**
     * The message becomes the cause's toString(), or null when e is null.
     */
    public ZipSupportException(Exception e) {
        super(e);
    }
}
