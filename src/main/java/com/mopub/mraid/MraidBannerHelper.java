/*
 * MRAID banner that supplies OXhtml as the response body without altering the caller's
 * serverExtras map.
 */
package com.mopub.mraid;

import android.content.Context;

import com.mopub.mobileads.CustomEventBanner;

import java.util.HashMap;
import java.util.Map;

public class MraidBannerHelper extends MraidBanner {

    public static final String TAG = "MraidBannerHelper";

    protected void loadBanner(Context context, CustomEventBanner.CustomEventBannerListener customEventBannerListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        Map<String, String> modifiedExtras = new HashMap<String, String>();

        modifiedExtras.put("Html-Response-Body", (String) localExtras.get("OXhtml"));
        // putAll runs after the OXhtml entry, so an Html-Response-Body already in serverExtras
        // replaces the bid HTML.
        modifiedExtras.putAll(serverExtras);
        super.loadBanner(context, customEventBannerListener, localExtras, modifiedExtras);
    }

    protected void onInvalidate() {
        super.onInvalidate();
    }
}
