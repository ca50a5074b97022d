/*
 * A preference entry that adds nothing to androidx Preference beyond a Context-only constructor.
 */
package com.zenrolio.foundation.android.debug;

import android.content.Context;

import androidx.preference.Preference;

public final class DebugMenuPreference extends Preference {
    public DebugMenuPreference(Context context) {
        super(context);
    }
}
