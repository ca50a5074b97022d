package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.zenrolio.foundation.advertising.provider.content.AdsDispatcher;

/**
 * The manager's slot for one interstitial spec: the network unit (adsDispatcher) is created on the
 * first start, for the activity the mediator gives it, and keeps its ad loaded from then on.
 */
public final class InterstitialAdUnit {
    public final InterstitialAdSpec spec;
    public final long createdTime = SystemClock.elapsedRealtime();
    public long startTime;
    public Activity activity;
    public AdsDispatcher adsDispatcher;
    public boolean stopped;

    public InterstitialAdUnit(InterstitialAdSpec spec) {
        this.spec = spec;
    }

    /** Creates the network unit and starts loading, unless the unit was stopped meanwhile. */
    public void startLoading() {
        if (stopped || adsDispatcher != null) {
            return;
        }
        adsDispatcher = spec.createAdUnit(activity, new HandlerExecutionContext());
        adsDispatcher.setExpireSeconds(spec.getExpireSeconds());
        adsDispatcher.start();
    }
}
