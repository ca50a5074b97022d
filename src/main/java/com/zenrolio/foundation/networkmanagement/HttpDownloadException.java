package com.zenrolio.foundation.networkmanagement;

import androidx.activity.e_2;

public class HttpDownloadException extends Exception {
    // Message is the given text, ". " and the cause's text joined together
    public HttpDownloadException(String message, Throwable cause) {
        // cause.toString() runs first, so a null cause throws NullPointerException.
        super(e_2.f(message, ". ", cause.toString()), cause);
    }

    public HttpDownloadException(String message) {
        super(message);
    }
}
