/*
 * Runs one of several unrelated deferred UI and startup actions, chosen by an integer type code,
 * on a single target object. Each case casts the target to its expected type, and a mismatch
 * throws ClassCastException. Several cases come from Kotlin lambdas, so they check the captured
 * target with Intrinsics and throw when a lateinit property is still unset.
 */
package androidx.activity;

import android.media.AudioManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.zenrolio.foundation.android.FoundationApplication;
import com.zenrolio.foundation.android.userconsent.ConsentActivity;
import com.zenrolio.foundation.android.userconsent.ConsentAppInfo;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import kotlin.jvm.internal.Intrinsics;
import app.time2.MonotonicClock;
import com.zenrolio.foundation.android.debug.DebugMenu;
import delegates.PropertyDelegate;
import interstitial.LoggingInterstitialAdShowListener;
import logger.Logger;
import reflection.Property;
import startup.AdsStartupTracker;

import java.util.Locale;

public final class h_2 implements Runnable {
    public final int c;
    public final Object d;

    public h_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }

    @Override
    public final void run() {
        // Codes 0 to 6 have explicit cases; any other value runs LoadOperationState.a.
        switch (this.c) {
            case 0:
                ComponentActivity.f holder = (ComponentActivity.f) this.d;
                Runnable runnable = holder.d;
                // The pending runnable runs at most once, because it is cleared after running and
                // a later run finds null.
                if (runnable != null) {
                    runnable.run();
                    holder.d = null;
                    return;
                }
                return;
            case 1:
                Fragment.a((Fragment) this.d);
                return;
            case 2:
                ApsInterstitialActivity apsInterstitialActivity = (ApsInterstitialActivity) this.d;
                int apsState = ApsInterstitialActivity.d_4;
                Intrinsics.checkNotNullParameter(apsInterstitialActivity, "this$0");
                // 0 = visible, 4 = invisible
                apsInterstitialActivity.findViewById(com.amazon.aps.ads.R.id.mraid_close_indicator)
                        .setVisibility(!Intrinsics.areEqual(apsInterstitialActivity.a(), Boolean.TRUE) ? 0 : 4);
                return;
            case 3:
                LoggingInterstitialAdShowListener loggingInterstitialAdShowListener = (LoggingInterstitialAdShowListener) this.d;
                Logger log = LoggingInterstitialAdShowListener.log;
                loggingInterstitialAdShowListener.getClass();
                try {
                    // The enabled flag takes the current music-active state of the audio service;
                    // any exception is logged and leaves enabled unchanged.
                    loggingInterstitialAdShowListener.enabled = ((AudioManager) loggingInterstitialAdShowListener.androidContext.getSystemService("audio")).isMusicActive();
                    return;
                } catch (Exception e) {
                    loggingInterstitialAdShowListener.analytics.logException(e);
                    return;
                }
            case 4:
                Runnable action = (Runnable) this.d;
                // The timing report is a debug-only side step, and the wrapped action runs in
                // every case.
                if (DebugMenu.enabled) {
                    PropertyDelegate startupAdsPref = DebugMenu.startupAdsPref;
                    Property<Object> property = DebugMenu.properties[4];
                    // The reported flag limits the report to the first run with the preference on.
                    // For example, startTime 1000 and a clock reading of 1850 give "Ads stack
                    // initialization took 850 ms", which is reported and added as a title under
                    // the performance category.
                    if (((Boolean) startupAdsPref.getValue(DebugMenu.INSTANCE, property)).booleanValue() && !AdsStartupTracker.reported) {
                        AdsStartupTracker.reported = true;
                        long monotonicMillis = MonotonicClock.monotonicMillis() - AdsStartupTracker.startTime;
                        String format = String.format(Locale.getDefault(), "Ads stack initialization took %d ms", Long.valueOf(monotonicMillis));
                        AdsStartupTracker.report(FoundationApplication.getInstance(), format);
                        DebugMenu.MenuCategory menuCategory = DebugMenu.performanceCategory;
                        Intrinsics.checkNotNullParameter(menuCategory, "category");
                        Intrinsics.checkNotNullParameter(format, "title");
                        DebugMenu.addTitledItem(menuCategory, format, null, null);
                    }
                }
                action.run();
                return;
            case 5:
                ConsentActivity consentActivity = (ConsentActivity) this.d;
                ConsentActivity.Companion companion = ConsentActivity.Companion;
                Intrinsics.checkNotNullParameter(consentActivity, "this$0");
                // Passes the app's privacy email and the localized privacy string to n_2.v.
                androidx.appcompat.widget.n_2.v(consentActivity, ((ConsentAppInfo) consentActivity.appInfo.getValue()).privacyEmail, consentActivity.getResources().getString(com.zenrolio.foundation.android.userconsent.R.string.localization_privacy), null);
                return;
            case 6:
                TestSuiteActivity testSuiteActivity = (TestSuiteActivity) this.d;
                int testSuiteState = TestSuiteActivity.f;
                Intrinsics.checkNotNullParameter(testSuiteActivity, "this$0");
                com.ironsource.mediationsdk.testSuite.e.b_2 wrapper = testSuiteActivity.d;
                if (wrapper == null) {
                    // The lateinit wrapper is still unset, so a Kotlin uninitialized-property
                    // exception is thrown; the same applies to the container checks below.
                    Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                    throw null;
                } else if (wrapper.c.getParent() == null) {
                    ViewGroup viewGroup = testSuiteActivity.c;
                    if (viewGroup != null) {
                        com.ironsource.mediationsdk.testSuite.e.b_2 wrapper2 = testSuiteActivity.d;
                        if (wrapper2 != null) {
                            // Removes the wrapper's b view from the container, then adds its c
                            // view filling the container (-1 is MATCH_PARENT), and then calls a()
                            // on the wrapper.
                            viewGroup.removeView(wrapper2.b);
                            ViewGroup viewGroup2 = testSuiteActivity.c;
                            if (viewGroup2 != null) {
                                com.ironsource.mediationsdk.testSuite.e.b_2 wrapper3 = testSuiteActivity.d;
                                if (wrapper3 != null) {
                                    viewGroup2.addView(wrapper3.c, new RelativeLayout.LayoutParams(-1, -1));
                                    com.ironsource.mediationsdk.testSuite.e.b_2 wrapper4 = testSuiteActivity.d;
                                    if (wrapper4 != null) {
                                        wrapper4.a();
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                LoadOperationState.a((LoadOperationState) this.d);
                return;
        }
    }
}
