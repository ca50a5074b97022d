/*
 * MRAID interstitial that remembers the extras map passed to a(Map) and, after each show, passes
 * its OXriurl value to Utils.sendTrackingEvents.
 */
package com.mopub.mraid;

import com.mopub.mobileads.CustomEventInterstitial;
import com.elrilor.view.plugplay.utils.helpers.Utils;

import java.util.Map;

public class MraidInterstitialHelper extends MraidInterstitial {

    Map<String, String> extras;

    @Override
    public void showInterstitial(){
        super.showInterstitial();
        // Requires a(Map) to have been called first; otherwise extras is null and this throws.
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
