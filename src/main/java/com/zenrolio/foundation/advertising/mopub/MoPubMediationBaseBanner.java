/*
 * Shared base for the mediated banners. loadBanner checks the local and server extras, fails fast
 * with ADAPTER_CONFIGURATION_ERROR when the helper or the size is missing, and otherwise builds an
 * anonymous e callback that it passes to a_2.a with the log and the Activity. Through that
 * callback the subclass's createAdRequest builds the request, timeouts and a request key come from
 * the server extras, and results are relayed to MoPub's banner listener. The request given to
 * attachAdRequest is kept in currentAdRequest, which handleSoftTimeout and destroy act on.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zenrolio.foundation.advertising.mediation.IAdProviderStatus;
import com.zenrolio.foundation.android.advertising.b.a.c;
import com.zenrolio.foundation.android.advertising.b.a.d;
import com.zenrolio.foundation.android.advertising.b.a.e;
import com.zenrolio.foundation.android.advertising.b.b_2;
import com.zenrolio.foundation.android.advertising.c.a_2;
import com.zenrolio.foundation.f.b.f;
import com.zenrolio.foundation.i.U;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

public abstract class MoPubMediationBaseBanner extends CustomEventBanner {

    /**
     * Public because whoever fills localExtras must store the b_2 helper under this key for
     * loadBanner to proceed.
     */
    public static final String AD_HELPER_KEY = "ad_helper";

    private static final String HARD_TIMEOUT_KEY = "hard_timeout";
    private static final String SOFT_TIMEOUT_KEY = "soft_timeout";

    private static final String AD_WIDTH_KEY = "width";
    private static final String AD_HEIGHT_KEY = "height";

    private final f log;

    /**
     * Protected so subclass listeners can report straight to MoPub; reassigned at the start of
     * each loadBanner.
     */
    protected CustomEventBannerListener mBannerListener;

    private IAdProviderStatus adProviderStatus;
    private d currentAdRequest;

    protected MoPubMediationBaseBanner(f log) {
        this.log = log;
    }

    @Override
    protected void loadBanner(final Context context, CustomEventBannerListener bannerListener,
                              Map<String, Object> localExtras, final Map<String, String> serverExtras) {
        mBannerListener = bannerListener;

        if (!localExtras.containsKey(AD_HELPER_KEY)) {
            log.e("Did not receive expected IMediatedAdHelper for " + getLabel() + "!");
            mBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        final b_2 mediatedAdHelper = (b_2) localExtras.get(AD_HELPER_KEY);
        // Read before the size check so the setCurrentStatus call in that failure path reaches the
        // provider status instead of the log.
        adProviderStatus = mediatedAdHelper.getAdProviderStatus();

        if (!extrasHasSize(serverExtras)) {
            log.e("Did not receive expected width and height for " + getLabel() + "!");
            setCurrentStatus("No ads of appropriate size available.");
            mBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        // Cannot throw here, since extrasHasSize has already parsed both values.
        final int adWidth = Integer.parseInt(serverExtras.get(AD_WIDTH_KEY));
        final int adHeight = Integer.parseInt(serverExtras.get(AD_HEIGHT_KEY));

        e cacheCallback = new e() {

            @Override
            public void onFailedToReceiveAd() {
                mBannerListener.onBannerFailed(MoPubErrorCode.UNSPECIFIED);
            }

            @Override
            public void onReceivedAd(View adPlaceHolder) {
                mBannerListener.onBannerLoaded(adPlaceHolder);
            }

            @Override
            public void onAdapterConfigurationError() {
                mBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            }

            @Override
            public void onAdClicked() {
                mBannerListener.onBannerClicked();
            }

            @Override
            public String getLabel() {
                // Qualified to reach the outer getLabel; an unqualified call would resolve to this
                // method and recurse.
                return MoPubMediationBaseBanner.this.getLabel();
            }

            @Override
            public String getRequestKey() {
                // Server extras that print to the same string give the same key.
                return serverExtras.toString();
            }

            private int getServerExtraInt(String key, int defaultValue) {
                // Only an absent key falls back to the default; a present but non-numeric value
                // throws NumberFormatException.
                return serverExtras.containsKey(key) ? Integer.parseInt(serverExtras.get(key)) : defaultValue;
            }

            @Override
            public int getHardTimeoutSeconds() {
                // 45 seconds when hard_timeout is absent; the soft timeout below defaults to 5.
                return getServerExtraInt(HARD_TIMEOUT_KEY, 45);
            }

            @Override
            public int getSoftTimeoutSeconds() {
                return getServerExtraInt(SOFT_TIMEOUT_KEY, 5);
            }

            @Override
            public c createCacheableAdRequest() {
                // The width and height from the server extras become adSize, while availableSpace
                // comes from the helper, so subclasses see both the declared size and the space on
                // screen.
                return MoPubMediationBaseBanner.this.createAdRequest(context, new U(adWidth, adHeight),
                        serverExtras, mediatedAdHelper.getAvailableSpaceDp());
            }

            @Override
            public void attachAdRequest(d adRequest) {
                // Each attach replaces the previous currentAdRequest without calling d() on it.
                currentAdRequest = adRequest;
                adRequest.a(this, adProviderStatus);
            }

            @Override
            public void handleSoftTimeout() {
                // Destroys only when a request is attached and its f() returns false; destroy then
                // clears currentAdRequest.
                if (currentAdRequest != null && !currentAdRequest.f()) {
                    MoPubMediationBaseBanner.this.destroy();
                }
            }

            @Override
            public void setCurrentStatus(String statusMessage) {
                // Qualified for the same reason as getLabel: without it this method would call
                // itself.
                MoPubMediationBaseBanner.this.setCurrentStatus(statusMessage);
            }
        };

        // context must be an Activity, since the cast throws ClassCastException otherwise.
        a_2.a(log, cacheCallback, (Activity) context);
    }

    protected abstract c createAdRequest(Context context, U adSize,
                                                               Map<String, String> serverExtras,
                                                               U availableSpace);

    protected abstract String getLabel();

    /**
     * Parsing is the check. Example: width "320" and height "50" give true; a missing height makes
     * parseInt(null) throw NumberFormatException, so the result is false.
     */
    protected boolean extrasHasSize(Map<String, String> extras) {
        boolean hasSize = false;

        try {
            Integer.parseInt(extras.get(AD_WIDTH_KEY));
            Integer.parseInt(extras.get(AD_HEIGHT_KEY));
            hasSize = true;
        } catch (NumberFormatException ignored) {
        }

        return hasSize;
    }

    protected void setCurrentStatus(String statusMessage) {
        // Stays null until a loadBanner call finds a helper, so messages before then are logged as
        // errors.
        if (adProviderStatus != null) {
            adProviderStatus.setCurrentStatus(statusMessage);
        } else {
            log.e(statusMessage);
        }
    }

    /**
     * Calls d() on the attached request and clears the field, so a second call does nothing.
     */
    public void destroy() {
        if (currentAdRequest != null) {
            currentAdRequest.d();
            currentAdRequest = null;
        }
    }
}
