/*
 * Debug settings screen that hands its layout to the superclass. After the base creation step it
 * places a new DebugMenuFragment into the layout's fragment container.
 */
package com.zenrolio.foundation.android.debug;

import android.os.Bundle;
import android.view.View;

import com.zenrolio.foundation.android.R;

import unnamed.BaseSettingsActivity;
import unnamed.DebugMenuFragment;
import unnamed.ViewUtils;

public final class DebugMenuActivity extends BaseSettingsActivity {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The container id must exist in the layout passed to the superclass constructor.
        View findViewById = findViewById(R.id.fragment_container);
        ViewUtils.attachFragment(findViewById, new DebugMenuFragment());
    }

    public DebugMenuActivity() {
        super(R.layout.activity_redist_debug);
    }
}
