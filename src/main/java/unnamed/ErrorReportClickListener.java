/*
 * Handles a button press on an error dialog. It reports the error when there is one, then builds
 * and sends a support email, then closes the activity. The version mode read from the
 * application's container becomes the report's only subject entry, a localized string becomes its
 * body, and any extra info is appended.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.feedback.EmailSender;

import feedback.FeedbackReport;

import java.util.Collections;
import java.util.List;

public final class ErrorReportClickListener implements DialogInterface.OnClickListener {

   public final ErrorDialogPresenter owner;
   public final AnalyticsEvent errorInfo;
   public final FragmentActivity activity;
   public final String extraInfo;

   public ErrorReportClickListener(
         ErrorDialogPresenter owner,
         AnalyticsEvent errorInfo,
         FragmentActivity activity,
         String extraInfo
   ) {
      this.owner = owner;
      this.errorInfo = errorInfo;
      this.activity = activity;
      this.extraInfo = extraInfo;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      AnalyticsEvent event = this.errorInfo;
      // A null event skips only the reporting step; the email is still built and sent.
      if (event != null) {
         this.owner.errorReporter.registerService(event);
      }

      Logger logger = CalculatorApplicationDelegateBase.LOG;
      // Assumes the application is a CalculatorApplicationDelegateBase and the sink is a
      // CalculatorSettings; any other type throws ClassCastException.
      StatsSink statsSink = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container.resolve(StatsSink.class);
      // The mode tag is "FV" for the full version, else "PV", and is the only subject entry.
      String currentMode = ((CalculatorSettings)statsSink).versionInfo.isFullVersion() ? "FV" : "PV";
      int titleId = R.string.error_dialog_email_body;
      String emailBody = this.activity.getString(titleId);
      List subject = Collections.singletonList(currentMode);
      FeedbackReport emailInfo = new FeedbackReport(activity, -1, emailBody, subject, -1);
      String emailBodyExtraInfo = extraInfo;
      String message;
      // Extra info goes after the report on its own line; for example, report R and extra X give
      // "R\nX".
      if (emailBodyExtraInfo != null) {
         message = emailInfo.buildReport() + "\n" + emailBodyExtraInfo;
      } else {
         message = emailInfo.buildReport();
      }

      statsSink.getClass();
      FragmentActivity targetActivity = this.activity;
      // The report's subject is what is passed to EmailSender, together with the built message.
      String to = emailInfo.getSubject();
      EmailSender.send(targetActivity, "support@app.example", to, message);
      // The button index is never read, so every button ends the activity after the email
      // hand-off.
      this.activity.finish();
   }
}
