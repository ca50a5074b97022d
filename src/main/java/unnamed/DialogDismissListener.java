/*
 * Dialog button handler. When an event was given, it hands the event to the presenter's error
 * reporter first. It then finishes the activity on every press, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
   public final FragmentActivity activity;
   public final AnalyticsEvent callback;
   public final ErrorDialogPresenter presenter;

   public DialogDismissListener(ErrorDialogPresenter presenter, AnalyticsEvent callback, FragmentActivity activity) {
      this.presenter = presenter;
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (this.callback != null) {
         this.presenter.errorReporter.registerService(this.callback);
      }

      this.activity.finish();
   }
}
