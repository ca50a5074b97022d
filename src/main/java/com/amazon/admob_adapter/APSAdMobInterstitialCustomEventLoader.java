package com.amazon.admob_adapter;

import a6.h_2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBCacheData;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import h6.b_2;

import i6.a_2;

import j6.m_2;

/**
 * Bridges APS interstitial listener events to AdMob mediation callbacks. This loader is passed as
 * the listener to APSAdMobUtil, so APS events for this ad arrive here.
 */
class APSAdMobInterstitialCustomEventLoader implements MediationInterstitialAd, DTBAdInterstitialListener {
    private static final String LOGTAG = APSAdMobInterstitialCustomEventLoader.class.getSimpleName();
    /**
     * Stays null until onAdLoaded gets it from onSuccess. Click, open and close events that arrive
     * earlier are dropped.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;
    private final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback;
    private final MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration;
    /**
     * Holds the interstitial that showAd later displays, so one util belongs to each loader.
     */
    private APSAdMobUtil apsAdMobUtil;

    public APSAdMobInterstitialCustomEventLoader(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration,
                                                 MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        this.mediationInterstitialAdConfiguration = mediationInterstitialAdConfiguration;
        apsAdMobUtil = new APSAdMobUtil();
    }

    public void loadAd(a_2 adRequestParams, String caller) {
        // Never changes in this method, so every end event recorded here reports failure.
        // Successful paths hand the outcome to APSAdMobUtil instead.
        m_2 loadStatus = m_2.Failure;
        try {
            //Wrap the MediationAdLoadCallback
            CustomEventListenerAdapter customEventListenerAdapter = new CustomEventListenerAdapter(mediationAdLoadCallback);

            Bundle extrasBundle = mediationInterstitialAdConfiguration.getMediationExtras();
            Context context = mediationInterstitialAdConfiguration.getContext();
            Bundle slotGroupParams = mediationInterstitialAdConfiguration.getServerParameters();
            String slotUUID = slotGroupParams.getString("parameter");

            // Only adapter version "2.0" is served. A missing key, a null value (read as the "1.0"
            // default) or any other version goes to the failure branch.
            if (extrasBundle.containsKey("amazon_custom_event_adapter_version") && extrasBundle.getString
                    ("amazon_custom_event_adapter_version", "1.0")
                    .equals("2.0")) {

                String amazonCustomEventRequestId = extrasBundle.getString("amazon_custom_event_request_id");
                // The cache is keyed by the request id from the extras. If nothing is cached, the
                // code falls through to a fresh load.
                DTBCacheData dtbCacheData = AdRegistration.getAdMobCache(amazonCustomEventRequestId);

                if (dtbCacheData != null) {
                    //Check whether previous bid request is failed.
                    if (dtbCacheData.isBidRequestFailed()) {
                        APSAdMobUtil.captureAdapterEndEvent(loadStatus, adRequestParams, caller);
                        h_2.b(LOGTAG, "Fail to load custom interstitial ad in loadAd because previous bid requests failure");
                        mediationAdLoadCallback.onFailure(new AdError(3,
                                "Fail to load custom banner ad " +
                                        "in loadAd because previous bid requests failure",
                                "com.amazon.device.ads"));
                        return;
                    }

                    DTBAdResponse dtbAdResponse = dtbCacheData.getAdResponse();

                    // A cache entry without a response is treated like a cache miss and falls
                    // through to loadInterstitialAd.
                    if (dtbAdResponse != null) {
                        Bundle dtbAdResponseBundle = dtbAdResponse.getRenderingBundle();
                        apsAdMobUtil.renderAPSInterstitialAds(context, customEventListenerAdapter, slotUUID,
                                dtbAdResponseBundle, amazonCustomEventRequestId, this, adRequestParams, caller);
                        return;
                    }
                }

                //No cached ad response for the request id, so load the ad now.
                apsAdMobUtil.loadInterstitialAd(context, customEventListenerAdapter, extrasBundle, slotUUID, this,
                        adRequestParams, caller);
            } else {
                APSAdMobUtil.captureAdapterEndEvent(loadStatus, adRequestParams, caller);
                mediationAdLoadCallback.onFailure(new AdError(3,
                        "Please upgrade to APS API since we don't support migration through DTB API!",
                        "com.amazon.device.ads"));
            }
        } catch (RuntimeException runtimeException) {
            // Any runtime error during loading is still reported through onFailure, so the
            // mediation SDK gets a result instead of waiting.
            APSAdMobUtil.captureAdapterEndEvent(loadStatus, adRequestParams, caller);
            g6.a_2.b(b_2.FATAL, 1,
                    "Fail to execute loadAd method during runtime in APSAdMobInterstitialCustomEventLoader class",
                    runtimeException);
            mediationAdLoadCallback.onFailure(new AdError(3,
                    "Fail to load custom " +
                            "interstitial ad in loadAd method",
                    "com.amazon.device.ads"));
        }
    }

