/*
 * Loads the app's default shared preferences on a background thread by reading one key and
 * discarding the result.
 */
package com.zenrolio.calculator.droidphone.application;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

public final class SharedPreferencesLoader extends AsyncTask<Void, Void, Void> {
    public final CalculatorApplicationDelegateBase delegate;

    public SharedPreferencesLoader(CalculatorApplicationDelegateBase delegate) {
        this.delegate = delegate;
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(Void... params) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.delegate);
        // The value is ignored; the read only forces the preference file to be loaded.
        prefs.getString("DUMMY", null);
        return null;
    }
}
