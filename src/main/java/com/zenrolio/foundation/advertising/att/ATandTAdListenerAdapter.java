/*
 * Turns AT&T ad view callbacks into the shared ad unit listener events. On construction it
 * installs a listener on the given view that reports a successful load as a received ad, and a
 * load error as a failure carrying the formatted error message.
 */
package com.zenrolio.foundation.advertising.att;

import com.att.ads.ATTAdView;
import com.att.ads.ATTAdViewError;
import com.zenrolio.foundation.advertising.provider.AdUnitListenerAdapterBase;

public class ATandTAdListenerAdapter extends AdUnitListenerAdapterBase {

    public ATandTAdListenerAdapter(ATTAdView view) {
        view.setAdViewListener(new BaseATTAdViewListener(view) {

            @Override
            public void onSuccessLoaded() {
                onReceivedAd();
            }

            @Override
            public void onErrorLoaded(ATTAdViewError error) {
                onFailedToReceiveAd(ATandTAdWrapper.formatFailureMessage(error));
            }
        });
    }
}
