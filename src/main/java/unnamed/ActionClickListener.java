package unnamed;

import android.content.pm.PackageManager;
import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

import java.util.List;

/**
 * One listener class serves three screens. The id picks the action and the type the target must
 * have: 0 for CalculatorMainActivity, 1 for EmpowerRatingScreen, and anything else for
 * SettingsActivity.
 */
public final class ActionClickListener implements View.OnClickListener {
   public final int id;
   public final BaseSettingsActivity target;

   public ActionClickListener(BaseSettingsActivity target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int id = this.id;
      BaseSettingsActivity target = this.target;
      switch(id) {
      case 0: {
         CalculatorMainActivity activity = (CalculatorMainActivity) target;
         String packageName = activity.findService(CompanionAppInfo.class).getAppPackage();
         // Launch the companion app when installed, otherwise hand over to the install prompt
         try {
            // Throws NameNotFoundException when the package is not installed, which leads to the
            // install prompt.
            activity.getPackageManager().getPackageInfo(packageName, 0);
         } catch (PackageManager.NameNotFoundException e) {
            activity.installPrompt.show();
            return;
         }
         activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(packageName));
         return;
      }
      case 1: {
         EmpowerRatingScreen screen = (EmpowerRatingScreen) target;
         screen.clickFeedback.play();
         List<StarView> stars = screen.getStars();
         // Ratings are one-based, so the first star gives 1. A view not in the list gives 0.
         int rating = stars.indexOf(view) + 1;
         if (screen.selectedRating != rating) {
            screen.selectedRating = rating;
            screen.updateStars();
         }
         screen.getRateButton().setEnabled(true);
         return;
      }
      default: {
         SettingsActivity activity = (SettingsActivity) target;
         // The exit callback runs before the activity finishes.
         activity.exitCallback.onExit();
         activity.finish();
         return;
      }
      }
   }
}
