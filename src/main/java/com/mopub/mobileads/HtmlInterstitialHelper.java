/*
 * HTML interstitial that keeps the extras map passed to a(Map), so that after each
 * showInterstitial it can pass that map's OXriurl value to Utils.sendTrackingEvents.
 */
package com.mopub.mobileads;

import com.elrilor.view.plugplay.utils.helpers.Utils;

import java.util.Map;

public class HtmlInterstitialHelper extends HtmlInterstitial {

    Map<String, String> extras;

    @Override
    public void showInterstitial() {
        super.showInterstitial();
        // a(Map) must run before showing, or extras is null and this throws.
        Utils.sendTrackingEvents(extras.get("OXriurl"));
    }

    protected void a(Map<String, String> extras) {
        this.extras = extras;
        super.a(extras);
    }

    protected void a(CustomEventInterstitial.CustomEventInterstitialListener customEventInterstitialListener) {
        super.a(customEventInterstitialListener);
    }

    public void onInvalidate() {
        super.onInvalidate();
    }
}
