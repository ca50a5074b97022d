/*
 * Loads banner and interstitial bids through the DTB ad SDK for a mediation custom event, then
 * renders the returned ad and reports the outcome to the mediation listener and a metrics session.
 * The load methods read slot and request-id values from the server parameters bundle and register
 * a DTBCacheData under the request id in AdRegistration. They then start a request whose success
 * callback passes the rendering bundle to the matching render method. The render methods check the
 * bundle against the label, fetch the ad into a new view or interstitial, and remove the cache
 * entry. Early exits and render results stamp the shared metrics session through
 * captureAdapterEndEvent.
 */
package com.amazon.admob_adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdUtil;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBCacheData;
import com.amazon.device.ads.DTBLoadException;
import com.amazon.device.ads.DtbCommonUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import d0.LogLevelChecker;

import g6.MetricsRecorder;

import i6.AdRequestParams;

import j6.LoadStatus;
import j6.MetricsEvent;
import j6.MetricsSession;

import a6.AdLogger;

import java.util.Set;

/**
 * This class has all methods utility methods use by plugin
 */
class APSAdMobUtil {
    private static final String LOGTAG = "APSAdMobUtil";
    /**
     * Set only by renderAPSInterstitialAds after the bundle passes validation, so it stays null
     * until then and is replaced on each later successful render.
     */
    private DTBAdInterstitial interstitial;

    public APSAdMobUtil() {
    }

    /**
     * Records the adapter end event (status, time and correlation id); a failure is also passed to the metrics recorder
     */
    public static void captureAdapterEndEvent(final LoadStatus ls, @NonNull final AdRequestParams params, @NonNull final String correlationId) {
        // A null status is ignored, leaving the session untouched.
        if (ls != null) {
            long ts = System.currentTimeMillis();
            MetricsSession session = params.metricsSession;
            MetricsEvent endEvent = session.adapterEndEvent;
            // The end event is created once per session and reused afterwards, so later calls
            // overwrite its status and timestamp. For example, a Success stamped when a request
            // starts is replaced by Failure if rendering later fails validation.
            if (endEvent == null) {
                endEvent = new MetricsEvent(null, 1, null);
            }
            session.adapterEndEvent = endEvent;
            endEvent.loadStatus = ls;
            endEvent.timestamp = ts;
            session.correlationId = correlationId;
            // Only failures go to the recorder here, with a null bid id; successful loads are
            // recorded by the load callbacks with the response's bid id.
            if (ls == LoadStatus.Failure) {
                MetricsRecorder.Companion.record(params, null);
            }
        }
    }

    /**
     * Returns null until an interstitial render has succeeded on this instance.
     */
    public DTBAdInterstitial getInterstitial() {
        return this.interstitial;
    }

