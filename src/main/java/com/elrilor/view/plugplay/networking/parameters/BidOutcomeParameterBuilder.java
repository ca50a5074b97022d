/*
 * Appends the outcome of a bid to a URL: an optional transaction state, a one-letter result code,
 * the price, and the delta and timeout given to the constructor.
 */
package com.elrilor.view.plugplay.networking.parameters;

import android.text.TextUtils;

import com.elrilor.view.plugplay.utils.helpers.Utils;

public class BidOutcomeParameterBuilder extends ParameterBuilder {
    private String ts;
    private String price;
    private BidOutcomeResult result;
    private long delta;
    private int timeout;

    private String transactionState = "ts";
    private String bidResult = "br";
    private String bidPrice = "bp";
    private String bidDelta = "bd";
    private String bidTimeout = "bt";

    public enum BidOutcomeResult {
        PriceDetermined {
            @Override
            public String toString() {
                return "p";
            }
        },
        NoFill {
            @Override
            public String toString() {
                return "0";
            }
        },
        Timeout {
            @Override
            public String toString() {
                return "t";
            }
        }
    }

    public BidOutcomeParameterBuilder(String transactionState,
                                      String price,
                                      BidOutcomeResult bidOutcomeResult,
                                      long delta,
                                      int timeout) {

        this.ts = transactionState;
        this.price = price;
        this.result = bidOutcomeResult;
        this.delta = delta;
        this.timeout = timeout;
    }

    /**
     * Maps a result to its code through each constant's toString. With only three constants the
     * default branch is not reached, and a null value throws NullPointerException at the switch
     * instead of falling back to NoFill.
     */
    public static String description(BidOutcomeResult value) {
        switch (value) {
            case PriceDetermined:
                return BidOutcomeResult.PriceDetermined.toString();
            case NoFill:
                return BidOutcomeResult.NoFill.toString();
            case Timeout:
                return BidOutcomeResult.Timeout.toString();
            default:
                return BidOutcomeResult.NoFill.toString();
        }
    }

    @Override
    public String appendBuilderParameters(String endPoint) {
        // A null or empty transaction state leaves out ts. The other four keys are always passed
        // to the appender, even when price is null.
        if (!TextUtils.isEmpty(ts))
            endPoint = Utils.appendQueryStringParameter(endPoint, transactionState, ts);

        endPoint = Utils.appendQueryStringParameter(endPoint, bidResult, description(result));
        endPoint = Utils.appendQueryStringParameter(endPoint, bidPrice, price);
        // Example: Timeout, price "1.20", delta 350 and timeout 500 append t, 1.20, 350 and 500
        // under br, bp, bd and bt, in that order.
        endPoint = Utils.appendQueryStringParameter(endPoint, bidDelta, String.valueOf(delta));
        endPoint = Utils.appendQueryStringParameter(endPoint, bidTimeout, String.valueOf(timeout));

        return endPoint;
    }
}
