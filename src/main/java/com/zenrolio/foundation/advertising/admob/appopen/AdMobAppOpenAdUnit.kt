/*
 * Loads and shows one AdMob app-open ad at a time. loadAd keeps the loaded ad in a field and
 * reports the outcome to the request's callback. show takes the ad out of that field, routes its
 * full-screen events to the show callback and displays it. As a result, each loaded ad is shown at
 * most once, and another loadAd is needed before the next show.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zenrolio.foundation.android.BaseApplication
import unnamed.AdCallback
import unnamed.AdLoadRequest
import unnamed.FullScreenAd

/**
 * One AdMob app-open ad: loadAd fetches it, show puts it over the activity. The unit id is read
 * at load time.
 */
abstract class AdMobAppOpenAdUnit : FullScreenAd {
    private var ad: AppOpenAd? = null

    abstract fun getAdUnitId(): String

    override fun loadAd(request: AdLoadRequest) {
        AppOpenAd.load(BaseApplication.getInstance(), getAdUnitId(), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // A later successful load replaces any ad still held. A failed load leaves the
                    // held ad as it was.
                    this@AdMobAppOpenAdUnit.ad = ad
                    request.callback.onAdLoaded()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    request.callback.onAdError(error.message)
                }
            })
    }

    override fun show(activity: Activity, callback: AdCallback) {
        // With nothing loaded, the callback gets "No ad loaded" and nothing is shown.
        val loaded = ad ?: return callback.onAdError("No ad loaded")
        // The field is cleared before showing, so a second show call reports an error instead of
        // reusing this ad, even while it is on screen.
        ad = null
        loaded.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() = callback.onAdClicked()

            override fun onAdDismissedFullScreenContent() = callback.onAdClosed()

            override fun onAdFailedToShowFullScreenContent(error: AdError) = callback.onAdError(error.message)
        }
        loaded.show(activity)
    }
}
