package com.zenrolio.foundation.advertising.mediation;

import java.util.Locale;

import unnamed.Strings;

public class AdStatus {

    /**
     * The supported AdStatus' type list.
     */
    public enum Type {
        SHOWING,
        DISMISSING,
        RECEIVED,
        REQUESTING,
        FAILED;

        @Override
        public String toString() {
            String name = name();
            // Title-cases the constant name, so REQUESTING prints as "Requesting". Locale.US keeps
            // the lowercasing the same whatever the device locale is.
            return name.substring(0, 1) + name.substring(1).toLowerCase(Locale.US);
        }
    }

    private Type type;
    private String message;

    private AdStatus(Type type) {
        this.type = type;
    }

    private AdStatus(Type type, String message) {
        this.type = type;
        this.message = message;
    }

    public static AdStatus dismissing() {
        return new AdStatus(Type.DISMISSING);
    }

    public static AdStatus failed() {
        return new AdStatus(Type.FAILED);
    }

    public static AdStatus failed(String message) {
        return new AdStatus(Type.FAILED, message);
    }

    public static AdStatus received() {
        return new AdStatus(Type.RECEIVED);
    }

    public static AdStatus received(String message) {
        return new AdStatus(Type.RECEIVED, message);
    }

    public static AdStatus requesting() {
        return new AdStatus(Type.REQUESTING);
    }

    public static AdStatus requesting(String message) {
        return new AdStatus(Type.REQUESTING, message);
    }

    public static AdStatus showing() {
        return new AdStatus(Type.SHOWING);
    }

    public String getFormattedMessage() {
        // A null or empty message gives an empty suffix. toString() then yields "Failed" rather
        // than "Failed (timeout)".
        if (message != null && !message.isEmpty()) {
            return Strings.concat(new StringBuilder(" ("), message, ")");
        }

        return "";
    }

    public String getMessage() {
        return message;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return type + getFormattedMessage();
    }
}
