package com.zenrolio.foundation.advertising.provider.content;

/**
 * What happens to a full-screen ad that was asked to show.
 */
public interface OnAdShowListener {
    void onDisplay(AdInfo adInfo);

    void onDismiss(AdInfo adInfo);

    void onError(String message, AdInfo adInfo);
}
