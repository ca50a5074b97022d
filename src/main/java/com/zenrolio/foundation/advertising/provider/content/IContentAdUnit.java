package com.zenrolio.foundation.advertising.provider.content;

/**
 * An ad unit that is loaded, then shown, and reports each step through its notify methods.
 */
public interface IContentAdUnit {
    void loadAd();

    void showAd();

    void destroyAd();

    boolean isAdLoaded();

    void notifyLoaded();

    void notifyFailed(AdError error);

    void notifyDisplayed();

    void notifyDismissed();
}
