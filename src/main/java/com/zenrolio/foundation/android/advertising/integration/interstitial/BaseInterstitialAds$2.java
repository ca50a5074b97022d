/*
 * Passes the lifecycle's resume and pause onto the interstitial ads object by calling resumeAds or
 * pauseAds. Both calls are skipped while that object's paused field is true. The other callbacks
 * do nothing.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import unnamed.ActivityLifecycleListener;
import unnamed.LifecycleOwner;

class BaseInterstitialAds$2 implements ActivityLifecycleListener {
    public final BaseInterstitialAds ads;

    public BaseInterstitialAds$2(BaseInterstitialAds a) {
        ads = a;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // While paused is true, a lifecycle resume leaves the ads untouched.
        if (!ads.paused) {
            ads.resumeAds();
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (!ads.paused) {
            ads.pauseAds();
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }
}
