/*
 * Reads and writes the consent status in the app's preferences under keys built from name.
 * setStatus always writes the policy version, the status int and the current time in milliseconds.
 * getStatus returns a stored status only when the status key exists, the stored policy equals
 * "1.0" ignoring case, and the int is 1, 2 or 3. Every other case, including a missing key, a
 * different policy or a stored 0, reads back as UNKNOWN.
 */
package com.zenrolio.foundation.android.userconsent;

import java.util.Date;

import unnamed.PreferenceStore3;

/**
 * Stores consent in the app's preferences under the keys consent_status, consent_policy and
 * consent_updated.
 */
public final class ConsentStorage {
    public final PreferenceStore3 storage;

    public final String name = "consent";

    public final String policyVersion = "1.0";

    public ConsentStorage() {
        this.storage = new PreferenceStore3();
    }

    public final ConsentStatus getStatus() {
        if (this.storage.contains(this.name + "_status")) {
            // A stored status only counts when it was saved under the current policy version
            if (this.policyVersion.equalsIgnoreCase(this.storage.getString(this.name + "_policy"))) {
                // A missing int defaults to 0, and values outside 1 to 3 fall through to UNKNOWN.
                int c = this.storage.getInt(0, this.name + "_status");
                if (c == 1) {
                    return ConsentStatus.GRANTED;
                }
                if (c == 2) {
                    return ConsentStatus.DENIED;
                }
                if (c == 3) {
                    return ConsentStatus.IMPLICIT;
                }
            }
        }
        return ConsentStatus.UNKNOWN;
    }

    public final void setStatus(ConsentStatus status) {
        // The current policy is written with every status, so getStatus on the same policy version
        // can read back whatever setStatus stores.
        this.storage.putString(this.name + "_policy", this.policyVersion);
        this.storage.putInt(status.value, this.name + "_status");
        // getStatus never reads this timestamp.
        this.storage.putLong(this.name + "_updated", new Date().getTime());
    }
}
