package com.zenrolio.foundation.advertising.admob.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.AdmobMediationHelper;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.LoggingAdStatusListener;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.bidding.InterstitialBidCoordinator;

import app.observable.StringHelper;

import logging.Logger;
import logging.LoggerFactory;

import core.AppContext;

/**
 * Wraps a single AdMob InterstitialAd. The unit counts as loaded exactly while interstitialAd is
 * non-null.
 */
public class AdMobInterstitialAdUnit extends InterstitialAdUnit {
    private static final String AD_MOB_NAME = "AdMob";
    private static final String NOT_SET = "Not set";
    private static final Logger log = LoggerFactory.getLogger("AdMobInterstitialAdUnit");
    private final Activity context;
    private final AdmobMediationHelper<InterstitialBidCoordinator> admobMediationHelper;
    private final String adUnitId;
    private final boolean isPoststitial;
    private InterstitialAd interstitialAd;
    private String loadedMediatedAdName = NOT_SET;
    private String lastLoadedCustomMediatedAdName = NOT_SET;

    public AdMobInterstitialAdUnit(
            Context context, IAdExecutionContext executionContext, InterstitialBidCoordinator bidCoordinator, String adUnitId, boolean isPoststitial) {
        super(log, executionContext);
        // A non-Activity context is rejected here because showing the ad later requires an
        // Activity.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("Interstitial must use Activity!");
        }
        this.context = (Activity) context;
        // When the debug menu's testAdsDelegate flag is set, the given adUnitId is replaced by a
        // fixed ID for every request.
        this.adUnitId = ((Boolean) DebugMenu.testAdsDelegate.getValue(DebugMenu.INSTANCE, DebugMenu.delegatedProperties[6])).booleanValue()
                ? "ca-app-pub-3940256099942544/1033173712" : adUnitId;
        this.isPoststitial = isPoststitial;
        admobMediationHelper =
                new AdmobMediationHelper<InterstitialBidCoordinator>(executionContext, bidCoordinator) {
                    @Override
                    public void setCurrentStatus(
                            Class<? extends AdUnitConfiguration> adUnitConfigurationClass,
                            String adUnitName,
                            AdStatus adStatus) {

                        // A null or empty unit name falls back to the provider name registered for
                        // the configuration class.
                        if (StringHelper.isNullOrEmpty(adUnitName)) {
                            adUnitName = AdUnitConfiguration.getProviderName(adUnitConfigurationClass);
                        }

                        // Only RECEIVED updates the remembered name, so failures and requests
                        // leave the last successful mediated name in place.
                        if (adStatus.getType() == AdStatus.Type.RECEIVED) {
                            lastLoadedCustomMediatedAdName = adUnitName;
                        }

                        log.info(AdMobInterstitialAdUnit.this.getName(), "%s (%s) - %s", adUnitName, adStatus.toString());
                        AdMobInterstitialAdUnit.this.onStatusUpdate(adUnitName, adStatus);
                        AdMobInterstitialAdUnit.this.updateHeartbeat();
                    }

                    @Override
                    public AdSize getMediatedAdSize() {
                        return AdSize.INVALID;
                    }
                };
    }

    /**
     * Keeps the last dot-separated segment, so "a.b.Adapter" becomes "Adapter native". A name
     * without dots is kept whole.
     */
    public static String createNativeAdapterName(String adapterName) {
        String[] bits = adapterName.split("\\.");
        return util.StringConcat.concat(bits[bits.length - 1], " native");
    }

    /**
     * Checks run in order: Google mediation adapters, then the Huawei adapter, then the last
     * custom mediated name. The raw type is returned only when none of these apply.
     */
    private String convertAdapterTypeToName(String adapterType) {
        if (adapterType.startsWith("com.google.ads.mediation.")) {
            return createNativeAdapterName(adapterType);
        }

        if (adapterType.startsWith("com.hmscl.huawei.ads.mediation_adapter_admob")) {
            return "HuaweiAdapter";
        }

        if (!NOT_SET.equals(lastLoadedCustomMediatedAdName)) {
            return lastLoadedCustomMediatedAdName;
        }

        return adapterType;
    }

    @Override
    public void destroyAd() {
        // Only the reference is dropped. Afterwards isAdLoaded returns false, and showing requires
        // a fresh load.
        interstitialAd = null;
    }

    @Override
    public String getMediatedAdName() {
        return loadedMediatedAdName;
    }

    @Override
    public String getName() {
        return AD_MOB_NAME + "Interstitial, " + adUnitId;
    }

    @Override
    public void internalLoadAd() {
        // Every load failure is reported as NO_FILL, whatever the LoadAdError code.
        InterstitialAd.load(context, adUnitId, admobMediationHelper.getAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                notifyFailed(AdError.NO_FILL);
                LoggingAdStatusListener.logInterstitialProviderEvent(AdStatus.Type.FAILED, isPoststitial, AD_MOB_NAME);
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                // Assigned before notifyLoaded so that listeners already see isAdLoaded return
                // true.
                interstitialAd = ad;
                log.info(getName(), "%s - loaded ad for %s (%08X)", getMediatedAdName(), hashCode());
                notifyLoaded();
                String adapterName;
                ResponseInfo responseInfo = ad.getResponseInfo();
                if (responseInfo.getMediationAdapterClassName() != null) {
                    adapterName = responseInfo.getMediationAdapterClassName();
                    // Strips the package, so "x.y.SomeAdapter" is logged as "SomeAdapter". A name
                    // without dots is logged whole.
                    int dotIndex = adapterName.indexOf('.');
                    if (dotIndex != -1) {
                        adapterName = adapterName.substring(adapterName.lastIndexOf('.') + 1);
                    }
                    if ("all_ads".equals(adapterName)) {
                        adapterName = "HuaweiAdapter";
                    }
                } else {
                    // A null adapter class name is logged as "AdMobAdapter".
                    adapterName = "AdMobAdapter";
                }
                LoggingAdStatusListener.logInterstitialProviderEvent(AdStatus.Type.RECEIVED,
                        isPoststitial, adapterName);
            }
        });
        // The load is asynchronous. This request event is logged after the load call returns, and
        // the result arrives later through the callback.
        LoggingAdStatusListener.logInterstitialProviderEvent(AdStatus.Type.REQUESTING, isPoststitial, AD_MOB_NAME);
    }

    @Override
    public void internalShowAd() {
        // Precondition: isAdLoaded must be true, otherwise interstitialAd is null here. The
        // callback is set before show so that no display events are missed.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Clicks go only to the event log and do not notify the base unit.
                AppContext.getInstance().getEventLogger().logEvent("AdMobInterstitial.onAdClicked");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                notifyDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // Show failures are reported as INTERNAL_ERROR, which keeps them distinct from
                // NO_FILL load failures.
                notifyFailed(AdError.INTERNAL_ERROR);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                notifyDisplayed();
            }
        });
        interstitialAd.show(context);
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd != null;
    }
}
