/*
 * Runs one of several unrelated deferred actions, chosen by an integer type code fixed at
 * construction, on a single target object. Each case casts the target to the type it expects and
 * then either calls one method on it or runs a short sequence. Callers must pair each code with a
 * target of the matching type.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.c_2;
import androidx.core.app.d_2;
import androidx.core.app.e_2;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;
import com.zenrolio.foundation.android.advertising.diagnostics.AdDiagnosticsLogger;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdUnitFactory;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialWaterfallItem;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView;
import com.unity3d.ads.IUnityAdsInitializationListener;

import completion.CompletionListener;
import loaders.LoaderRegistry;
import streams.StreamUtils;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class b_2 implements Runnable {
    /**
     * Selects the case in run; any value outside 0 to 7 falls to the default case.
     */
    public final int c;
    /**
     * Cast inside run to the type its case expects; a mismatched target throws ClassCastException
     * there.
     */
    public final Object d;

    public b_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                ((ComponentActivity) this.d).invalidateMenu();
                return;
            // Recreates the activity unless it is already finishing.
            case 1:
                Activity activity = (Activity) this.d;
                int compatState = androidx.core.app.b_2.b;
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    boolean recreated = false;
                    // On API 28 and above, the plain recreate is used with no reflection.
                    if (sdk >= 28) {
                        Class<?> reflectedClass = androidx.core.app.g_2.a;
                        activity.recreate();
                        recreated = true;
                    } else {
                        Class<?> reflectedClass = androidx.core.app.g_2.a;
                        boolean isApi26Or27 = sdk == 26 || sdk == 27;
                        Method method = androidx.core.app.g_2.f;
                        // On API 26 or 27 the reflected method f must exist; on every API at least
                        // one of the cached members e or d must be non-null, otherwise the plain
                        // recreate below is used.
                        if ((!isApi26Or27 || method != null)
                                && (androidx.core.app.g_2.e != null || androidx.core.app.g_2.d != null)) {
                            try {
                                // A null token or a null thread skips the reflective path and
                                // leaves recreated false.
                                Object token = androidx.core.app.g_2.c.get(activity);
                                if (token != null) {
                                    Object thread = androidx.core.app.g_2.b.get(activity);
                                    if (thread != null) {
                                        Application application = activity.getApplication();
                                        androidx.core.app.g_2.a_2 lifecycleCallbacks = new androidx.core.app.g_2.a_2(activity);
                                        // The callbacks are registered before the recreate, and
                                        // d_2 is posted with the token so it runs on the handler
                                        // after this call returns.
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        Handler handler = androidx.core.app.g_2.g;
                                        handler.post(new d_2(lifecycleCallbacks, token));
                                        try {
                                            if (isApi26Or27) {
                                                // On API 26 or 27 the reflected method is invoked on
                                                // the thread object with the token followed by eight
                                                // fixed arguments, instead of calling recreate.
                                                method.invoke(thread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posting in finally queues e_2 even when the invoke
                                            // or recreate throws; the throw is then swallowed by
                                            // the outer catch.
                                            handler.post(new e_2(application, lifecycleCallbacks));
                                        }
                                        // Set only when no exception escaped, so a failure falls
                                        // through to the plain recreate.
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // Fall back to a plain recreate when the reflective path was not taken or failed.
                    if (!recreated) {
                        activity.recreate();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                InputStream stream = (InputStream) this.d;
                HashMap loaderCache = LoaderRegistry.cache;
                // Closes the stream passed as the target.
                StreamUtils.closeStream(stream);
                return;
            case 3:
                DTBAdMRAIDBannerController.s((DTBAdMRAIDBannerController) this.d);
                return;
            case 4:
                DTBAdMRAIDInterstitialController.f((DTBAdMRAIDInterstitialController) this.d);
                return;
            case 5:
                // Builds a new dispatcher for the waterfall item from its own configuration,
                // settings and showOnly flag, and attaches a load listener that wraps the item.
                InterstitialWaterfallItem interstitialWaterfallItem = (InterstitialWaterfallItem) this.d;
                interstitialWaterfallItem.getClass();
                interstitialWaterfallItem.dispatcher = new InterstitialAdsDispatcher(new InterstitialAdUnitFactory(interstitialWaterfallItem), interstitialWaterfallItem.adConfiguration, AdDiagnosticsLogger.getInstance(), interstitialWaterfallItem.showOnly, interstitialWaterfallItem.adSettings);
                interstitialWaterfallItem.dispatcher.setAdLoadedListener(new c_2(interstitialWaterfallItem));

                // The dispatcher is created and wired even when the item is disabled, but it is
                // started only when the item is enabled.
                if (!interstitialWaterfallItem.disabled) {
                    interstitialWaterfallItem.dispatcher.start();
                    return;
                }
                return;
            case 6:
                CompletionListener listener = (CompletionListener) this.d;
                // A null target is allowed here and simply does nothing.
                if (listener != null) {
                    listener.onComplete();
                    return;
                }
                return;
            case 7:
                ((CrossPromoDrawerPlusAppListView) this.d).requestLayout();
                return;
            default:
                ((IUnityAdsInitializationListener) this.d).onInitializationComplete();
                return;
        }
    }
}
