/*
 * Lets a bid helper configure a MoPubView. configureMoPubView wraps the view in an Adapter whose
 * methods read and write the view's keywords and local extras directly, then runs the shared
 * configure flow, so the tags and the helper registration land on that view.
 */
package com.zenrolio.foundation.advertising.mopub;

import com.mopub.mobileads.MoPubView;

import f.e.c.k.r.e_2;

import java.util.Map;

public abstract class MoPubBannerBidConfigurationHelper extends MoPubBidConfigurationHelper {

    public MoPubBannerBidConfigurationHelper(e_2 log) {
        super(log);
    }

    public void configureMoPubView(final MoPubView moPubView) {
        configure(new Adapter() {
            @Override
            public String getKeywords() {
                return moPubView.getKeywords();
            }

            @Override
            public Map<String, Object> getLocalExtras() {
                return moPubView.getLocalExtras();
            }

            @Override
            public void setKeywords(String keywords) {
                moPubView.setKeywords(keywords);
            }

            @Override
            public void setLocalExtras(Map<String, Object> localExtras) {
                moPubView.setLocalExtras(localExtras);
            }
        });
    }
}
