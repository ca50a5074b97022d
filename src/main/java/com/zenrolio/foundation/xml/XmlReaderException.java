package com.zenrolio.foundation.xml;

import androidx.activity.e_2;

public class XmlReaderException extends Exception {
    // Message is the given text, ". " and the cause's text joined together
    public XmlReaderException(String message, Exception exception) {
        // exception.toString() runs first, so a null exception throws NullPointerException.
        super(e_2.f(message, ". ", exception.toString()), exception);
    }

    public XmlReaderException(String message) {
        super(message);
    }
}
