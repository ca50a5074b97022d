/*
 * Loads the default SharedPreferences on a background thread, using the delegate as the Context.
 * Reading a key waits for the file to finish loading, and the value read is discarded.
 */
package com.zenrolio.calculator.droidphone.application;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

public final class PreferencesWarmupTask extends AsyncTask<Void, Void, Void> {
    public final CalculatorApplicationDelegateBase delegate;

    public PreferencesWarmupTask(CalculatorApplicationDelegateBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Void doInBackground(Void[] args) {
        SharedPreferences preferences = PreferenceManager
            .getDefaultSharedPreferences(this.delegate);
        preferences.getString("DUMMY", null);
        return null;
    }
}
