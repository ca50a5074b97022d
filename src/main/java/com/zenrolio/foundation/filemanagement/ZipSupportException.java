package com.zenrolio.foundation.filemanagement;

import unnamed.StringConcat;

public class ZipSupportException extends Exception {
    public ZipSupportException(String message) {
        super(message);
    }

    // Message is the given text, ". " and the cause's text joined together
    public ZipSupportException(String message, Exception e) {
        super(StringConcat.concat(message, ". ", e.toString()), e);
    }

    /**
     * The message becomes the cause's toString(), or null when e is null.
     */
    public ZipSupportException(Exception e) {
        super(e);
    }
}
