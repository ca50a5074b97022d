/*
 * Adapts an interstitial callback to the show-listener interface by forwarding each event to it.
 * After a dismiss or an error it also clears the disabled flag on the shared
 * UnwantedStartActivityDetector; a display leaves the flag alone.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

import ads.InterstitialAdsManager.InterstitialCallback;

public final class AdShowListenerWrapper implements OnAdShowListener {
  public final OnAdShowListener listener;

  public AdShowListenerWrapper(InterstitialCallback interstitialCallback) {
    this.listener = interstitialCallback;
  }

  @Override
  public final void onDisplay(AdInfo info) {
    listener.onDisplay(info);
  }

  @Override
  public final void onDismiss(AdInfo info) {
    listener.onDismiss(info);
    // The flag is cleared only after the forwarded call returns, so if the callback throws, the
    // flag keeps its value.
    UnwantedStartActivityDetector.getInstance().disabled = false;
  }

  @Override
  public final void onError(String s, AdInfo info) {
    listener.onError(s, info);
    UnwantedStartActivityDetector.getInstance().disabled = false;
  }
}