    /**
     * Instantiates and load a smart banner ad. This method also implement interface DTBAdCallback
     * which is used as a call back method (onSuccess and onFailure)
     */
    public void loadBannerAd(@NonNull final Context context, @NonNull final CustomEventBannerListener listener, @NonNull final AdSize adSize, @NonNull final Bundle serverParameters, @NonNull final String label, @NonNull final Set<String> autoRefreshBannerAds, @NonNull final DTBAdBannerListener dtbAdBannerListener, @NonNull final AdRequestParams params, @NonNull final String correlationId) {

        // getInt yields 0 for a missing width or height, so without a slot group such a request
        // falls to the insufficient-info branch.
        final String slotGroup = serverParameters.getString("amazon_custom_event_slot_group");
        final String slotUUID = serverParameters.getString("amazon_custom_event_slot_uuid");
        final int width = serverParameters.getInt("amazon_custom_event_width");
        final int height = serverParameters.getInt("amazon_custom_event_height");
        final String bannerAdRequestId = serverParameters.getString("amazon_custom_event_request_id");

        // The request id keys both the cache and the refresh set, so a null or empty id fails here
        // before any cache entry or request is created.
        if (DtbCommonUtils.isNullOrEmpty(serverParameters.getString("amazon_custom_event_request_id"))) {
            String error = "Fail to load custom banner ad in loadBannerAd because no request id found";
            AdLogger.log(LOGTAG, error);
            captureAdapterEndEvent(LoadStatus.Failure, params, correlationId);
            listener.onAdFailedToLoad(new AdError(3, error, "com.amazon.device.ads"));
            return;
        }

        // A slot group takes priority: when both a slot group and a UUID with size are present,
        // the smart-banner path is taken and width, height and UUID are ignored.
        if (!DtbCommonUtils.isNullOrEmpty(slotGroup)) {
            final DTBAdRequest adLoader = APSAdMobAdapterUtil.createDtbAdRequest(serverParameters);
            adLoader.setCorrelationId(correlationId);
            adLoader.setSlotGroup(slotGroup);
            // The caller's set is changed here: the first load for a request id adds it, and any
            // later load with the same id is flagged as a refresh. For example, loading id R twice
            // gives a normal request and then a refresh request.
            if (autoRefreshBannerAds.contains(bannerAdRequestId)) {
                adLoader.setRefreshFlag(true);
            } else {
                autoRefreshBannerAds.add(bannerAdRequestId);
            }

            // The cache entry is registered before loading so the callbacks can mark it failed or
            // attach the response; only a render that passes validation removes it.
            final DTBCacheData dtbCacheData = new DTBCacheData(bannerAdRequestId, adLoader);
            AdRegistration.addAdMobCache(bannerAdRequestId, dtbCacheData);
            try {
                // loadSmartBanner is declared to throw DTBLoadException, which is why this call
                // sits in a try block and the catch reports Failure to both metrics and listener.
                adLoader.loadSmartBanner(new DTBAdCallback() {
                    @Override
                    public void onFailure(@NonNull final com.amazon.device.ads.AdError adError) {
                        // Marks the cache entry failed and records metrics without a bid id; the
                        // entry is not removed from AdRegistration on this path.
                        AdLogger.log(LOGTAG, "Failed to load the smart ad; " + adError.getMessage());
                        dtbCacheData.setBidRequestFailed(true);
                        MetricsRecorder.Companion.record(params, null);
                        listener.onAdFailedToLoad(new AdError(3, "Fail to load custom banner ad in loadBannerAd", "com.amazon.device.ads"));
                    }

                    @Override
                    public void onSuccess(@NonNull final DTBAdResponse adResponse) {
                        Log.i(LOGTAG, " Load the smart ad successfully");
                        //This method is called when previous ad request success
                        dtbCacheData.addResponse(adResponse);
                        params.setBidId(adResponse.getBidId());
                        MetricsRecorder.Companion.record(params, adResponse.getBidId());
                        // The smart-banner path requests the rendering bundle with true, while the
                        // fixed-size path passes false.
                        final Bundle apsBannerBundle = adResponse.getRenderingBundle(true);
                        renderAPSBannerAds(context, listener, adSize, label, apsBannerBundle, bannerAdRequestId, dtbAdBannerListener, params, correlationId);
                    }
                });
                // Runs once loadSmartBanner returns without throwing; a render step in the
                // callback may later overwrite this status.
                captureAdapterEndEvent(LoadStatus.Success, params, correlationId);
            } catch (DTBLoadException e) {
                AdLogger.log(LOGTAG, "Fail to execute loadBannerAd method for rendering smart banner ad in APSAdMobCustomBannerEvent class " + e);
                captureAdapterEndEvent(LoadStatus.Failure, params, correlationId);
                listener.onAdFailedToLoad(new AdError(3, "Fail to load custom banner ad in requestBannerAd in APSAdMobCustomBannerEvent class", "com.amazon.device.ads"));
            }

        } else if (!DtbCommonUtils.isNullOrEmpty(slotUUID) && width > 0 && height > 0) {

            // The fixed-size path needs a slot UUID and a positive width and height, e.g. 320 by
            // 50; a zero from a missing key sends the call to the final failure branch instead.
            final DTBAdRequest adLoader = APSAdMobAdapterUtil.createDtbAdRequest(serverParameters);
            adLoader.setCorrelationId(correlationId);
            adLoader.setSizes(new DTBAdSize(width, height, slotUUID));
            if (autoRefreshBannerAds.contains(bannerAdRequestId)) {
                adLoader.setRefreshFlag(true);
            } else {
                autoRefreshBannerAds.add(bannerAdRequestId);
            }
            final DTBCacheData dtbCacheData = new DTBCacheData(bannerAdRequestId, adLoader);
            AdRegistration.addAdMobCache(bannerAdRequestId, dtbCacheData);

            // Unlike the smart-banner request, this loadAd call is not wrapped in a try block.
            adLoader.loadAd(new DTBAdCallback() {
                @Override
                public void onFailure(@NonNull final com.amazon.device.ads.AdError adError) {
                    AdLogger.log(LOGTAG, "Failed to load the ad; " + adError.getMessage());
                    dtbCacheData.setBidRequestFailed(true);
                    MetricsRecorder.Companion.record(params, null);
                    listener.onAdFailedToLoad(new AdError(3, "Fail to load custom banner ad in requestBannerAd in APSAdMobCustomBannerEvent class", "com.amazon.device.ads"));
                }

                @Override
                public void onSuccess(@NonNull final DTBAdResponse adResponse) {
                    // The success message is logged only when the configured level is at least 4.
                    if (LogLevelChecker.getLevel(AdLogger.logLevel) >= 4) {
                        Log.i(LOGTAG, " Load the smart ad successfully in APSAdMobCustomBannerEvent class");
                    }
                    //This method is called when previous ad request success
                    dtbCacheData.addResponse(adResponse);
                    final Bundle apsBannerBundle = adResponse.getRenderingBundle(false);
                    params.setBidId(adResponse.getBidId());
                    MetricsRecorder.Companion.record(params, adResponse.getBidId());
                    renderAPSBannerAds(context, listener, adSize, label, apsBannerBundle, bannerAdRequestId, dtbAdBannerListener, params, correlationId);
                }
            });
            captureAdapterEndEvent(LoadStatus.Success, params, correlationId);
        } else {
            // Reached when there is no slot group and either the UUID is empty or a dimension is
            // not positive; no cache entry is created.
            String error = "Fail to execute loadBannerAd method because not have sufficient info";
            AdLogger.log(LOGTAG, error);
            captureAdapterEndEvent(LoadStatus.Failure, params, correlationId);

            listener.onAdFailedToLoad(new AdError(3, "Fail to load custom banner ad in loadBannerAd", "com.amazon.device.ads"));
        }
    }

