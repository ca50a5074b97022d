/*
 * MRAID banner for a bid: it applies the bid configuration from local extras, writes OXhtml into
 * the caller's own serverExtras as the response body, and loads through MraidBanner.
 */
package com.mopub.mraid;

import android.content.Context;

import com.zenrolio.foundation.advertising.mopub.MoPubBannerBidConfigurationHelper;
import com.mopub.mobileads.CustomEventBanner;

import java.util.Map;

public class OXMMRaidBannerCustomEvent extends MraidBanner {

    @Override
    public void loadBanner(Context context, CustomEventBanner.CustomEventBannerListener customEventBannerListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {

        // Apply the bid configuration from the extras
        MoPubBannerBidConfigurationHelper.handleAdLoaded(localExtras);

        // Convert to MoPub payload
        serverExtras.put("Html-Response-Body",((String)localExtras.get("OXhtml")));
        // Unlike MraidBannerHelper, the body entry here overwrites any existing one in the
        // caller's map.
        super.loadBanner(context,customEventBannerListener,localExtras,serverExtras);
    }

    @Override
    public void onInvalidate() {
        super.onInvalidate();
    }
}
