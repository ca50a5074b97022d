/*
 * MRAID interstitial for a bid that applies the bid configuration from local extras before
 * loading; as a MraidInterstitialHelper, each show also passes OXriurl to
 * Utils.sendTrackingEvents.
 */
package com.mopub.mraid;

import android.content.Context;

import com.zenrolio.foundation.advertising.mopub.MoPubInterstitialBidConfigurationHelper;
import com.mopub.mobileads.CustomEventInterstitial;

import java.util.Map;

public class OXMMRaidInterstitialCustomEvent extends MraidInterstitialHelper {

    @Override
    public void loadInterstitial(Context context, CustomEventInterstitial.CustomEventInterstitialListener customEventInterstitialListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        MoPubInterstitialBidConfigurationHelper.handleAdLoaded(localExtras);
        super.loadInterstitial(context, customEventInterstitialListener, localExtras, serverExtras);
    }
}
