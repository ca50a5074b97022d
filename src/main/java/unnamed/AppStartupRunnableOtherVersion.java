/*
 * Runs one of several startup actions as a Runnable. The constructor fixes kind and data; run
 * switches on kind, casts data to the type that branch expects and hands it on. Kind 1 sets up the
 * app-open ad manager's event adapter, configuration and cross-promo ad, then loads an ad; each
 * other kind passes data to a single call.
 */
package unnamed;

import android.net.Network;

import com.zenrolio.foundation.advertising.admob.appopen.AdMobRemoteConfigAppOpenAdConfiguration;
import com.zenrolio.foundation.advertising.crosspromo.appopen.AppOpenCrossPromoAd;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManager;
import com.inmobi.media.M5;
import com.inmobi.media.P;
import com.inmobi.media.S2;

import java.util.Objects;

/**
 * AppStartupRunnable as another version has it (AppStartupRunnable keeps the app-open set-up,
 * kind 1, without the cross-promo ad).
 * A single Runnable for several startup actions. kind picks the branch, and data must be the class
 * that branch casts to. Any kind without its own case falls to the default branch.
 */
public final class AppStartupRunnableOtherVersion implements Runnable {

    public final int kind;
    public final Object data;

    /**
     * Data comes first, then kind; data of the wrong class for its kind throws ClassCastException
     * only when run is called.
     */
    public AppStartupRunnableOtherVersion(Object obj, int kind) {
        this.kind = kind;
        this.data = obj;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        Object data = this.data;
        switch (kind) {
            case 0:
                final StartupStep self = (StartupStep) data;
                StartupStep.execute(self);
                break;
            case 1: {
                AppOpenAdSetup data2 = (AppOpenAdSetup) data;
                AdLogger logger = AppOpenAdManager.logger;
                AdEventListener listener = data2.eventListener;
                // A null listener throws NullPointerException here, before the event adapter is
                // replaced.
                Objects.requireNonNull(listener);
                AppOpenAdManager.eventAdapter = new AppOpenEventAdapter(listener);
                // The configuration and cross-promo ad are built each time this branch runs, even
                // when the manager is already set up and they go unused.
                AdMobRemoteConfigAppOpenAdConfiguration config = new AdMobRemoteConfigAppOpenAdConfiguration(
                        data2.adUnitProvider.getAdUnitId(), 60, 0, "appopen_id");
                AppOpenCrossPromoAd ad = new AppOpenCrossPromoAd();
                // The flag limits setup to one pass. A later kind-1 run still replaces the event
                // adapter, but keeps the first configuration, ad and callbacks and loads nothing.
                if (!AppOpenAdManager.isInitialized) {
                    AppOpenAdManager.isInitialized = true;
                    AppOpenAdManager.configuration = config;
                    AppOpenAdManager.crossPromoAd = ad;
                    androidx.lifecycle.m.i.getClass();
                    androidx.lifecycle.m.j.f.a(AppOpenAdManager.lifecycleObserver);
                    BaseApplication.getInstance().registerActivityLifecycleCallbacks(AppOpenAdManager.activityCallbacks);
                    AppOpenAdManager.loadAd();
                }
                break;
            }
            case 2:
                M5 m52 = (M5) data;
                M5.b(m52);
                break;
            case 3:
                P.a((NoArgFunction) data);
                break;
            case 4:
                Network network = (Network) data;
                S2.b(network);
                break;
            case 5:
                final StartupProvider startupProvider = (StartupProvider) data;
                startupProvider.process(startupProvider);
                break;
            // Every kind outside 0 to 5 lands here, so data must then be of this branch's type.
            default:
                com.inmobi.media.d4.a((com.inmobi.media.d4) data);
        }
    }
}
