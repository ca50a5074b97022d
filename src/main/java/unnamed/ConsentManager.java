package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Google's consent flow for the activity: it updates the consent information (a failed update is
 * retried up to four times with backoff, TaskRunnable4 id 1), then
 * ConsentStatusUpdater completes the flow (obtained, not required) or shows the form, whose
 * dismissal ConsentFormCallback hears (a form that fails to show is tried again, up to the third
 * attempt). Completing tells the listener once how it ended; personalised ads follow the user's
 * consent.
 */
public final class ConsentManager {
    public static final Logger LOG = LogFactory.getLogger("ConsentManager");
    public static boolean isDebug;
    /** Set once a form was answered in this process. */
    public static boolean formShown;

    public final Activity activity;
    public final ConsentInformation consentInformation;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Listener listener;
    /** The consent form's type, logged with the status. */
    public int formType;
    /** Where the form shows: at the start of the main screen. */
    public final String placement = "start";
    public boolean loading;
    public ConsentForm pendingForm;
    /** The form attempt: 1 for the first show. */
    public int action;
    /** When the form was requested (elapsed realtime), for the answer's time range. */
    public Long timer;
    private boolean completed;
    /** While set, the consent update is retried with backoff (TaskRunnable4 id 1). */
    public boolean retryPending;
    public int retryCount;

    public interface Listener {
        void onConsentResult(ConsentResult result);
    }

    public ConsentManager(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public void requestConsentUpdate() {
        long timestamp = SystemClock.elapsedRealtime();
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> {
                    retryPending = false;
                    new ConsentStatusUpdater(timestamp, this).invoke();
                },
                error -> {
                    LOG.info(error.getMessage(), "Consent information update failed: %s");
                    // The first failure starts the retries; later ones happen within them.
                    if (!retryPending) {
                        retryPending = true;
                        handler.post(new TaskRunnable4(this, 1));
                    }
                });
    }

    public void complete(ConsentResult result, Listener listener) {
        if (completed) {
            return;
        }
        completed = true;
        ProviderRegistry.personalizedAds = result == ConsentResult.CONSENT_GRANTED || result == ConsentResult.NOT_REQUIRED;
        listener.onConsentResult(result);
    }

    public void showConsentForm() {
        if (loading) {
            return;
        }
        loading = true;
        action++;
        timer = SystemClock.elapsedRealtime();
        ConsentFormCallback callback = new ConsentFormCallback(this, placement, formType);
        UserMessagingPlatform.loadConsentForm(activity, form -> {
            pendingForm = form;
            form.show(activity, callback::invoke);
        }, callback::invoke);
    }

    public void retry() {
        showConsentForm();
    }
}
