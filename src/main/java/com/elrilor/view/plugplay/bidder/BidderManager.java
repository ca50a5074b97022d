/*
 * Runs a bidding round and reports its outcome to a publisher's BidReceivedHandler. load first
 * calls init, which replaces the shared BidResponse, destroys any previous OpenXBidder, clears the
 * bidder list and registers a fresh OpenXBidder. That bidder's callbacks route success and both
 * failure kinds through getBestBidAndAd. load then sends the request on every listed bidder. The
 * BidResponse is rebuilt each round, while the container is created once and refilled. Callbacks
 * do nothing when the handler is null.
 */
package com.elrilor.view.plugplay.bidder;

import com.elrilor.view.plugplay.errors.AdError;
import com.elrilor.view.plugplay.errors.ServerRequestFailed;
import com.elrilor.view.plugplay.networking.parameters.AdCallParams;
import com.elrilor.view.plugplay.sdk.deviceData.listeners.SDKInitListener;
import com.elrilor.view.plugplay.utils.helpers.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BidderManager implements SDKInitListener {

    /**
     * Rebuilt on each init, after which it holds exactly one OpenXBidder.
     */
    private List<Bidder> bidderList = new ArrayList<Bidder>();

    private BidReceivedHandler pubNewPreBidHTMLHandler;

    private Bidder.BidResponse bidResponse;

    /**
     * A single instance reused across rounds and overwritten in getBestBidAndAd, so a handler that
     * keeps a reference sees later rounds' values.
     */
    private Bidder.BidderResponseContainer container;

    private final static String TAG = "BidderManager";

    private OpenXBidder openXBidder;

    public BidderManager(BidReceivedHandler pubNewPreBidHTMLHandler) {
        this.pubNewPreBidHTMLHandler = pubNewPreBidHTMLHandler;
        bidResponse = new Bidder.BidResponse();
        container = new Bidder.BidderResponseContainer();
    }

    @Override
    public void onSDKInit() {
    }

    /**
     * init must run before sending so the list holds this round's bidder; mParams goes unchanged
     * to each bidder's sendRequest.
     */
    public void load(String currentDomain, String currentAuid, int clientTimeoutMS, AdCallParams mParams) {

        init(currentDomain, currentAuid, clientTimeoutMS);

        for (Bidder b : bidderList) {
            b.sendRequest(mParams);
        }
    }

    private void init(String currentDomain, String currentAuid, int clientTimeoutMS) {

        Bidder.BidderDetails bidDetails = new Bidder.BidderDetails();
        bidDetails.currentAuid = currentAuid;
        bidDetails.currentDomain = currentDomain;

        bidResponse = new Bidder.BidResponse();
        bidResponse.bidderDetails = bidDetails;
        bidResponse.bidderResponseContainer = null;

        // Keys match what the Bidder constructor reads: adUnit and domain as strings,
        // clientTimeout as an Integer.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("adUnit", currentAuid);
        params.put("domain", currentDomain);
        params.put("clientTimeout", clientTimeoutMS);

        if (bidResponse != null && bidResponse.clientTimeout > 0) {
            params.put("clientTimeout", bidResponse.clientTimeout);
        } else {
            params.put("clientTimeout", clientTimeoutMS);
        }

        // The previous round's bidder gets destroy(true) before the list is cleared and the
        // reference is replaced.
        if (openXBidder != null) {
            openXBidder.destroy(true);
        }
        bidderList.clear();

        // Add Bidder here
        openXBidder = new OpenXBidder(params, new BidderResponseHandler() {
            @Override
            public void onSuccessfulBidResponse() {
                if (pubNewPreBidHTMLHandler != null) {
                    Bidder.BidResponse response = getBestBidAndAd(null);
                    pubNewPreBidHTMLHandler.onBidReceive(response.bidderResponseContainer);
                }
            }

            @Override
            public void onFailedBidResponse(String message) {
                // A plain failure wraps the message in AdError; the timeout path below uses
                // ServerRequestFailed instead, and both reach the handler through bidFail.
                AdError error = new AdError(message);
                if (pubNewPreBidHTMLHandler != null) {
                    Bidder.BidResponse response = getBestBidAndAd(error);
                    pubNewPreBidHTMLHandler.bidFail(response.error);
                }
            }

            @Override
            public void onFailedRequestWithTimeout(String message) {
                ServerRequestFailed error = new ServerRequestFailed(message);
                if (pubNewPreBidHTMLHandler != null) {
                    Bidder.BidResponse response = getBestBidAndAd(error);
                    pubNewPreBidHTMLHandler.bidFail(response.error);
                }
            }
        });
        bidderList.add(openXBidder);
    }

    /**
     * Copies each listed bidder's values into the shared container and BidResponse, so with
     * several bidders the last one's values remain. adError is stored only inside the loop, so an
     * empty list would return no error and the null container set in init.
     */
    private Bidder.BidResponse getBestBidAndAd(AdError adError) {

        for (int i = 0; i < bidderList.size(); i++) {

            int bidValue = bidderList.get(i).getRoundedBidValue();
            container.bidValue = bidValue;
            bidResponse.clientTimeout = bidderList.get(i).clientTimeout;
            bidResponse.currentTransactionState = bidderList.get(i).transactionState;
            container.impressionUrl = bidderList.get(i).getBidderImpressionUrl();
            container.clickUrl = bidderList.get(i).getBidderClickUrl();
            bidResponse.bidderDeltaAfterResponse = bidderList.get(i).bidderDelta;
            container.adHTML = bidderList.get(i).getBidderAdHtml();
            container.isMRAID = bidderList.get(i).isMRAID();

            bidResponse.error = adError;

            bidResponse.bidderResponseContainer = container;

        }

        return bidResponse;
    }

    /**
     * Call Destroy to stop any existing Ad Tasks since activity is leaving.
     */
    public void destroy() {
        if (openXBidder != null) {
            openXBidder.destroy(true);
        }
    }

    public void trackAdClick(String clickUrl) {
        Utils.sendTrackingEvents(clickUrl);
    }

}
