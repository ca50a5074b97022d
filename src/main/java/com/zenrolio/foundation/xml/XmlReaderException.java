package com.zenrolio.foundation.xml;

import unnamed.StringConcat;

public class XmlReaderException extends Exception {
    // Message is the given text, ". " and the cause's text joined together
    public XmlReaderException(String message, Exception exception) {
        // exception.toString() runs first, so a null exception throws NullPointerException.
        super(StringConcat.concat(message, ". ", exception.toString()), exception);
    }

    public XmlReaderException(String message) {
        super(message);
    }
}