    /**
     * Instantiates and load interstitial, this method also implement DTBAdCallback interface
     */
    public void loadInterstitialAd(@NonNull final Context context, @NonNull final CustomEventInterstitialListener listener, @NonNull final Bundle serverParameters, @NonNull final String label, @NonNull final DTBAdInterstitialListener dtbAdInterstitialListener, @NonNull final AdRequestParams params, @NonNull final String correlationId) {

        // Interstitials need only a slot UUID; no size or slot group is read.
        final String slotUUID = serverParameters.getString("amazon_custom_event_slot_uuid");
        final String uniqueICRequestID = serverParameters.getString("amazon_custom_event_request_id");

        // Same early exit as for banners: without a request id, no cache entry or request is
        // created.
        if (DtbCommonUtils.isNullOrEmpty(serverParameters.getString("amazon_custom_event_request_id"))) {
            captureAdapterEndEvent(LoadStatus.Failure, params, correlationId);
            final String errorMsg = "Fail to load custom interstitial ad in loadInterstitialAd because no request id ";
            AdLogger.log(LOGTAG, errorMsg);
            listener.onAdFailedToLoad(new AdError(3, "Fail to load custom banner ad in loadInterstitialAd because previous bid requests failure", "com.amazon.device.ads"));
            return;
        }

        if (!DtbCommonUtils.isNullOrEmpty(slotUUID)) {
            // Interstitials have no refresh tracking: each call builds a new request with an
            // interstitial size for the UUID and registers the cache entry under the request id
            // before loading.
            final DTBAdRequest adLoader = APSAdMobAdapterUtil.createDtbAdRequest(serverParameters);
            adLoader.setCorrelationId(correlationId);
            adLoader.setSizes(new DTBAdSize.DTBInterstitialAdSize(slotUUID));
            final DTBCacheData dtbCacheData = new DTBCacheData(uniqueICRequestID, adLoader);
            AdRegistration.addAdMobCache(uniqueICRequestID, dtbCacheData);
            adLoader.loadAd(new DTBAdCallback() {
                @Override
                public void onFailure(@NonNull final com.amazon.device.ads.AdError adError) {
                    AdLogger.log(LOGTAG, "Failed to load the ad; " + adError.getMessage());
                    // As for banners, a failed bid marks the cache entry and records metrics with
                    // a null bid id, but does not remove the entry.
                    dtbCacheData.setBidRequestFailed(true);
                    MetricsRecorder.Companion.record(params, null);
                    listener.onAdFailedToLoad(new AdError(3, "Fail to load custom interstitial ad in loadInterstitialAd", "com.amazon.device.ads"));
                }

                @Override
                public void onSuccess(@NonNull final DTBAdResponse adResponse) {
                    Log.i(LOGTAG, " Load the ad successfully");
                    //This method is called when previous ad request success
                    dtbCacheData.addResponse(adResponse);
                    params.setBidId(adResponse.getBidId());
                    MetricsRecorder.Companion.record(params, adResponse.getBidId());
                    // Interstitials use the rendering bundle overload that takes no argument.
                    final Bundle apsInterstitialBundle = adResponse.getRenderingBundle();
                    renderAPSInterstitialAds(context, listener, label, apsInterstitialBundle, uniqueICRequestID, dtbAdInterstitialListener, params, correlationId);
                }
            });
            // Stamped after loadAd returns; the render step in the callback may later replace it
            // with Success or Failure.
            captureAdapterEndEvent(LoadStatus.Success, params, correlationId);
        } else {
            captureAdapterEndEvent(LoadStatus.Failure, params, correlationId);
            final String errorMsg = "Fail to execute loadInterstitialAd method because not have sufficient info";
            AdLogger.log(LOGTAG, errorMsg);
            listener.onAdFailedToLoad(new AdError(3, "Fail to load custom interstitial ad in loadInterstitialAd", "com.amazon.device.ads"));
        }
    }

