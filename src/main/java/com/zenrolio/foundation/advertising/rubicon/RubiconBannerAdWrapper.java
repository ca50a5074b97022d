/*
 * Owns one RFMAdView sized from its request and forwards load, destroy and listener setup to it. A
 * static slot holds the fast-lane request shared by every instance.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.k.ba;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMAdView;

/**
 * Wraps a Rubicon banner {@link RFMAdView} together with its {@link RFMAdRequest}.
 */
public class RubiconBannerAdWrapper extends RubiconAdWrapperBase {
    private final RFMAdView rubiconView;
    /**
     * Null until setViewListener is called; signalAdReceived does nothing before then.
     */
    private RubiconBannerAdListenerAdapter adListenerAdapter;

    /**
     * Process-wide, not per instance; stays null until setCurrentFastlaneAdRequest is called.
     */
    private static RFMAdRequest currentFastlaneAdRequest;

    private RubiconBannerAdWrapper(Context context, RFMAdRequest request) {
        super(request);
        rubiconView = new RFMAdView(context);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Request width and height are in dip and are converted to pixels, truncated by the cast.
        // For example, 320 dip at density 2.0 gives 640 px. The request must carry its dimensions
        // before construction.
        getView().setLayoutParams(new RelativeLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, request.getRFMAdWidth(), metrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, request.getRFMAdHeight(), metrics)));
    }

    public static RubiconBannerAdWrapper create(Context context, RFMAdRequest request) {
        ensureInitialized();
        return new RubiconBannerAdWrapper(context, request);
    }

    public void setViewListener(RubiconBannerAdListenerAdapter adListenerAdapter) {
        this.adListenerAdapter = adListenerAdapter;
        rubiconView.setRFMAdViewListener(adListenerAdapter);
    }

    public void load() {
        rubiconView.requestRFMAd(getRubiconRequestParams());
    }

    public RFMAdView getView() {
        return rubiconView;
    }

    @Override
    public void signalAdReceived() {
        if (adListenerAdapter != null) {
            adListenerAdapter.onAdReceived(rubiconView);
        }
    }

    public void destroyView() {
        rubiconView.rfmAdViewDestroy();
    }

    public static void setCurrentFastlaneAdRequest(RFMAdRequest currentFastlaneAdRequest) {
        RubiconBannerAdWrapper.currentFastlaneAdRequest = currentFastlaneAdRequest;
    }

    public static RFMAdRequest getCurrentFastlaneAdRequest() {
        // Each read tags the stored request in place through updateWinningFastlaneAdRequest.
        return updateWinningFastlaneAdRequest(currentFastlaneAdRequest);
    }

    public static RFMAdRequest createRequest(String account_id, String adId, ba adSize, IUserTargetingInformation userTargetingInformation) {
        RFMAdRequest request = RubiconBannerAdWrapper.createRequest(account_id, adId, userTargetingInformation);
        // Dimensions are set here, on the request the constructor later reads for the view size;
        // adSize.b is passed first, adSize.a second.
        request.setAdDimensionParams(adSize.b, adSize.a);
        return request;
    }

}
