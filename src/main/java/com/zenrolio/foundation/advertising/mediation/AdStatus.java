/*
 * Immutable value holding one of five lifecycle steps. The constructor is private, so instances
 * come only from the static factories. Each factory call returns a new object, so compare statuses
 * by getType() rather than by reference.
 */
package com.zenrolio.foundation.advertising.mediation;

/**
 * A step in an ad unit's life, reported to its status listener (diagnostics).
 */
public final class AdStatus {
    public enum Type {
        REQUESTING,
        RECEIVED,
        FAILED,
        SHOWING,
        DISMISSING
    }

    private final Type type;

    private AdStatus(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public static AdStatus requesting() {
        return new AdStatus(Type.REQUESTING);
    }

    public static AdStatus received() {
        return new AdStatus(Type.RECEIVED);
    }

    public static AdStatus failed() {
        return new AdStatus(Type.FAILED);
    }

    public static AdStatus showing() {
        return new AdStatus(Type.SHOWING);
    }

    public static AdStatus dismissing() {
        return new AdStatus(Type.DISMISSING);
    }

    @Override
    public String toString() {
        // Prints the bare constant name, for example "REQUESTING", so it reads cleanly in
        // diagnostic logs.
        return type.name();
    }
}
