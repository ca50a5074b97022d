/*
 * Wraps the Google Mobile Ads interstitial API as an InterstitialAdUnit. internalLoadAd requests
 * an ad and reports the outcome through the base class notify methods, and internalShowAd attaches
 * display callbacks and shows the stored ad. The loaded InterstitialAd is the shared state: it is
 * set on a successful load, cleared by destroyAd and checked by isAdLoaded. internalShowAd
 * dereferences it, so it needs a successful load first.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.advertising.IExecutionContext;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.LoggingAdStatusListener;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import unnamed.Analytics;
import unnamed.Event2;
import unnamed.LogFactory;
import unnamed.Logger;

public abstract class AdMobInterstitialAdUnit extends InterstitialAdUnit {
    private static final String AD_MOB_NAME = "AdMob";
    private static final String NOT_SET = "Not set";
    private static final Logger log = LogFactory.getLogger("AdMobInterstitialAdUnit");
    private final Activity context;
    private final boolean isPoststitial;
    private InterstitialAd interstitialAd;
    /**
     * Holds the adapter name of the last loaded ad and stays NOT_SET until the first successful
     * load.
     */
    private String loadedMediatedAdName = NOT_SET;
    /**
     * Serves as a fallback in convertAdapterTypeToName, but only once it differs from NOT_SET.
     */
    private String lastLoadedCustomMediatedAdName = NOT_SET;

    public AdMobInterstitialAdUnit(Activity context, IExecutionContext executionContext, boolean isPoststitial) {
        super(log, executionContext);
        this.context = context;
        this.isPoststitial = isPoststitial;
    }

    /** The unit id to load; debug builds use the public test unit. */
    public abstract String getAdUnitId();

    /**
     * getName still reports getAdUnitId, so logs show the configured id even while the debug id is
     * being loaded.
     */
    private String getLoadAdUnitId() {
        return DebugMenu.isEnabled() ? "ca-app-pub-3940256099942544/1033173712" : getAdUnitId();
    }

    /**
     * Keeps the text after the last dot and appends " native". For example,
     * "com.google.ads.mediation.x.XAdapter" becomes "XAdapter native", and a name without dots is
     * kept whole.
     */
    public static String createNativeAdapterName(String adapterName) {
        String[] bits = adapterName.split("\\.");
        return bits[bits.length - 1] + " native";
    }

    /**
     * The Google mediation prefix is checked first, then a second fixed prefix with its own fixed
     * name, then the stored custom name. If none of these match, the raw class name is returned.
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
    protected void destroyAd() {
        interstitialAd = null;
    }

    @Override
    public String getMediatedAdName() {
        return loadedMediatedAdName;
    }

    @Override
    public String getName() {
        return AD_MOB_NAME + "Interstitial, " + getAdUnitId();
    }

    @Override
    protected void internalLoadAd() {
        // The SDK load is asynchronous, so the REQUESTING event logged after this call normally
        // precedes either callback.
        InterstitialAd.load(context, getLoadAdUnitId(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Every load failure, whatever its SDK error code, reaches the base class as
                // NO_FILL.
                notifyFailed(AdError.NO_FILL);
                LoggingAdStatusListener.logInterstitialProviderEvent(AdStatus.Type.FAILED, isPoststitial, AD_MOB_NAME);
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                // The ad is stored before notifyLoaded so that anything reacting to the
                // notification sees isAdLoaded() return true.
                interstitialAd = ad;
                // Logs this unit's hash code as eight hex digits, for example 255 becomes
                // 000000FF.
                log.info(getName() + " - loaded ad " + String.format("%08X", hashCode()));
                notifyLoaded();
                String adapterName;
                ResponseInfo responseInfo = ad.getResponseInfo();
                // Only the segment after the last dot is kept, so "a.b.AdMobAdapter" gives
                // "AdMobAdapter". The segment "all_ads" is mapped to a fixed name, and a null
                // class name means AdMob served the ad itself.
                if (responseInfo.getMediationAdapterClassName() != null) {
                    adapterName = responseInfo.getMediationAdapterClassName();
                    int dotIndex = adapterName.indexOf('.');
                    if (dotIndex != -1) {
                        adapterName = adapterName.substring(adapterName.lastIndexOf('.') + 1);
                    }
                    if ("all_ads".equals(adapterName)) {
                        adapterName = "HuaweiAdapter";
                    }
                } else {
                    adapterName = "AdMobAdapter";
                }
                loadedMediatedAdName = adapterName;
                LoggingAdStatusListener.logInterstitialProviderEvent(AdStatus.Type.RECEIVED,
                        isPoststitial, adapterName);
            }
        });
        LoggingAdStatusListener.logInterstitialProviderEvent(AdStatus.Type.REQUESTING, isPoststitial, AD_MOB_NAME);
    }

    @Override
    protected void internalShowAd() {
        // The callbacks are attached before show so that the display, dismiss and failure events
        // reach the base class.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Analytics.sendEvent(new Event2("AdMobInterstitial.onAdClicked"));
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                notifyDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // A display failure is reported as INTERNAL_ERROR, distinct from the NO_FILL used
                // for load failures.
                notifyFailed(AdError.INTERNAL_ERROR);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                notifyDisplayed();
            }
        });
        // The ad is shown on the activity captured at construction.
        interstitialAd.show(context);
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd != null;
    }
}
