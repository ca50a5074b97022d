package com.zenrolio.foundation.android.userconsent;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface ConsentMarker {
    // It is just a marker interface
}
