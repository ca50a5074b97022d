/*
 * Shows a screen with an image, an OK button and a close control, configured by a
 * PromoteThemesConfig read from the launch Intent or from saved state under "KEY_CONFIG". onCreate
 * applies the config's theme, image and bar flags and attaches the two click listeners.
 * onSaveInstanceState writes the same config back under that key so the screen can be recreated.
 * Any result delivered to onActivityResult closes the screen, passing on only an OK result for
 * request code 3414, and every finish runs without a transition animation.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrolio.foundation.android.LocalizedActivity;
import com.zenrolio.foundation.android.userconsent.ConsentButtonClickListener;

import app.clicklisteners.MultiClickListener;

import app.haptics.HapticsManager;

import analytics.RedistributionEvent;

import bundle.BundleUtils;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.Analytics;

public final class PromoteThemesScreen extends LocalizedActivity {

    public static final int NO_ANIMATION = 0;
    public PromoteThemesConfig config;
    public final HapticsManager edgeToEdgeHelper = new HapticsManager();

    /**
     * Prefixes the suffix with "PromoteThemes", so logEvent("Dismiss") sends a RedistributionEvent
     * named "PromoteThemesDismiss".
     */
    public static void logEvent(String str) {
        Analytics.sendEvent(new RedistributionEvent("PromoteThemes".concat(str)));
    }

    @Override
    public final void finish() {
        super.finish();
        // Both animation ids are 0, which turns off the enter and exit transition for this close.
        overridePendingTransition(0, NO_ANIMATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code still finishes the screen but leaves its own result
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 3414) {
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    public final void onBackPressed() {
        logEvent("Dismiss");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The portrait lock is skipped only on API 26 (Build.VERSION_CODES.O); every other version
        // requests sensor portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        // A saved-state Bundle takes priority over the Intent extras, so a recreated screen reuses
        // the config written in onSaveInstanceState.
        Bundle extras = bundle == null ? getIntent().getExtras() : bundle;
        PromoteThemesConfig config = extras != null
                ? (PromoteThemesConfig) BundleUtils.getParcelableCompat(extras, "KEY_CONFIG", PromoteThemesConfig.class)
                : null;
        // A missing config throws here, before super.onCreate runs.
        Intrinsics.checkNotNull(config);
        this.config = config;
        // The theme is set before super.onCreate and setContentView so that the inflated layout
        // uses it.
        setTheme(config.themeRes);
        super.onCreate(bundle);
        setContentView(R.layout.activity_promote_themes);
        // Replaces the window background with a fully transparent color.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        PromoteThemesConfig currentConfig = this.config;
        if (currentConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        if (currentConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        edgeToEdgeHelper.configure(currentConfig.isLightStatusBar, currentConfig.isLightNavigationBar);

        ImageView view = (ImageView) findViewById(R.id.image);
        PromoteThemesConfig imageConfig = this.config;
        if (imageConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        view.setImageResource(imageConfig.imageRes);

        ((MaterialButton) findViewById(R.id.buttonOk)).setOnClickListener(new MultiClickListener(this, 9));
        ((FrameLayout) findViewById(R.id.close_button)).setOnClickListener(new ConsentButtonClickListener(this, 7));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        PromoteThemesConfig currentConfig = this.config;
        if (currentConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        // Stored under the same key that onCreate reads, so recreation restores this exact config.
        outState.putParcelable("KEY_CONFIG", currentConfig);
        super.onSaveInstanceState(outState);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        new Companion(null);
    }

}