    /**
     * Render APS banner Ads
     */
    public void renderAPSBannerAds(@NonNull final Context context, @NonNull final CustomEventBannerListener listener, @NonNull final AdSize adSize, @NonNull final String label, @NonNull final Bundle apsBannerBundle, @NonNull final String bannerAdRequestID, @NonNull DTBAdBannerListener dtbAdBannerListener, @NonNull final AdRequestParams params, @NonNull final String correlationId) {
        // Rendering proceeds only when the bundle passes the single-price check against the label;
        // otherwise the listener is told of the failure and the cache entry stays registered.
        if (DTBAdUtil.validateSinglePriceAdMobCustomEvent(label, apsBannerBundle)) {
            // The view reports through the DTB banner listener; this method itself never calls the
            // mediation listener on success.
            final DTBAdView adView = new DTBAdView(context, dtbAdBannerListener);
            adView.fetchAd(apsBannerBundle);
            // Removing the entry after fetchAd ends its lifetime; a later load with the same
            // request id registers a new one.
            AdRegistration.removeAdMobCache(bannerAdRequestID);
            captureAdapterEndEvent(LoadStatus.Success, params, correlationId);
        } else {
            captureAdapterEndEvent(LoadStatus.Failure, params, correlationId);
            listener.onAdFailedToLoad(new AdError(3, "Fail to load custom banner ad in renderAPSBannerAds", "com.amazon.device.ads"));
        }
    }

    /**
     * Render APS Interstitial ads
     */
    public void renderAPSInterstitialAds(@NonNull final Context context, @NonNull final CustomEventInterstitialListener listener, @NonNull final String label, @NonNull final Bundle apsInterstitialBundle, @NonNull final String uniqueICRequestID, @NonNull DTBAdInterstitialListener dtbAdInterstitialListener, @NonNull final AdRequestParams params, @NonNull final String correlationId) {
        // Same validation rule as for banners, applied to the interstitial bundle.
        if (DTBAdUtil.validateSinglePriceAdMobCustomEvent(label, apsInterstitialBundle)) {
            // Kept in the field rather than a local so that getInterstitial can return it after
            // this method ends.
            interstitial = new DTBAdInterstitial(context, dtbAdInterstitialListener);
            interstitial.fetchAd(apsInterstitialBundle);
            AdRegistration.removeAdMobCache(uniqueICRequestID);
            captureAdapterEndEvent(LoadStatus.Success, params, correlationId);
        } else {
            captureAdapterEndEvent(LoadStatus.Failure, params, correlationId);
            listener.onAdFailedToLoad(new AdError(3, "Fail to load custom interstitial ad in renderAPSInterstitialAds method", "com.amazon.device.ads"));
        }
    }

}
