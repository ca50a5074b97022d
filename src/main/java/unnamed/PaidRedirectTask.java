/*
 * Looks up, off the main thread, a launch intent for the package that the store source names. Back
 * on the main thread, it fills the given dialog with launch, uninstall and no-thanks buttons and
 * shows it. The launch and no-thanks buttons log an analytics event. The uninstall button hands
 * off to UninstallClickListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.R;

/**
 * Looks off the main thread for the paid app; when it is installed, offers once to open it, with
 * or without uninstalling this app.
 */
public class PaidRedirectTask extends AsyncTask<Void, Void, Intent> {
    public final CalculatorMainActivity activity;
    public final AlertDialog dialog;
    public final SubscriptionHooks subscriptionHooks;
    public final ExtendedHandle preferences;
    public final StatsSource store;

    public PaidRedirectTask(CalculatorMainActivity activity, AlertDialog dialog, SubscriptionHooks subscriptionHooks, ExtendedHandle preferences) {
        this.activity = activity;
        this.dialog = dialog;
        this.subscriptionHooks = subscriptionHooks;
        this.preferences = preferences;
        // Resolved once, when the task is built, so doInBackground only reads it.
        this.store = activity.application.container.resolve(StatsSource.class);
    }

    @Override
    public final Intent doInBackground(Void... params) {
        String paidPackage = this.store.getStoreId();
        // With no store id there is no package to look up, so the result is null and onPostExecute
        // shows nothing.
        if (paidPackage == null || paidPackage.isEmpty()) {
            return null;
        }
        // Null when the paid app is not installed.
        return this.activity.getPackageManager().getLaunchIntentForPackage(paidPackage);
    }

    @Override
    public final void onPostExecute(final Intent launchIntent) {
        // Showing a dialog on an activity that is finishing would attach a window to a screen that
        // is going away, so nothing is shown then.
        if (launchIntent == null || this.activity.isFinishing()) {
            return;
        }
        // Saved before the dialog shows, so the flag is set even if the user dismisses the dialog
        // without pressing a button.
        this.preferences.putBoolean("PaidRedirectShown", true);
        this.dialog.setMessage(this.activity.getString(R.string.mainact_paid_redirect_message));
        this.dialog.setButton(DialogInterface.BUTTON_POSITIVE, this.activity.getString(R.string.mainact_paid_redirect_launch), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                activity.lifecycleTracker.registerService(AnalyticsEvents.paidRedirectLaunch);
                // Tags the intent so the started app can tell the launch came from this redirect.
                launchIntent.putExtra("EXTRA_PAID_REDIRECT", true);
                activity.startActivity(launchIntent);
            }
        });
        // The uninstall listener gets the store id, the store's package name and the dialog
        // itself.
        this.dialog.setButton(DialogInterface.BUTTON_NEUTRAL, this.activity.getString(R.string.mainact_paid_redirect_uninstall),
                new UninstallClickListener(this.activity, this.store.getStoreId(), this.store.getPackageName(), this.dialog));
        this.dialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.activity.getString(R.string.mainact_paid_redirect_no_thanks), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                activity.lifecycleTracker.registerService(AnalyticsEvents.paidRedirectNoThanks);
            }
        });
        this.dialog.show();
    }
}
