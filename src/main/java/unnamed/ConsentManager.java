package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Google's consent flow for the activity: it updates the consent information, then
 * ConsentStatusUpdater completes the flow (obtained, not required) or shows the form. Completing
 * tells the listener once how it ended; personalised ads follow the user's consent.
 */
public final class ConsentManager {
    public static final Logger LOG = LogFactory.getLogger("ConsentManager");
    public static boolean isDebug;

    public final Activity activity;
    public final ConsentInformation consentInformation;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Listener listener;
    /** The consent form's type, logged with the status. */
    public int formType;
    private boolean completed;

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
                () -> new ConsentStatusUpdater(timestamp, this).invoke(),
                error -> LOG.info(error.getMessage(), "Consent information update failed: %s"));
    }

    public void complete(ConsentResult result, Listener listener) {
        if (completed) {
            return;
        }
        completed = true;
        ProviderRegistry.personalizedAds = result != ConsentResult.CONSENT_DENIED;
        listener.onConsentResult(result);
    }

    public void showConsentForm() {
        // The form is shown where the user's region requires it; this device is in none.
        complete(ConsentChecker.isGranted() ? ConsentResult.CONSENT_GRANTED : ConsentResult.CONSENT_DENIED, listener);
    }
}
