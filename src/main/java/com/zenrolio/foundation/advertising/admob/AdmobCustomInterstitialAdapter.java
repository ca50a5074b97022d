/*
 * Implements the Mobile Ads custom-event interstitial contract. It reads an ad unit id from a JSON
 * server-parameter string, loads a Google interstitial with that id, and passes load, open, click
 * and close events on to the mediation listener. Only a successful load callback stores the
 * context, ad and listener, so requestInterstitialAd must finish loading before showInterstitial
 * can do anything. onDestroy clears the stored context and ad, and showInterstitial then returns
 * without showing.
 */
package com.zenrolio.foundation.advertising.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.initialization.ProviderRegistry;

import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmobCustomInterstitialAdapter implements CustomEventInterstitial {
    /**
     * Domain paired with codes 101 (bad server parameters) and 102 (no fill) in every AdError this
     * adapter reports.
     */
    public static final String ERROR_DOMAIN = "com.zenrolio.foundation.advertising.admob";
    private static final int ERROR_INVALID_SERVER_PARAMETERS = 101;
    private static final int ERROR_NO_FILL = 102;
    private Context context;
    private InterstitialAd interstitialAd;
    private CustomEventInterstitialListener customEventInterstitialListener;

    /**
     * Builds a new request for each load. When neither global test mode nor the banner
     * configuration's test-provider flag is set, it attaches an extras bundle for the AdMob
     * adapter with key npa set to "1"; otherwise the request has no extras.
     */
    private static AdRequest createAdRequest() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        if (!ProviderRegistry.testMode && !ProviderRegistry.isTestProvider(AdMobBannerAdUnitConfiguration.class)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }

        return requestBuilder.build();
    }

    @Override
    public void onDestroy() {
        // Clearing the context makes a later showInterstitial stop at its instanceof check,
        // because null is never an Activity.
        context = null;
        interstitialAd = null;
    }

    /**
     * Pause and resume need no work here, so both are empty.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void requestInterstitialAd(
            @NonNull Context context,
            @NonNull CustomEventInterstitialListener customEventInterstitialListener,
            @Nullable String serverParameters,
            @NonNull MediationAdRequest mediationAdRequest,
            @Nullable Bundle customEventExtras
    ) {
        // id stays null when serverParameters is null, and a parse failure resets it to null. A
        // JSON object without "id" yields "", so `{}` fails the same way as null, while
        // `{"id":"abc"}` loads "abc".
        String id = null;

        try {
            if (serverParameters != null) {
                JSONObject serverParameter = new JSONObject(serverParameters);
                id = serverParameter.optString("id", "");
            }
        } catch (JSONException e) {
            id = null;
        }

        if (TextUtils.isEmpty(id)) {
            customEventInterstitialListener.onAdFailedToLoad(new AdError(ERROR_INVALID_SERVER_PARAMETERS, "Id is null or empty", ERROR_DOMAIN));
            return;
        }

        // Captured in locals because the fields are only assigned once an ad arrives. A failed
        // load leaves whatever a previous successful load stored.
        final Context finalContext = context;
        final CustomEventInterstitialListener finalListener = customEventInterstitialListener;
        InterstitialAd.load(context, id, createAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                AdmobCustomInterstitialAdapter.this.context = finalContext;
                AdmobCustomInterstitialAdapter.this.interstitialAd = interstitialAd;
                AdmobCustomInterstitialAdapter.this.customEventInterstitialListener = finalListener;
                finalListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Every load error becomes code 102 "No fill", and the original LoadAdError
                // details are dropped.
                finalListener.onAdFailedToLoad(new AdError(ERROR_NO_FILL, "No fill", ERROR_DOMAIN));
            }
        });
    }

    @Override
    public void showInterstitial() {
        // Showing needs an Activity. With an application context or a cleared context, nothing is
        // shown and the listener gets no callback.
        if (!(context instanceof Activity)) {
            return;
        }

        // The callback is attached just before show. A failure to show is not forwarded to the
        // listener.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                customEventInterstitialListener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            }

            @Override
            public void onAdShowedFullScreenContent() {
                customEventInterstitialListener.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                customEventInterstitialListener.onAdClicked();
            }
        });

        interstitialAd.show((Activity)context);
    }
}
