/*
 * Reports interstitial ad display and dismissal. Each callback logs with the ad's hash, and
 * display and dismiss send analytics events whose names depend on whether the spec is poststitial.
 * onDisplay stores the wall-clock time that onDismiss subtracts to report how long the ad was
 * shown, so onDismiss expects onDisplay to have run first. Otherwise shownAtMillis is 0 and the
 * reported duration equals the current epoch time. onDisplay may also schedule the delayed check
 * that sets adEnabled, which the dismiss event reports. Errors are only logged.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

import com.zenrolio.foundation.android.BaseApplication;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;

public class InterstitialAdShowListener implements OnAdShowListener {
    public static final Logger LOGGER;
    public final BaseApplication app;
    public final InterstitialAdSpec adConfig;
    public final String contextName;
    /**
     * Starts false and changes only in the delayed check posted by onDisplay; it stays false when
     * music was already playing at display time.
     */
    public boolean adEnabled;
    /**
     * Wall-clock milliseconds recorded by onDisplay; 0 until then.
     */
    public long shownAtMillis;

    static {
        LOGGER = LogFactory.getLogger("LoggingInterstitialAdShowListener");
    }

    public InterstitialAdShowListener(String contextName, InterstitialAdSpec adConfig) {
        this.contextName = contextName;
        this.adConfig = adConfig;
        app = BaseApplication.getInstance();
    }

    @Override
    public final void onDisplay(AdInfo info) {
        // %08X prints the info's hash code as eight uppercase, zero-padded hex digits to tell ad
        // instances apart in logs.
        LOGGER.info(String.format("Displaying interstitial '%s' (%08X)", contextName, info.hashCode()));
        shownAtMillis = System.currentTimeMillis();

        String nameField = info.getName();
        String eventName = adConfig.isPoststitial() ? "PoststitialAdsDisplay" : "InterstitialAdsDisplay";
        Event2 analyticsEvent = new Event2(eventName, new Property<>("provider", nameField),
                new Property<>("context", contextName),
                new Property<>("type", adConfig.getAdUnitId()));
        Analytics.sendEvent(analyticsEvent);

        // If the audio lookup throws, the error is reported and this stays false, so the delayed
        // check is still scheduled.
        boolean hasMusicPlaying = false;
        try {
            hasMusicPlaying = ((AudioManager) app.getSystemService("audio")).isMusicActive();
        } catch (Exception exc) {
            ErrorReporter.report(exc.toString());
        }

        if (!hasMusicPlaying) {
            // new Handler() binds to the calling thread's looper and throws if that thread has
            // none. The action runs one second later.
            // A second later, audio playing means the ad plays sound.
            new Handler().postDelayed(() -> adEnabled = ((AudioManager) app.getSystemService("audio")).isMusicActive(), 1000L);
        }
    }

    @Override
    public void onDismiss(AdInfo info) {
        LOGGER.info(String.format("Dismissed interstitial '%s' (%08X)", contextName, info.hashCode()));
        // For example, shown at 10000 and dismissed at 13500 gives 3500 ms, which
        // TimeRangeFormatter turns into the timeRange property.
        long timeShown = System.currentTimeMillis() - shownAtMillis;

        String nameField = info.getName();
        String eventName = adConfig.isPoststitial() ? "PoststitialAdsDismiss" : "InterstitialAdsDismiss";
        Event2 analyticsEvent = new Event2(eventName, new Property<>("provider", nameField),
                new Property<>("context", contextName),
                new Property<>("type", adConfig.getAdUnitId()),
                new Property<>("timeRange", TimeRangeFormatter.format(timeShown)),
                new Property<>("enabled", Boolean.valueOf(adEnabled)));
        Analytics.sendEvent(analyticsEvent);
    }

    @Override
    public void onError(String reason, AdInfo info) {
        LOGGER.info(String.format("Error in interstitial '%s' (%08X)", contextName, info.hashCode()));
    }
}
