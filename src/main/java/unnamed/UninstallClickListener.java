/*
 * Handles a dialog click. It logs an analytics event, opens one app with both paid-redirect extras
 * set to true if that app can be launched, and opens the system uninstall screen for a second
 * package. It then closes the dialog if it is still showing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

public final class UninstallClickListener implements DialogInterface.OnClickListener {
    public final CalculatorMainActivity activity;
    public final String launchPackage;
    public final String uninstallPackage;
    public final AlertDialog dialog;

    public UninstallClickListener(CalculatorMainActivity activity, String launchPackage, String uninstallPackage, AlertDialog dialog) {
        this.activity = activity;
        this.launchPackage = launchPackage;
        this.uninstallPackage = uninstallPackage;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CalculatorMainActivity calculatorMainActivity = this.activity;
        calculatorMainActivity.lifecycleTracker.registerService(AnalyticsEvents.paidRedirectUninstall);
        // This is null when the package is not installed or has no launcher activity. In that case
        // only the uninstall screen opens.
        Intent launchIntentForPackage = calculatorMainActivity.getPackageManager().getLaunchIntentForPackage(this.launchPackage);
        if (launchIntentForPackage != null) {
            launchIntentForPackage.putExtra("EXTRA_PAID_REDIRECT", true);
            launchIntentForPackage.putExtra("EXTRA_PAID_REDIRECT_UNINSTALL", true);
            calculatorMainActivity.startActivity(launchIntentForPackage);
        }
        // ACTION_DELETE with a "package:" URI, such as package:org.sample.app, asks the system to
        // uninstall that package.
        calculatorMainActivity.startActivity(new Intent("android.intent.action.DELETE", Uri.parse(String.format("package:%s", this.uninstallPackage))));
        AlertDialog shownDialog = this.dialog;
        // The dialog may be null, or may already have been dismissed.
        if (shownDialog != null && shownDialog.isShowing()) {
            shownDialog.dismiss();
        }
    }
}
