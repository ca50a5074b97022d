/*
 * Interstitial custom event that sets the static OXWinner flag on load and writes the bid's
 * OXhtml, wrapped in an html element, plus its OXriurl into serverExtras. It then loads through
 * either a new OXMMRaidInterstitialCustomEvent or the HTML helper superclass. Showing and
 * invalidation go to whichever path loaded.
 */
package com.mopub.mobileads;

import android.content.Context;

import com.zenrolio.foundation.advertising.mopub.MoPubInterstitialBidConfigurationHelper;
import com.mopub.mraid.OXMMRaidInterstitialCustomEvent;

import java.util.Map;

public class OXMInterstitialCustomEvent extends HtmlInterstitialHelper {

    private OXMMRaidInterstitialCustomEvent mraidEvent;
    public static boolean OXWinner = false;

    @Override
    public void showInterstitial(){
        if (mraidEvent != null){
            mraidEvent.showInterstitial();
        } else {
            super.showInterstitial();
        }
    }

    @Override
    public void loadInterstitial(Context context, CustomEventInterstitialListener customEventInterstitialListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {

        OXMInterstitialCustomEvent.OXWinner = true;

        String riUrl = (String) localExtras.get("OXriurl");

        // Written before the branch, so the MRAID path also receives the wrapped body and the
        // OXriurl entry.
        serverExtras.put("Html-Response-Body", "<html> " + ((String) localExtras.get("OXhtml")) + "</html>");
        serverExtras.put("OXriurl", riUrl);

        // OXismraid must be a Boolean in localExtras; a missing value throws on unboxing.
        boolean isMraid = (Boolean) localExtras.get("OXismraid");

        // Load mraid ad
        if (isMraid){
            mraidEvent = new OXMMRaidInterstitialCustomEvent();
            mraidEvent.loadInterstitial(context, customEventInterstitialListener, localExtras ,serverExtras);

        } else {
            // Load html tag
            MoPubInterstitialBidConfigurationHelper.handleAdLoaded(localExtras);
            super.loadInterstitial(context, customEventInterstitialListener, localExtras, serverExtras);
        }

    }

    public void onInvalidate() {
        if (mraidEvent != null) {
            mraidEvent.onInvalidate();
        } else {
            super.onInvalidate();
        }
    }

}
