/*
 * Wraps a Google Mobile Ads rewarded ad as a ContentAdUnit: internalLoadAd requests an ad, keeps
 * it, reports load time and paid revenue, and notifies the base class. internalShowAd attaches
 * full-screen callbacks, shows the kept ad and forwards earned rewards. The loadedRewardedAd field
 * is the shared state: the load callback sets it, destroyAd clears it, and isAdLoaded and
 * getMediatedAdName read it. A show must follow a successful load.
 */
package com.zenrolio.foundation.advertising.admob;

import android.app.Activity;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.ContentAdUnit;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import unnamed.AdRevenueTracker;
import unnamed.AdType;
import unnamed.AdsRevenueData;
import unnamed.Analytics;
import unnamed.Event2;
import unnamed.LogFactory;
import unnamed.LogLevel;
import unnamed.Property;
import unnamed.TimeRangeFormatter;

public class AdMobRewardedAdUnit extends ContentAdUnit {

    /**
     * The same activity is passed to both the load request and the show call.
     */
    private final Activity activity;
    private final String adUnitId;

    /**
     * Null until a load succeeds and again after destroyAd, so null means no ad is ready to show.
     */
    private RewardedAd loadedRewardedAd;

    public AdMobRewardedAdUnit(Activity activity, String adUnitId) {
        super(LogFactory.getLogger("AdMobRewardedVideoAdUnit", LogLevel.Info));
        this.activity = activity;
        // The debug settings can force Google's test rewarded ad unit
        this.adUnitId = DebugMenu.isEnabled() ? "ca-app-pub-3940256099942544/5224354917" : adUnitId;
    }

    /**
     * The reward item's contents are ignored; any earned reward triggers the same base-class
     * notification.
     */
    private void handleRewardEarned(RewardItem rewardItem) {
        notifyUserEarnedReward();
    }

    @Override
    public String getName() {
        return "AdMobRewardedAdUnit";
    }

    @Override
    public void destroyAd() {
        // Only drops the reference, which makes isAdLoaded false until the next successful load.
        loadedRewardedAd = null;
    }

    @Override
    public void internalLoadAd() {

        // Captured here so the load callback can measure elapsed time, e.g. start 1000 ms and
        // loaded at 3500 ms gives 2500 ms.
        long startLoadTime = System.currentTimeMillis();

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, adUnitId, adRequest, new RewardedAdLoadCallback() {

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);

                long loadingTime = System.currentTimeMillis() - startLoadTime;

                Analytics.sendEvent(
                    new Event2("RewardedAdsLoadTime",
                        new Property<>("timeRange", TimeRangeFormatter.format(loadingTime)),
                        new Property<>("time", Long.valueOf(loadingTime))
                    )
                );

                loadedRewardedAd = rewardedAd;

                // The paid listener is attached as soon as the ad arrives, so revenue from a later
                // show is tracked.
                loadedRewardedAd.setOnPaidEventListener(this::onPaidEvent);

                onStatusUpdate(getMediatedAdName(), AdStatus.received());
                // Status is updated before notifyLoaded so getMediatedAdName already reflects the
                // newly stored ad.
                notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                onStatusUpdate(getMediatedAdName(), AdStatus.failed());
                // Every load error, whatever its code, is reported to the base class as NO_FILL.
                notifyFailed(AdError.NO_FILL);
            }

            // Reads the stored ad's response info to name the network that served it; adNetwork
            // stays null when no loaded adapter info exists.
            private void onPaidEvent(AdValue adValue) {

                String adNetwork = null;
                AdapterResponseInfo loadedAdapterResponseInfo = loadedRewardedAd.getResponseInfo().getLoadedAdapterResponseInfo();
                if (loadedAdapterResponseInfo != null) {
                    adNetwork = loadedAdapterResponseInfo.getAdSourceName();
                }

                AdsRevenueData data = new AdsRevenueData(adValue.getValueMicros(), adValue.getCurrencyCode(), adUnitId, AdType.REWARDED, null, adNetwork);
                AdRevenueTracker.trackRevenue(data);
            }
        });

        // Runs after RewardedAd.load returns, so with no ad held yet the status uses the fallback
        // adapter name.
        onStatusUpdate(getMediatedAdName(), AdStatus.requesting());
    }

    @Override
    public void internalShowAd() {
        // Needs a prior successful load, since the field is used without a null check.
        loadedRewardedAd.setFullScreenContentCallback(
            new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    onStatusUpdate(getMediatedAdName(), AdStatus.dismissing());
                    notifyDismissed();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();

                    onStatusUpdate(getMediatedAdName(), AdStatus.showing());
                    notifyDisplayed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);

                    // Unlike the other callbacks, a show failure sends no status update and is
                    // reported as INTERNAL_ERROR.
                    notifyFailed(AdError.INTERNAL_ERROR);
                }
            }
        );

        loadedRewardedAd.show(activity, rewardItem -> handleRewardEarned(rewardItem));
    }

    @Override
    public String getMediatedAdName() {
        // Reports the adapter that served the stored ad, falling back to a fixed name while none
        // is held.
        if (loadedRewardedAd != null) {
            return AdMobAdProvider.getAdapterName(loadedRewardedAd.getResponseInfo());
        }
        return "AdMobAdapter";
    }

    @Override
    public boolean isAdLoaded() {
        return loadedRewardedAd != null;
    }
}
