package com.zenrolio.foundation.android.userconsent;

/**
 * Receives either onError or onStatusChanged, which reports whether the user is an EEA user.
 */
public interface ConsentListener {
    void onError();

    void onStatusChanged(boolean isEEAUser);
}