    /**
     * This method is called by the Amazon Publisher Services SDK to indicate that the ad displayed
     * in the view was clicked on by the user.
     *
     * @param view {@link View} that represents an ad.
     */
    @Override
    public void onAdClicked(View view) {
        try {
            // Events before a successful load have no callback to report to and are ignored.
            if (mediationInterstitialAdCallback != null) {
                mediationInterstitialAdCallback.reportAdClicked();
            }
        } catch (RuntimeException runtimeException) {
            g6.a_2.b(b_2.FATAL, 1,
                    "Fail to execute reportAdClicked method during runtime in APSAdMobInterstitialCustomEventLoader class",
                    runtimeException);
        }

    }

    /**
     * This method is called by the Amazon Publisher Services SDK to indicate that the ad view was closed.
     *
     * @param view {@link View} that represents an ad.
     */
    @Override
    public void onAdClosed(View view) {
        try {
            if (mediationInterstitialAdCallback != null) {
                mediationInterstitialAdCallback.onAdClosed();
            }
        } catch (RuntimeException runtimeException) {
            g6.a_2.b(b_2.FATAL, 1,
                    "Fail to execute onAdClosed method during runtime in APSAdMobInterstitialCustomEventLoader class",
                    runtimeException);
        }
    }

    /**
     * This method is called by the Amazon Publisher Services SDK to indicate that the ad view failed to
     * load an ad.
     *
     * @param view {@link View} that represents an ad.
     */
    @Override
    public void onAdFailed(View view) {
        AdError customAdError = new AdError(3, "Custom interstitial ad failed to load", "com.amazon.device.ads");
        try {
            // The same error goes to both callbacks, because this event may come during loading or
            // after the ad was returned. Only the callbacks that exist are notified.
            if (mediationAdLoadCallback != null) {
                mediationAdLoadCallback.onFailure(customAdError);
            }
            if (mediationInterstitialAdCallback != null) {
                mediationInterstitialAdCallback.onAdFailedToShow(customAdError);
            }
        } catch (RuntimeException runtimeException) {
            g6.a_2.b(b_2.FATAL, 1,
                    "Fail to execute onAdFailedToShow method during runtime in APSAdMobInterstitialCustomEventLoader class",
                    runtimeException);
        }
    }

    /**
     * This method is called by the Amazon Publisher Services SDK to indicate that the application is about to go to the background.
     *
     * @param view {@link View} that represents an ad.
     */
    @Override
    public void onAdLeftApplication(View view) {
        // Do nothing.
    }

    /**
     * This method is called by the Amazon Publisher Services SDK to indicate that the ad view loaded and
     * is now ready for display.
     *
     * @param view {@link View} that represents an ad.
     */
    @Override
    public void onAdLoaded(View view) {
        try {
            if (mediationAdLoadCallback != null) {
                // The callback returned by onSuccess is kept for all later click, open, close and
                // show-failure events.
                mediationInterstitialAdCallback = mediationAdLoadCallback.onSuccess(this);
            }
        } catch (RuntimeException runtimeException) {
            g6.a_2.b(b_2.FATAL, 1,
                    "Fail to execute onAdLoaded method during runtime in APSAdMobInterstitialCustomEventLoader class",
                    runtimeException);
        }
    }

    /**
     * This method is called by the Amazon Publisher Services SDK to indicate that the ad view is about to
     * show an overlay.
     *
     * @param view {@link View} that represents an ad.
     */
    @Override
    public void onAdOpen(View view) {
        try {
            if (mediationInterstitialAdCallback != null) {
                mediationInterstitialAdCallback.onAdOpened();
            }
        } catch (RuntimeException runtimeException) {
            g6.a_2.b(b_2.FATAL, 1,
                    "Fail to execute onAdOpen method during runtime in APSAdMobInterstitialCustomEventLoader class",
                    runtimeException);
        }
    }

    @Override
    public void onImpressionFired(View view) {
        //  Not Used
    }

    /**
     * This method is called by the Amazon Publisher Services SDK to indicate that
     * the video of the ad associated with the view completed.
     *
     * @param view {@link View} that represents an ad.
     */
    @Override
    public void onVideoCompleted(View view) {
        // Passes the event to the interface's default handling, with no mediation callback
        // involved.
        DTBAdInterstitialListener.super.onVideoCompleted(view);
    }

    /**
     * Called when the mediation SDK asks to display this ad. Shows the loaded interstitial, if any.
     *
     * @param context The {@link Context} that will show the ads.
     */
    @Override
    public void showAd(@NonNull Context context) {
        try {
            // If no interstitial was loaded, showAd does nothing and reports nothing.
            if (apsAdMobUtil.getInterstitial() != null) {
                apsAdMobUtil.getInterstitial().show();
            }
        } catch (RuntimeException runtimeException) {
            g6.a_2.b(b_2.FATAL, 1,
                    "Fail to execute showAd method during runtime in APSAdMobInterstitialCustomEventLoader class",
                    runtimeException);
            // A runtime error while showing is reported through the load callback, not through
            // mediationInterstitialAdCallback.
            mediationAdLoadCallback.onFailure(new AdError(3,
                    "Fail to show custom " +
                            "interstitial ad in APSAdMobInterstitialCustomEventLoader class",
                    "com.amazon.device.ads"));

        }
    }
}
