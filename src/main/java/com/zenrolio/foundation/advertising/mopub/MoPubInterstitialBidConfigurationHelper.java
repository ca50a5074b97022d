/*
 * Lets the shared bid logic in MoPubBidConfigurationHelper work on an interstitial.
 * configureMoPubView wraps the interstitial in an Adapter whose four methods pass keyword and
 * local-extras reads and writes straight to the ad, then hands that Adapter to configure. The base
 * logic can then edit targeting without knowing the ad type.
 */
package com.zenrolio.foundation.advertising.mopub;

import com.mopub.mobileads.MoPubInterstitial;

import f.e.c.k.r.e_2;

import java.util.Map;

public abstract class MoPubInterstitialBidConfigurationHelper extends MoPubBidConfigurationHelper {

    public MoPubInterstitialBidConfigurationHelper(e_2 log) {
        super(log);
    }

    public void configureMoPubView(final MoPubInterstitial moPubInterstitial) {

        // The Adapter reads live values on each call, so edits made by configure are seen by its
        // later reads.
        configure(new Adapter() {
            @Override
            public String getKeywords() {
                return moPubInterstitial.getKeywords();
            }

            @Override
            public Map<String, Object> getLocalExtras() {
                return moPubInterstitial.getLocalExtras();
            }

            @Override
            public void setKeywords(String keywords) {
                moPubInterstitial.setKeywords(keywords);
            }

            @Override
            public void setLocalExtras(Map<String, Object> map) {
                moPubInterstitial.setLocalExtras(map);
            }
        });
    }
}
