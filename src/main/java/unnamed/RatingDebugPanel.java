/*
 * Debug-menu callbacks for the in-app rating feature: a boolean preference toggle, a click that
 * shows the current rating state in a dialog, and a tab configurer that makes carousel tabs
 * non-clickable. The click handler reads the rating config from the application, which must
 * implement RatingConfigProvider. It then combines a fresh policy evaluation, stored counters and
 * the current session count into one message. Two static helpers hash a double and rethrow with a
 * composed message.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingAlgorithmParams;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.view.UserReviewsCarousel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class RatingDebugPanel implements DebugMenu.PreferenceChangeListener, DebugMenu.PreferenceClickListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Folds the 64-bit IEEE pattern by XORing its high half into its low half and keeping the low
     * 32 bits, the same formula as Double.hashCode. For 1.0 the bits 0x3FF0000000000000 give
     * 0x3FF00000.
     */
    public static int hashDouble(double value) {
        long bits = Double.doubleToLongBits(value);
        return (int) (bits ^ bits >>> 32);
    }

    public static void throwWithContext(String prefix, Object first, Object second, Throwable cause) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        // Never returns normally. The message is prefix, first and second joined with no
        // separators.
        throw new RuntimeException(message, cause);
    }

    @Override
    public void onPreferenceChange(FragmentActivity activity, Object obj) {
        // Values that are not Boolean are ignored and the toggle stays unchanged.
        if (obj instanceof Boolean) {
            Boolean manual = (Boolean) obj;
            DebugMenu.debugToggle.setValue(DebugMenu.instance, DebugMenu.delegatedProperties[7], manual.booleanValue());
        }
    }

    @Override
    public void onPreferenceClick(FragmentActivity activity, Preference preference) {
        preference.getClass();
        BaseApplication application = BaseApplication.getInstance();
        RatingConfigProvider provider;
        if (application instanceof RatingConfigProvider) {
            provider = (RatingConfigProvider) application;
        } else {
            provider = null;
        }
        RatingConfig config;
        if (provider != null) {
            config = provider.getRatingConfig();
        } else {
            config = null;
        }
        // Either the application does not implement RatingConfigProvider or it returned null. The
        // notice is posted to the main looper and no dialog is built.
        if (config == null) {
            BaseApplication app = BaseApplication.getInstance();
            new Handler(Looper.getMainLooper()).post(new ShowMessageTask(app, "Application does not implement RatingConfigProvider", 0));
            return;
        }
        PrefsStore prefsStore = new PrefsStore(config.storage);
        EmpowerRatingAlgorithmParams param = config.algorithmParams;
        RatingDecision evaluate = new RatingPolicy(config, null, null, null, 14, null).evaluate();
        int sessionCount = BaseApplication.getInstance().startupController.getSessionCount();
        Long days;
        if (prefsStore.hasLastShownDate()) {
            // Counts whole days since the last show, truncated. 86400000 is the number of
            // milliseconds in a day, so a show 36 hours ago gives 1.
            days = (System.currentTimeMillis() - prefsStore.getLastShownDate().getTime()) / 86400000L;
        } else {
            days = null;
        }
        int attempt = evaluate.attempt;
        // An attempt of -1 means the evaluation picked no attempt.
        String attemptLabel = attempt == -1 ? "no attempt" : StringConcat.appendInt(attempt, "attempt ");
        String retryAttempts = CollectionUtils.joinToString(param.retryLadder, null, null, null, new LadderStepFormatter(), 31);
        // The first-request line only repeats the thirdSessionFirst flag; it is not worked out
        // from the counters above.
        String message = new StringBuilder().append("Would show now: " + evaluate.shouldShow + " (" + attemptLabel + ")").append("\n\n")
                .append("Rating given: " + prefsStore.getRating()).append('\n').append("User choice: " + prefsStore.getUserChoice()).append('\n')
                .append("Shown: " + prefsStore.store.getInt(0, "RATING_SHOW_COUNT") + " time(s)").append('\n')
                .append(days == null ? "Last shown: never" : "Last shown: session " + prefsStore.getLastShownSession() + ", " + days + " day(s) ago")
                .append('\n').append("Current session: " + sessionCount).append('\n').append("Attempts used: " + prefsStore.getAttemptsUsed())
                .append("\n\n").append("First request: ".concat(config.thirdSessionFirst ? "3rd session" : "5th session + 2 days"))
                .append('\n').append("Retry ladder: ".concat(retryAttempts)).append('\n').append("Then every " + param.repeatIntervalDays + " days")
                .toString();
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity).setTitle("Rating state").setMessage(message).setPositiveButton("OK", null).show();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        DelegatedProperty<Object>[] properties = UserReviewsCarousel.delegatedProperties;
        tab.getClass();
        // Every tab view is made non-clickable, whatever its position.
        tab.view.setClickable(false);
    }
}
