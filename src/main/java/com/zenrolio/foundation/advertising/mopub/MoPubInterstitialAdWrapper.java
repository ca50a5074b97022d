/*
 * Wraps one MoPub interstitial and adds keyword targeting, bid configuration and a fan-out of ad
 * callbacks. The constructor creates the interstitial and installs a single dispatching listener.
 * That listener forwards every callback first to the external listener given through setListener,
 * then to an internal listener. load() rebuilds the internal listener each time: it resets the
 * keywords, lets interstitial bid helpers edit the ad, and records whether any did. The internal
 * listener reports the bid outcome to the event logger and passes clicks to the helpers. Either
 * listener may be null, and a callback is then skipped for that slot.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import f.e.c.c.n.d.k.e_2;
import f.e.c.c.n.d.k.h_2;
import f.e.c.c.n.d.k.j_2;
import f.e.c.o.z0;
import f.e.c.r.c;

import java.util.Collection;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class MoPubInterstitialAdWrapper {

    /**
     * Provider label attached to the bid outcome events sent from the internal listener.
     */
    private static final String PROVIDER_NAME = "MoPub_interstitial";
    /**
     * Set by setListener; until then callbacks reach only the internal listener.
     */
    private MoPubInterstitial.InterstitialAdListener externalBannerAdListener;
    /**
     * Null before the first load() and replaced on every load, so each load's callbacks use that
     * load's helpers and bid flag.
     */
    private MoPubInterstitial.InterstitialAdListener internalBannerAdListener;
    private MoPubInterstitial moPubInterstitial;

    /**
     * Computed once from the targeting information, then reapplied on each load.
     */
    private final String userTargetingKeywords;

    /**
     * Read when a callback fires, not when the listener is built, so a later load() changes what
     * an earlier pending load reports.
     */
    private boolean withBid;

    private final j_2 bidCoordinator;

    public MoPubInterstitialAdWrapper(Activity context, j_2 bidCoordinator, String adUnitId,
                                      IUserTargetingInformation userTargetingInformation) {
        this.bidCoordinator = bidCoordinator;
        this.moPubInterstitial = new MoPubInterstitial(context, adUnitId);
        this.userTargetingKeywords = MoPubAdWrapper.formatKeywords(userTargetingInformation);

        moPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
                if (externalBannerAdListener != null) externalBannerAdListener.onInterstitialClicked(moPubInterstitial);
                if (internalBannerAdListener != null) internalBannerAdListener.onInterstitialClicked(moPubInterstitial);
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                if (externalBannerAdListener != null) externalBannerAdListener.onInterstitialDismissed(moPubInterstitial);
                if (internalBannerAdListener != null) internalBannerAdListener.onInterstitialDismissed(moPubInterstitial);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
                if (externalBannerAdListener != null)
                    externalBannerAdListener.onInterstitialFailed(moPubInterstitial, moPubErrorCode);
                if (internalBannerAdListener != null)
                    internalBannerAdListener.onInterstitialFailed(moPubInterstitial, moPubErrorCode);
            }

            @Override
            public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
                if (externalBannerAdListener != null) externalBannerAdListener.onInterstitialLoaded(moPubInterstitial);
                if (internalBannerAdListener != null) internalBannerAdListener.onInterstitialLoaded(moPubInterstitial);
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
                if (externalBannerAdListener != null) externalBannerAdListener.onInterstitialShown(moPubInterstitial);
                if (internalBannerAdListener != null) internalBannerAdListener.onInterstitialShown(moPubInterstitial);
            }
        });

    }

    public void destroy() {
        moPubInterstitial.destroy();
    }

    /**
     * A non-null location from the interstitial is taken to mean location access is allowed; that
     * flag and the keywords are combined by MoPubAdWrapper.
     */
    public String getSearchModifier() {
        boolean isLocationAccessAllowed = moPubInterstitial.getLocation() != null;
        return MoPubAdWrapper.getSearchModifier(isLocationAccessAllowed, userTargetingKeywords);
    }

    public void load() {
        // Resetting to the base keywords before the helpers run means keywords a helper added on a
        // previous load do not carry over.
        moPubInterstitial.setKeywords(userTargetingKeywords);

        // Only MoPubInterstitialBidConfigurationHelper instances configure the ad. withBid is
        // cleared on each load, so it is set only when this load finds one.
        withBid = false;
        // The helpers collection is captured by the click handler below, so clicks reach the
        // helpers fetched by the load that built the listener.
        final Collection<h_2> helpers = bidCoordinator.g(z0.c);
        for (h_2 helper : helpers) {
            // Only interstitial bid helpers configure the ad and set withBid; other helpers are
            // not configured but still get click notifications.
            if (helper instanceof MoPubInterstitialBidConfigurationHelper) {
                MoPubInterstitialBidConfigurationHelper moPubInterstitialBidConfigurationHelper = (MoPubInterstitialBidConfigurationHelper) helper;
                moPubInterstitialBidConfigurationHelper.configureMoPubView(moPubInterstitial);
                withBid = true;
            }
        }
        // Assigned before moPubInterstitial.load() so the loaded or failed callback of this load
        // already finds it in place.
        internalBannerAdListener = new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial ad) {
                // Loads without any bid helper send no outcome event.
                if(withBid) {
                    ((c) c.f()).h()
                            .b(new e_2.c(PROVIDER_NAME, "Completed", null));
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial ad, MoPubErrorCode errorCode) {
                if(withBid) {
                    ((c) c.f()).h()
                            .b(e_2.a(PROVIDER_NAME, errorCode.toString()));
                }
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial ad) {

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial ad) {
                // Every helper from this load is notified, including ones that did not configure
                // the ad.
                for (h_2 helper : helpers) {
                    helper.handleClicked();
                }
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial ad) {

            }
        };
        moPubInterstitial.load();
    }

    public void setListener(MoPubInterstitialAdListenerAdapter listener) {
        externalBannerAdListener = listener;
    }

    public void setMediatedAdHelperFactory(f.e.c.c.n.c.c mediatedAdHelperFactory) {
        // The existing local extras are read, extended and written back so other entries survive;
        // calling again replaces the factory under the "ad_helper" key.
        final Map<String, Object> localExtras = moPubInterstitial.getLocalExtras();
        localExtras.put("ad_helper", mediatedAdHelperFactory);
        moPubInterstitial.setLocalExtras(localExtras);
    }

    public void show() {
        moPubInterstitial.show();
    }
}
