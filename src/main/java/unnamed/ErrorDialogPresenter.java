/*
 * Shows a non-cancelable error dialog saying the device is not supported, with Cancel and Contact
 * support buttons. The last dialog is kept in a field, so calling show while it is visible does
 * nothing. Each time a new dialog is created, the error string and the third analytics event are
 * passed to AppHooks before it appears.
 */
package unnamed;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zenrolio.calculator.droidphone.R;

public class ErrorDialogPresenter implements FragmentTransitionListener {
    public final AppHooks errorReporter;
    /**
     * Holds the most recently built dialog and stays null until the first show.
     */
    public AlertDialog dialog;

    public ErrorDialogPresenter(AppHooks error) {
        this.errorReporter = error;
    }

    @Override
    public final void show(FragmentActivity fragment, AnalyticsEvent analyticsEvent, AnalyticsEvent analyticsEvent2, AnalyticsEvent analyticsEvent3, String error) {
        Dialog dialogVar = this.dialog;
        // A new dialog is built only when none exists or the previous one is no longer showing,
        // which prevents stacked dialogs.
        if (dialogVar == null || !dialogVar.isShowing()) {
            this.dialog = new AlertDialog.Builder(fragment).create();
            this.dialog.setOnShowListener(new DialogTypefaceListener(this));
            this.dialog.setCancelable(false);
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setTitle(fragment.getString(R.string.error_dialog_title));
            this.dialog.setMessage(fragment.getString(R.string.error_dialog_text_device_not_supported));
            // -2 and -1 are the platform's negative and positive button identifiers.
            this.dialog.setButton(-2, fragment.getString(android.R.string.cancel), new DialogDismissListener(this, analyticsEvent, fragment));
            this.dialog.setButton(-1, fragment.getString(R.string.error_dialog_contact_support), new ErrorReportClickListener(this, analyticsEvent2, fragment, error));
            AppHooks error2 = this.errorReporter;
            // Reporting happens before the dialog is shown. A null error or a null analyticsEvent3
            // is skipped on its own.
            if (error != null) {
                error2.trackEvent(error);
            }
            if (analyticsEvent3 != null) {
                error2.registerService(analyticsEvent3);
            }
            this.dialog.show();
        }
    }
}
