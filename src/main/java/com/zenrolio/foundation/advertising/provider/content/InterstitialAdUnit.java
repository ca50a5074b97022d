package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.IExecutionContext;

import unnamed.Logger;

/** A network's interstitial: one full-screen ad kept loaded by {@link AdsDispatcher}. */
public abstract class InterstitialAdUnit extends AdsDispatcher {
    protected InterstitialAdUnit(Logger log, IExecutionContext executionContext) {
        super(log, executionContext);
    }
}
