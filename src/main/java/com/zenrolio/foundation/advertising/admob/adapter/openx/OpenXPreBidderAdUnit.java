/*
 * Wraps an OpenX pre-bid request as an ad unit. create reads the bidder domain, MoPub ad unit id
 * and actual ad size from the configuration, builds a helper factory that returns fixed values,
 * and passes everything to a new OpenXPreBidderBannerRequestWrapper with a bid lifespan of 30
 * seconds. The base class c_2 receives an empty View, that wrapper and the log. Requesting an ad
 * starts a fresh bid attempt on the wrapper, destroying the view tears that attempt down, and the
 * search modifier also comes from the wrapper.
 */
package com.zenrolio.foundation.advertising.admob.adapter.openx;

import android.app.Activity;
import android.view.View;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.OpenXPreBidderAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.a.a.d_2;
import com.zenrolio.foundation.android.advertising.b.a.b_2;
import com.zenrolio.foundation.android.advertising.b.c_2;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.zenrolio.foundation.k.ba;

public class OpenXPreBidderAdUnit extends c_2 {

    private static final f log = h.a("OpenXPreBidderAdUnit");
    /**
     * The same wrapper is also passed to the base constructor; this typed reference lets the
     * overrides call load, destroy and getSearchModifier on it.
     */
    private final OpenXPreBidderBannerRequestWrapper bidderRequestWrapper;

    /**
     * Private, so units are built only through create.
     */
    private OpenXPreBidderAdUnit(View adView, OpenXPreBidderBannerRequestWrapper bidderRequestWrapper){
        super(adView, bidderRequestWrapper, log);
        this.bidderRequestWrapper = bidderRequestWrapper;
    }

    /**
     * Creates the bidder ad unit.
     */
    public static OpenXPreBidderAdUnit create(Activity activity, IAdExecutionContext executionContext, OpenXPreBidderAdUnitConfiguration configuration, b_2 bidCoordinator, IUserTargetingInformation userTargetingInformation) {
        String bidderDomain = configuration.getBidderDomain();
        String bidderMoPubAdUnitId = configuration.getBidderMoPubAdUnitId();
        final ba bidAdSizeDp = configuration.getActualAdSize();

        // The factory ignores the configuration class and ad unit id it is given and returns a new
        // helper on each call; every helper reports bidAdSizeDp as the available space and returns
        // the targeting, execution context and bid coordinator captured from create's arguments.
        com.zenrolio.foundation.android.advertising.a.c_2 mediatedAdHelperFactory = new com.zenrolio.foundation.android.advertising.a.c_2() {
            @Override
            public com.zenrolio.foundation.android.advertising.a.b_2 create(Class<? extends AdUnitConfiguration> aClass, String adUnitId) {
                return new com.zenrolio.foundation.android.advertising.a.b_2() {
                    @Override
                    public ba getAvailableSpaceDp() {
                        return bidAdSizeDp;
                    }

                    @Override
                    public IUserTargetingInformation getUserTargetingInformation() {
                        return userTargetingInformation;
                    }

                    @Override
                    public IAdProviderStatusListener getAdProviderStatusListener() {
                        // A new listener is built on each call, and it drops every status update.
                        return new IAdProviderStatusListener() {
                            @Override
                            public void onStatusUpdate(AdStatus status) {
                            }
                        };
                    }

                    // Never asks to skip the provider, whatever logger is passed.
                    @Override
                    public boolean skipProvider(f logger) {
                        return false;
                    }

                    // Requests are not recorded, so findCompletedRequest below has nothing to look
                    // up and returns null.
                    @Override
                    public void registerAdRequest(d_2 adUnitRequest) {
                    }

                    @Override
                    public d_2 findCompletedRequest() {
                        return null;
                    }

                    @Override
                    public IAdExecutionContext getExecutionContext() {
                        return executionContext;
                    }

                    @Override
                    public b_2 getBidCoordinator() {
                        return bidCoordinator;
                    }
                };
            }
        };

        // The last argument, 30, is the lifespan in seconds that the wrapper hands to the bid
        // coordinator with each received bid.
        OpenXPreBidderBannerRequestWrapper bidderRequestWrapper = new OpenXPreBidderBannerRequestWrapper(bidderDomain,
                bidderMoPubAdUnitId, bidAdSizeDp, bidCoordinator, userTargetingInformation, mediatedAdHelperFactory, 30d);
        // A new, empty View built on the activity is given to the base class as the ad view; this
        // class adds nothing to it.
        return new OpenXPreBidderAdUnit(new View(activity), bidderRequestWrapper);
    }

    @Override
    protected void internalRequestAd() {
        // The wrapper's load destroys any earlier bid attempt first, so repeated requests keep at
        // most one BidderManager in the wrapper.
        bidderRequestWrapper.load();
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return OpenXPreBidderAdUnitConfiguration.class;
    }

    @Override
    protected void destroyAdView() {
        // Destroys the wrapper's current bid attempt if there is one; with no attempt in progress
        // it does nothing.
        bidderRequestWrapper.destroy();
    }

    @Override
    public String getSearchModifier() {
        return bidderRequestWrapper.getSearchModifier();
    }
}
