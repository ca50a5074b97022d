/*
 * Acts as the ad view listener itself and forwards only receive and failure events to the base
 * class; screen and resize callbacks are ignored.
 */
package com.zenrolio.foundation.advertising.torroza;

import com.zenrolio.foundation.advertising.provider.AdUnitListenerAdapterBase;
import com.torroza.android.TorrozaAdView;
import com.torroza.android.TorrozaAdViewListener;

public class TorrozaAdListenerAdapter extends AdUnitListenerAdapterBase implements TorrozaAdViewListener {
    @Override
    public void onReceiveAd(TorrozaAdView adView) {
        onReceivedAd();
    }
    
    @Override
    public void onFailedToReceiveAd(TorrozaAdView torrozaAdView) {
        // The String argument selects the base class overload rather than this method, so the call
        // does not recurse.
        onFailedToReceiveAd("Failed to receive ad");
    }

    @Override public void onPresentScreen(TorrozaAdView adView) { }
    @Override public void onDismissScreen(TorrozaAdView adView) { }

    @Override public void onResize(TorrozaAdView adView, int width, int height) { }
    @Override public void onResizeClosed(TorrozaAdView adView) { }
}
