package com.zenrolio.foundation.networkmanagement;

import unnamed.StringConcat;

public class HttpDownloadException extends Exception {
    // Message is the given text, ". " and the cause's text joined together
    public HttpDownloadException(String message, Throwable cause) {
        // cause.toString() runs first, so a null cause throws NullPointerException.
        super(StringConcat.concat(message, ". ", cause.toString()), cause);
    }

    public HttpDownloadException(String message) {
        super(message);
    }
}
