/*
 * AdMob custom banner event that serves AT&T ads in a single 320x50 size. For each request it
 * reads the id, secret and category server parameters and builds an ATandTAdWrapper sized to the
 * chosen slot. It attaches a listener adapter to that view and wraps both in an AdRequest, which
 * forwards start, destroy and listener calls to them.
 */
package com.zenrolio.foundation.advertising.att;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.AdMobAdMediator;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.provider.IAdUnitListener;
import com.zenrolio.foundation.android.advertising.b.a.c;
import com.zenrolio.foundation.f.b.f;
import com.zenrolio.foundation.f.b.h;
import com.zenrolio.foundation.i.U;

import org.json.JSONException;
import org.json.JSONObject;

public class ATandTAdmobAdapter extends BaseCustomEventBanner {

    private final static f log = h.a("ATandTAdmobAdapter");

    /**
     * This array is returned whatever the server parameters say, so 320x50 is the only size ever
     * offered.
     */
    public static final U[] CANDIDATE_SIZES = new U[] { ADSIZE_320x50 };

    public ATandTAdmobAdapter()
    {
        super(log);
    }

    @Override
    protected U[] getCandidateSizes(JSONObject serverParameters) {
        return CANDIDATE_SIZES;
    }

    @Override
    protected c createAdRequest(Activity activity,
                                U size,
                                JSONObject serverParameters,
                                U requestedSize) throws JSONException {
        // JSONObject.getString throws JSONException when a key is missing, and the exception
        // propagates out of this method before any view is created.
        String id = serverParameters.getString("id");
        String secret = serverParameters.getString("secret");
        String category = serverParameters.getString("category");

        ATandTAdWrapper aTandTAdWrapper = new ATandTAdWrapper(activity, id, secret, "e97ae03d-c5d9-43c5-8e03-224d295c5ce7", category);
        aTandTAdWrapper.setTag("ATandT Ads");

        AdMobAdMediator.setFixedAdViewLayoutParams(aTandTAdWrapper, size);
        // The adapter installs itself as the view's listener here, so it is in place before start
        // triggers the first load.
        ATandTAdListenerAdapter adListenerAdapter = new ATandTAdListenerAdapter(aTandTAdWrapper);

        return new AdRequest(aTandTAdWrapper, adListenerAdapter);
    }

    private static class AdRequest implements c {

        private final ATandTAdWrapper aTandTAdWrapper;
        private final ATandTAdListenerAdapter adListenerAdapter;

        public AdRequest(ATandTAdWrapper aTandTAdWrapper, ATandTAdListenerAdapter adListenerAdapter) {
            this.aTandTAdWrapper = aTandTAdWrapper;
            this.adListenerAdapter = adListenerAdapter;
        }

        @Override
        public void destroy() {
            aTandTAdWrapper.destroy();
        }

        @Override
        public void handleReceivedAd(com.zenrolio.foundation.android.advertising.b.a.f eventListener) {
            eventListener.onReceivedAd(aTandTAdWrapper);
        }

        @Override
        public void start() {
            aTandTAdWrapper.initOrRefresh();
        }

        @Override
        public void addListener(IAdUnitListener listener) {
            this.adListenerAdapter.addListener(listener);
        }
    }
}
