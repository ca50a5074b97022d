package com.elrilor.view.plugplay.bidder;

/**
 * Package-private callbacks from a bidder to BidderManager. Each one leads to one
 * BidReceivedHandler call.
 */
interface BidderResponseHandler {
    /*
        Successful bid response notification
     */
    void onSuccessfulBidResponse();

    /*
        Failed bid response notification
     */
    void onFailedBidResponse(String errorMessage);

    /*
        network request timed out
     */
    void onFailedRequestWithTimeout(String errorMessage);
}
