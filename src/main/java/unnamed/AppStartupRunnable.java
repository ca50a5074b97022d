package unnamed;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.zenrolio.foundation.advertising.admob.appopen.AdMobRemoteConfigAppOpenAdConfiguration;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManager;

import java.util.Objects;

/**
 * A single Runnable for several startup actions. kind picks the branch, and data must be the class
 * that branch casts to. Any kind without its own case falls to the default branch.
 */
public final class AppStartupRunnable implements Runnable {

    public final int kind;
    public final Object data;

    public AppStartupRunnable(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        Object data = this.data;
        // Only the app-open set-up is the app's: kinds 0 and 5 take StartupStep and StartupProvider,
        // which nothing in the project holds, and kinds 2 to 4 and the default are InMobi's own;
        // they are in AppStartupRunnableOtherVersion.
        switch (kind) {
            case 1: {
                AppOpenAdSetup data2 = (AppOpenAdSetup) data;
                Logger logger = AppOpenAdManager.logger;
                AdEventListener listener = data2.eventListener;
                // A null listener throws here, before any field is assigned.
                Objects.requireNonNull(listener);
                // The event adapter is replaced on every run, even when setup has already
                // happened.
                AppOpenAdManager.eventAdapter = new AppOpenEventAdapter(listener);
                AdMobRemoteConfigAppOpenAdConfiguration config = new AdMobRemoteConfigAppOpenAdConfiguration(
                        data2.adUnitProvider.getAdUnitId(), 60, 0, "appopen_id");
                // The cross-promo page (AppOpenCrossPromoAd) waits on its app catalogue
                // (CrossPromoAppOpenApp), layout, texts and icons, which the project does not hold;
                // until it is built no cross-promo ad is set (AppStartupRunnableOtherVersion has the
                // lines that set it).
                // The guard lets setup happen once. Later runs keep the first configuration and
                // cross-promo ad.
                if (!AppOpenAdManager.isInitialized) {
                    AppOpenAdManager.isInitialized = true;
                    AppOpenAdManager.configuration = config;
                    // Configuration is stored before the observers register and the first load
                    // starts.
                    ProcessLifecycleOwner.get().getLifecycle().addObserver(AppOpenAdManager.lifecycleObserver);
                    BaseApplication.getInstance().registerActivityLifecycleCallbacks(AppOpenAdManager.activityCallbacks);
                    AppOpenAdManager.loadAd();
                }
                break;
            }
        }
    }
}
