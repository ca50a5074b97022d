/*
 * Runs an OpenX pre-bid request for an interstitial slot and passes any bid on to a shared bid
 * coordinator instead of showing an ad. load discards any previous attempt and starts a new
 * BidAttempt. That attempt's BidderManager calls handleBidReceived on a bid, or the outer
 * onAdFailure on an error. On a bid, handleBidReceived builds a MoPub keyword helper and an
 * activator that later creates the cacheable MoPub interstitial request. It hands both to
 * bidCoordinator.a with the bid lifespan, then reports a failure to this wrapper's own listeners.
 */
package com.zenrolio.foundation.advertising.admob.adapter.openx;

import android.app.Activity;
import android.util.Pair;

import com.zenrolio.foundation.advertising.mopub.MoPubCacheableInterstitialAdRequest;
import com.zenrolio.foundation.advertising.mopub.MoPubInterstitialBidConfigurationHelper;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.InterstitialAdUnitListenerAdapterBase;
import com.zenrolio.foundation.android.advertising.a.c_2;
import com.zenrolio.foundation.android.advertising.b.a.e;
import com.zenrolio.foundation.android.advertising.b.a.g;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.mopub.mobileads.OXMInterstitialCustomEvent;
import com.elrilor.view.plugplay.bidder.BidReceivedHandler;
import com.elrilor.view.plugplay.bidder.Bidder;
import com.elrilor.view.plugplay.bidder.BidderManager;
import com.elrilor.view.plugplay.errors.AdError;
import com.elrilor.view.plugplay.networking.parameters.AdCallParams;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public class OpenXPreBidderInterstitialRequestWrapper extends InterstitialAdUnitListenerAdapterBase {
    private static final f log = h.b("OpenXPreBidderInterstitialRequestWrapper");
    private final g bidCoordinator;
    private final String bidderDomain;
    private final String bidderMoPubAdUnitId;
    private final IUserTargetingInformation userTargetingInformation;
    private final c_2 mediatedAdHelperFactory;
    private final double bidLifespanSeconds;
    private AdCallParams adCallParameters;
    private OpenXPreBidderInterstitialRequestWrapper.BidAttempt bidAttempt;

    /**
     * ensureInitialized runs with the domain before createAdCallParameters. The parameters object
     * is built once here, and the same instance is passed to every later load.
     */
    public OpenXPreBidderInterstitialRequestWrapper(String bidderDomain, String bidderMoPubAdUnitId, g bidCoordinator, IUserTargetingInformation userTargetingInformation, c_2 mediatedAdHelperFactory, double bidLifespanSeconds) {
        this.bidderDomain = bidderDomain;
        this.bidderMoPubAdUnitId = bidderMoPubAdUnitId;
        this.bidCoordinator = bidCoordinator;
        this.userTargetingInformation = userTargetingInformation;
        this.mediatedAdHelperFactory = mediatedAdHelperFactory;
        this.bidLifespanSeconds = bidLifespanSeconds;
        OpenXPreBidderHelper.ensureInitialized(bidderDomain);
        this.adCallParameters = OpenXPreBidderHelper.createAdCallParameters(true, userTargetingInformation);
    }

    /**
     * Destroying first keeps at most one BidderManager live per wrapper. Each call starts a fresh
     * BidAttempt and passes the 2500 argument and the cached adCallParameters unchanged.
     */
    public void load() {
        this.destroy();
        this.bidAttempt = new OpenXPreBidderInterstitialRequestWrapper.BidAttempt();
        this.bidAttempt.getBidderManager().load(this.bidderDomain, this.bidderMoPubAdUnitId, 2500, this.adCallParameters);
    }

    public String getSearchModifier() {
        return OpenXPreBidderHelper.getSearchModifier(this.userTargetingInformation);
    }

    /**
     * The null check makes a repeated call do nothing. Clearing the field lets the next load start
     * a new attempt.
     */
    public void destroy() {
        if(this.bidAttempt != null) {
            this.bidAttempt.getBidderManager().destroy();
            this.bidAttempt = null;
        }

    }

    /**
     * Holds one bid round. Its BidderManager's handler sends results back into this attempt, or
     * sends errors to the outer wrapper's onAdFailure.
     */
    private class BidAttempt {
        final BidderManager bidderManager = new BidderManager(new BidReceivedHandler() {
            public void onBidReceive(Bidder.BidderResponseContainer resultContainer) {
                BidAttempt.this.handleBidReceived(resultContainer);
            }

            public void bidFail(AdError error) {
                // The SDK error text is kept and prefixed. For example, "timeout" becomes "HBT:
                // BidRequest failed because of timeout".
                String message = "HBT: BidRequest failed because of " + error.getMessage();
                OpenXPreBidderInterstitialRequestWrapper.this.onAdFailure(message);
            }
        });

        public BidAttempt() {
        }

        /**
         * The response fields are copied into finals so the anonymous helper and activator can
         * still read them after this method returns. The keyword set holds a single pair: a bid
         * value of 150 yields ("m_ox", "150").
         */
        private void handleBidReceived(Bidder.BidderResponseContainer resultContainer) {
            final String adHTML = resultContainer.adHTML;
            final int bidValue = resultContainer.bidValue;
            final String clickUrl = resultContainer.clickUrl;
            final String impressionUrl = resultContainer.impressionUrl;
            final boolean isMRAID = resultContainer.isMRAID;
            final Set bidKeywordPairs = Collections.singleton(Pair.create("m_ox", Integer.toString(bidValue)));
            OpenXPreBidderInterstitialRequestWrapper.this.bidCoordinator.a("openx", new MoPubInterstitialBidConfigurationHelper() {
                public void handleClicked() {
                    // OXWinner is a static flag on OXMInterstitialCustomEvent. A click is tracked
                    // only while it is true, and clearing it here means later clicks go untracked
                    // until it is set again.
                    if(OXMInterstitialCustomEvent.OXWinner) {
                        BidAttempt.this.bidderManager.trackAdClick(clickUrl);
                        OXMInterstitialCustomEvent.OXWinner = false;
                    }

                }

                // Stores the bid's markup, impression URL and MRAID flag under the "OXhtml",
                // "OXriurl" and "OXismraid" local extras.
                public void configure() {
                    this.setLocalExtra("OXhtml", adHTML);
                    this.setLocalExtra("OXriurl", impressionUrl);
                    this.setLocalExtra("OXismraid", isMRAID);
                }

                protected Collection<Pair<String, String>> getKeywords() {
                    return bidKeywordPairs;
                }
            }, new e() {
                // winningBidderKey is not used. The request is built from the outer coordinator,
                // bidCoordinator.d(), the targeting info and mediatedAdHelperFactory.
                public com.zenrolio.foundation.android.advertising.a.a.g activate(Activity activity, String winningBidderKey) {
                    return MoPubCacheableInterstitialAdRequest.create(activity, OpenXPreBidderInterstitialRequestWrapper.this.bidCoordinator, OpenXPreBidderInterstitialRequestWrapper.this.bidCoordinator.d(), OpenXPreBidderInterstitialRequestWrapper.this.userTargetingInformation, OpenXPreBidderInterstitialRequestWrapper.this.mediatedAdHelperFactory);
                }
            }, OpenXPreBidderInterstitialRequestWrapper.this.bidLifespanSeconds);
            // The bid is handed to the coordinator; this request itself never delivers an ad.
            OpenXPreBidderInterstitialRequestWrapper.this.onAdFailure("HBT: No ad expected (bid received).");
        }

        public BidderManager getBidderManager() {
            return this.bidderManager;
        }
    }

}
