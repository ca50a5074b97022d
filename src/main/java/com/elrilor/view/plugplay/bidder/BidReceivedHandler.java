/*
 * Callback contract through which BidderManager delivers a winning bid's ad container or a
 * failure.
 */
package com.elrilor.view.plugplay.bidder;

import com.elrilor.view.plugplay.errors.AdError;

/**
 * bid received handler
 */
public interface BidReceivedHandler {
    void onBidReceive(Bidder.BidderResponseContainer mBidderResponseContainer);

    void bidFail(AdError adError);
}
