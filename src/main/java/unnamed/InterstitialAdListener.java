/*
 * Listener for one interstitial ad showing; it forwards each event to a delegate callback first
 * and then updates shared state on the InterstitialAdsManager. On display it records the show time
 * for the ad unit, both in memory and in the manager's queue under a key built from the ad unit
 * id. On dismiss and on error it clears the manager's activityClosed flag and unregisters the
 * manager's activity lifecycle listener from the application.
 */
package unnamed;

import android.os.SystemClock;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.AdLifecycleLogger;

public final class InterstitialAdListener implements OnAdShowListener {
    public final InterstitialCallback delegate;
    public final InterstitialAdSpec adUnit;
    public final InterstitialAdsManager interstitial;
    public final String placementName;

    public InterstitialAdListener(InterstitialAdsManager interstitial, InterstitialCallback delegate, InterstitialAdSpec adUnit, String placementName) {
        this.interstitial = interstitial;
        this.delegate = delegate;
        this.adUnit = adUnit;
        this.placementName = placementName;
    }

    @Override
    public void onDisplay(AdInfo adInfo) {
        InterstitialCallback interstitialCallback = this.delegate;
        interstitialCallback.onDisplay(adInfo);
        // Elapsed realtime is monotonic and counts deep sleep, so intervals measured from it
        // ignore wall-clock changes.
        long nowMs = SystemClock.elapsedRealtime();
        this.interstitial.lastShownAt.put(this.adUnit.getAdUnitId(), nowMs);
        // The same timestamp is stored with the inter-show-timestamp- prefix followed by the ad
        // unit id, giving one entry per unit.
        this.interstitial.queue.putLong("inter-show-timestamp-" + this.adUnit.getAdUnitId(), nowMs);
        this.adUnit.isPoststitial();
    }

    @Override
    public void onDismiss(AdInfo adInfo) {
        InterstitialCallback interstitialCallback = this.delegate;
        interstitialCallback.onDismiss(adInfo);
        AdLifecycleLogger.onAdClosed(this.placementName, adInfo.getName(), AdType.INTERSTITIAL);
        // The flag is captured before it is cleared because it decides the check below.
        boolean topActivity = this.interstitial.activityClosed;
        this.interstitial.activityClosed = false;
        BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(this.interstitial.activityListener);
        if (!topActivity) {
            this.adUnit.isPoststitial();
        }
    }

    @Override
    public void onError(String message, AdInfo adInfo) {
        InterstitialCallback interstitialCallback = this.delegate;
        interstitialCallback.onError(message, adInfo);
        this.interstitial.activityClosed = false;
        BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(this.interstitial.activityListener);
    }
}
