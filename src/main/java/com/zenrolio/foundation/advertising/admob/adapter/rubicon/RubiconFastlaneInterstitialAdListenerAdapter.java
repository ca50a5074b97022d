/*
 * Receives Rubicon Fastlane interstitial callbacks and turns a successful response into a keyword
 * bid. A non-empty map yields one keyword pair, a MoPub interstitial helper and an activator. All
 * of these go to bidCoordinator.a with the bid lifespan, with no ad size, unlike the banner
 * variant. Its own listeners then see a failure in every case, and SDK errors are forwarded with
 * an "HBT: " prefix.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;
import android.util.Pair;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.mopub.MoPubInterstitialBidConfigurationHelper;
import com.zenrolio.foundation.advertising.provider.InterstitialAdUnitListenerAdapterBase;
import com.zenrolio.foundation.advertising.rubicon.RubiconCacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.b.a.e;
import com.zenrolio.foundation.android.advertising.b.a.g;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMFastLane;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

class RubiconFastlaneInterstitialAdListenerAdapter extends InterstitialAdUnitListenerAdapterBase implements RFMFastLane.RFMFastLaneAdListener {
    private static final f log = h.b("RubiconFastlaneInterstitialAdListenerAdapter");
    private final RFMAdRequest rfmAdRequest;
    private final double bidLifespanSeconds;
    private final IAdExecutionContext adExecutionContext;
    private final g bidCoordinator;

    public RubiconFastlaneInterstitialAdListenerAdapter(IAdExecutionContext adExecutionContext, g bidCoordinator, RFMAdRequest rfmAdRequest, double bidLifespanSeconds) {
        this.rfmAdRequest = rfmAdRequest;
        this.bidLifespanSeconds = bidLifespanSeconds;
        this.adExecutionContext = adExecutionContext;
        this.bidCoordinator = bidCoordinator;
    }

    public void onAdReceived(Map<String, String> map) {
        // A null or empty map counts as a failure even though the SDK called the success path.
        if(map != null && map.size() > 0) {
            // Only the first entry from the map's iterator is used. With several entries the rest
            // are dropped, and which one is kept depends on the map's iteration order. For {"k":
            // "v"} the keywords are the single pair ("k", "v").
            Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
            final Collection bidKeywordPairs = Collections.singleton(Pair.create(entry.getKey(), entry.getValue()));
            this.bidCoordinator.a("rubicon", new MoPubInterstitialBidConfigurationHelper() {
                protected Collection<Pair<String, String>> getKeywords() {
                    return bidKeywordPairs;
                }
            }, new e<com.zenrolio.foundation.android.advertising.a.a.g>() {
                // winningBidderKey is ignored. A win builds a
                // RubiconCacheableInterstitialAdRequest over the same rfmAdRequest, with true as
                // the last argument.
                public com.zenrolio.foundation.android.advertising.a.a.g activate(Activity activity, String winningBidderKey) {
                    return RubiconCacheableInterstitialAdRequest.create(activity, RubiconFastlaneInterstitialAdListenerAdapter.this.adExecutionContext, RubiconFastlaneInterstitialAdListenerAdapter.this.bidCoordinator, RubiconFastlaneInterstitialAdListenerAdapter.this.rfmAdRequest, true);
                }
            }, this.bidLifespanSeconds);
            // The bid is handed to the coordinator; this request itself never delivers an ad.
            this.onAdFailure("HBT: No ad expected (bid received).");
        } else {
            this.onAdFailure("HBT: Did not get expected bid data in successful ad response call!");
        }

    }

    /**
     * The SDK's text is kept but prefixed. For example, "timeout" becomes "HBT: timeout".
     */
    public void onAdFailed(String errorMsg) {
        this.onAdFailure("HBT: " + errorMsg);
    }

}
