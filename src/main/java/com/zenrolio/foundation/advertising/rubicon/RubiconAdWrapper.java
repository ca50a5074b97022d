/*
 * Owns one ad view and the request parameters built for it, both fixed at construction. Callers
 * attach a listener, call load to send the stored request, place getView in a layout, and call
 * destroyView when they are done.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.zenrolio.foundation.layout.Size;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMAdView;
import com.syrodex.sdk.RFMAdViewListener;

public class RubiconAdWrapper {
    /**
     * size is in dp: width and height are truncated to int and then converted to pixels for the
     * layout, so 320 dp at density 2.0 gives 640 px.
     */
    public RubiconAdWrapper(Activity context, String rubiconNetworkId, String rubiconZoneId, Size size) {
        // create rfmAdView
        rubiconView = new RFMAdView(context);

        // Set ad view layout params
        rubiconView.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int)size.width, 
                                context.getResources().getDisplayMetrics()), 
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int)size.height,
                                        context.getResources().getDisplayMetrics())));

        // set ad parameters
        rubiconRequestParams = new RFMAdRequest();
        rubiconRequestParams.setRFMParams(SERVER_NAME, rubiconZoneId, rubiconNetworkId);
        // The request gets the unconverted dp size, while the layout above uses pixels.
        rubiconRequestParams.setAdDimensionParams(size.width, size.height);
    }
    
    public void setViewListener(RFMAdViewListener listener) {
        rubiconView.setRFMAdViewListener(listener);
    }
    
    public void load() {
        // Each load reuses the same request object built in the constructor.
        rubiconView.requestRFMAd(rubiconRequestParams);
    }
    
    public RFMAdView getView() {
    	return rubiconView;
    }
    
    public void destroyView() {
    	rubiconView.rfmAdViewDestroy();
    }
    
    private final RFMAdView rubiconView;
    private final RFMAdRequest rubiconRequestParams;

    /**
     * Sent as the server parameter of every request.
     */
    private final static String SERVER_NAME = "http://mrp.rubiconproject.com/";
}
