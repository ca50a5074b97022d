package unnamed;

import android.media.AudioManager;
import android.os.Handler;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;

public class InterstitialAdShowListener implements OnAdShowListener {
    public static final TaggedLogger LOGGER;
    public final Analytics.Shared analytics = Analytics.Shared.INSTANCE;
    public final com.zenrolio.foundation.android.a app;
    public final InterstitialAdSpec adConfig;
    public final String contextName;
    public boolean adEnabled;
    public long shownAtMillis;

    static {
        LOGGER = LogFactory.getLogger("LoggingInterstitialAdShowListener");
    }

    public InterstitialAdShowListener(String contextName, InterstitialAdSpec adConfig) {
        this.contextName = contextName;
        this.adConfig = adConfig;
        app = com.zenrolio.foundation.android.a.g();
    }

    @Override
    public final void onDisplay(AdInfo info) {
        // %08X prints the ad info's hash code as eight hex digits, so 255 appears as 000000FF.
        LOGGER.log("Displaying interstitial '%s' (%08X)", new Object[]{contextName, info.hashCode()});
        // onDismiss subtracts this from its own clock reading, so it relies on onDisplay having
        // run first.
        shownAtMillis = System.currentTimeMillis();

        String nameField = info.getName();
        String eventName = adConfig.isPoststitial() ? "PoststitialAdsDisplay" : "InterstitialAdsDisplay";
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(eventName, new Property[]{PropertyFactory.create(Property.Companion, "provider", nameField, null),
                new Property("context", contextName, null),
                new Property("type", EventTypeFormatter.format(adConfig.getAdUnitId()), null)});
        Analytics.Shared.getLogger().logEvent(analyticsEvent);

        boolean hasMusicPlaying = false;
        // If the music check fails, the error is logged and playback is treated as silent, so the
        // delayed action is still posted.
        try {
            hasMusicPlaying = ((AudioManager) app.getSystemService("audio")).isMusicActive();
        } catch (Exception exc) {
            analytics.logError(exc);
        }

        if (!hasMusicPlaying) {
            // new Handler() binds to the calling thread's looper and throws if that thread has
            // none. The action runs one second later.
            new Handler().postDelayed(new DelayedListenerAction(this, 0), 1000L);
        }
    }

    @Override
    public void onDismiss(AdInfo info) {
        LOGGER.log("Dismissed interstitial '%s' (%08X)", new Object[]{contextName, info.hashCode()});
        long timeShown = System.currentTimeMillis() - shownAtMillis;

        String nameField = info.getName();
        String eventName = adConfig.isPoststitial() ? "PoststitialAdsDismiss" : "InterstitialAdsDismiss";
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(eventName, new Property[]{PropertyFactory.create(Property.Companion, "provider", nameField, null),
                new Property("context", contextName, null),
                new Property("type", EventTypeFormatter.format(adConfig.getAdUnitId()), null),
                new Property("timeRange", TimeRangeFormatter.format(timeShown, TimeRangeFormatter.TimeRangeUnit.AD_DURATION), null),
                new Property("enabled", Boolean.valueOf(adEnabled), null)});
        Analytics.Shared.getLogger().logEvent(analyticsEvent);
    }

    @Override
    public void onError(String reason, AdInfo info) {
        // Errors are only logged locally; no analytics event is sent.
        LOGGER.log("Error in interstitial '%s' (%08X)", new Object[]{contextName, info.hashCode()});
    }
}
