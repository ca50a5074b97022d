package com.zenrolio.foundation.advertising.provider.content;

/**
 * What the screen hears from its ad unit.
 */
public interface AdUnitListener<T> {
    void onLoad(T unit);

    void onError(T unit, AdError error);

    void onDisplay(T unit);

    void onDismiss(T unit);

    void onUserEarnedReward(T unit);
}
