package com.zenrolio.foundation.android.userconsent;

/**
 * Consent states, each carrying the int that ConsentStorage writes and reads back.
 */
public enum ConsentStatus {
    UNKNOWN(0),

    GRANTED(1),

    DENIED(2),

    IMPLICIT(3);

    public final int value;

    ConsentStatus(int value) {
        this.value = value;
    }
}
