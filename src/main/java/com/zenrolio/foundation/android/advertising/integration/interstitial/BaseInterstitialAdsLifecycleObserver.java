/*
 * Ties the interstitial ads object to an Android lifecycle. Pause and resume events call pauseAll
 * or resumeAll only while its own paused flag is false; the other lifecycle events do nothing.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class BaseInterstitialAdsLifecycleObserver implements DefaultLifecycleObserver {

    public final BaseInterstitialAds baseAds;

    public BaseInterstitialAdsLifecycleObserver(BaseInterstitialAds baseAds) {
        super();
        this.baseAds = baseAds;
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        // When baseAds.paused is true, neither pauseAll nor resumeAll runs. Lifecycle changes then
        // leave the ads untouched until that flag is cleared elsewhere.
        if (!baseAds.paused) {
            baseAds.pauseAll();
        }
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        if (!baseAds.paused) {
            baseAds.resumeAll();
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }
}
