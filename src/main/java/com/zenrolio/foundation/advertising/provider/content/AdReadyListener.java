/*
 * In AdsDispatcher, each successful load calls onAdLoaded and then onAdReady(true).
 */
package com.zenrolio.foundation.advertising.provider.content;

public interface AdReadyListener {
    void onAdLoaded();

    void onAdReady(boolean ready);
}
