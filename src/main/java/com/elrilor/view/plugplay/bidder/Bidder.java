/*
 * Abstract base for one bid source. The constructor reads its ad unit, domain and timeout from a
 * parameter map. Subclasses issue the request in sendRequest and expose the result through the
 * abstract getters. BidderManager copies those getters, plus the public clientTimeout,
 * transactionState and bidderDelta fields, into the nested BidResponse and BidderResponseContainer
 * holders it hands to publishers.
 */
package com.elrilor.view.plugplay.bidder;

import com.elrilor.view.plugplay.errors.AdError;
import com.elrilor.view.plugplay.networking.parameters.AdCallParams;

import java.util.HashMap;

public abstract class Bidder {

    public long bidderDelta;

    public String impressionURL;

    public String transactionURL;

    public String bidderAdUnit;

    public String bidderDomain;

    public int clientTimeout;

    public String transactionState;

    public abstract void sendRequest(AdCallParams mParams);

    public abstract int getRoundedBidValue();

    public abstract String getBidderImpressionUrl();

    public abstract String getBidderClickUrl();

    public abstract String getBidderAdHtml();

    public abstract boolean isMRAID();

    public static class BidderDetails {

        public String currentAuid;

        public String currentDomain;
    }

    public static class BidResponse {

        public BidderDetails bidderDetails;

        public BidderResponseContainer bidderResponseContainer;

        public int clientTimeout;

        public long bidderDeltaAfterResponse;

        public String currentTransactionState;

        public AdError error;

    }


    public static class BidderResponseContainer {

        public int bidValue;

        public String impressionUrl;

        public String clickUrl;

        public String adHTML;

        public boolean isMRAID;

    }

    /**
     * A null map leaves every field at its default. A non-null map must map clientTimeout to an
     * Integer, because a missing key unboxes null and throws.
     */
    public Bidder(HashMap<String, Object> params) {
        if (params != null) {
            bidderAdUnit = (String) params.get("adUnit");
            bidderDomain = (String) params.get("domain");
            clientTimeout = ((Integer) params.get("clientTimeout"));
        }
    }
}
