/*
 * Turns ad view listener callbacks from the wrapped SDK into base class events. Only a received ad
 * and a failed ad are forwarded; request, state change, resize and display callbacks are accepted
 * and ignored.
 */
package com.zenrolio.foundation.advertising.rubicon;

import com.zenrolio.foundation.advertising.provider.AdUnitListenerAdapterBase;
import com.syrodex.sdk.RFMAdView;
import com.syrodex.sdk.RFMAdViewListener;

public class RubiconAdListenerAdapter extends AdUnitListenerAdapterBase {

    /**
     * Registering in the constructor means the results of any later load call on this wrapper
     * reach this adapter.
     */
    public RubiconAdListenerAdapter(RubiconAdWrapper adWrapper) {
        adWrapper.setViewListener(new InnerAdapter());
    }
    
    /**
     * Defines inner ad view listener adapter, to hide adapted interface
     * from class interface
     */
    private class InnerAdapter implements RFMAdViewListener {
        @Override public void onAdRequested(RFMAdView adView, String requestUrl, boolean success) { }

        @Override 
        public void onAdReceived(RFMAdView adView) {
            onReceivedAd();
        }

        @Override 
        public void onAdFailed(RFMAdView adView) {
            // The SDK callback carries no reason, so a fixed message is reported.
            onFailedToReceiveAd("No ad received.");
        }

        @Override public void onAdStateChangeEvent(RFMAdView adView, RFMAdViewEvent event) { }
        @Override public void onAdResized(RFMAdView adView, int width, int height) { }
        @Override public void didDisplayAd(RFMAdView adView) { }
        @Override public void didFailedToDisplayAd(RFMAdView adView, String errorMessage) { }
    }
}
