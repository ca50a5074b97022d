/*
 * Sets MoPub up as a banner ad source. configure stores the ad unit id and stops early when a
 * check on the configuration class returns true. Otherwise it picks MoPub's log level, queues an
 * initializer that later receives an Activity, and registers the unit factory and view mappings.
 * The initializer starts the MoPub SDK and suspends until the SDK's completion callback runs. That
 * callback applies consent, records an elapsed-time event and resumes the caller.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.HtmlWebView;

import f.e.c.b.j_2;
import f.e.c.c.a0.g_2;
import f.e.c.c.n.d.f_2;
import f.e.c.r.c;

import i.l.d_2;
import i.l.j.a;
import i.l.j.b;
import i.n.c.i_2;

public final class MoPubAdProvider {

    public static final MoPubAdProvider INSTANCE = new MoPubAdProvider();

    /**
     * configure writes this and the SDK configuration reads it, so configure must run before the
     * queued initializer executes. It holds the empty string until then.
     */
    private static String adUnitProxy = "";

    private MoPubAdProvider() {
    }

    static public final void configure(boolean usePersonalizedAds, final String adUnit) {
        i_2.e(adUnit, "adUnit");
        adUnitProxy = adUnit;
        // When this returns true, configure ends here, after adUnitProxy is already stored. It
        // then skips the log level, the initializer and all registrations.
        if (f.e.c.c.n.d.i_2.e(MoPubBannerAdUnitConfiguration.class, usePersonalizedAds)) {
            return;
        }

        if (((g_2) c.f()).j()) {
            MoPubLog.setLogLevel(MoPubLog.LogLevel.DEBUG);
        } else {
            MoPubLog.setLogLevel(MoPubLog.LogLevel.NONE);
        }
        // The initializer runs later with an Activity and a continuation frame. The lambda
        // captures usePersonalizedAds from this configure call.
        f.e.c.c.n.d.i_2.a.c(false, new f.e.c.c.n.d.g_2() {
            @Override
            public Object initialize(Activity object, d_2<? super i.i_2> frame) {
                return moPubAdsInitialize$lambda(usePersonalizedAds, object, frame);
            }
        });

        AdUnitConfiguration.registerProvider(MoPubBannerAdUnitConfiguration.class, MoPubAdUnitFactory.class);
        // Both the wrapper and HtmlWebView are mapped to the same configuration class.
        f_2.registerAdViewMapping(MoPubBannerAdUnitConfiguration.class, MoPubAdWrapper.class);
        f_2.registerAdViewMapping(MoPubBannerAdUnitConfiguration.class, HtmlWebView.class);
        String[] jarFiles = {"com.mopub"};
        f.e.c.c.n.d.i_2.d(MoPubBannerAdUnitConfiguration.class, jarFiles);
    }

    private static Object moPubAdsInitialize$lambda(boolean usePersonalizedAds, Activity object, d_2<? super i.i_2> frame) {
        i.l.i_2 safeContinuation = new i.l.i_2<>(b.b(frame));
        // Taken before initializeSdk so that the reported time spans the whole SDK start.
        final long currentTimeMillis = System.currentTimeMillis();
        MoPub.initializeSdk(object, new SdkConfiguration.Builder(adUnitProxy).build(), new SdkInitializationListener() {

            @Override // com.mopub.common.SdkInitializationListener
            public final void onInitializationFinished() {
                MoPubLog.d(i.n.c.i_2.j("Configure consent with usePersonalizedAds: ", Boolean.valueOf(usePersonalizedAds)));
                PersonalInfoManager manager = MoPub.getPersonalInformationManager();
                // When there is no manager, consent is left untouched.
                if (manager != null) {
                    if (usePersonalizedAds) {
                        manager.grantConsent();
                    } else {
                        manager.revokeConsent();
                    }
                }

                f.e.c.b.i_2 h2 = ((c) c.f()).h();
                String j2 = f.e.c.c.n.d.i_2.a(System.currentTimeMillis() - currentTimeMillis);
                h2.b(new f.e.c.b.c("MoPubAdsInitialize", new j_2("time", j2)));
                // Resumes the caller only after consent is set and the timing event is sent.
                safeContinuation.c(i.i_2.a);
            }
        });
        // Returns COROUTINE_SUSPENDED while the callback has not run yet, and the callback resumes
        // the caller later. If the callback already ran, unit is returned directly.
        Object result = safeContinuation.a();
        if (result == a.COROUTINE_SUSPENDED) {
            i.n.c.i_2.e(frame, "frame");
            return result;
        }
        return i.i_2.a;
    }
}
