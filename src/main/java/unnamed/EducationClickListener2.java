/*
 * Handles the education screen's try-it click. It records the action through the settings view
 * model, sends an analytics event, then starts the subscription flow with the placement passed in
 * the launching intent.
 */
package unnamed;

import android.view.View;

import com.zenrolio.photocalc.education.PhotocalcEducationActivity;

public final class EducationClickListener2 implements View.OnClickListener {
   public final PhotocalcEducationActivity activity;
   public final AppHooks hooks;

   public EducationClickListener2(PhotocalcEducationActivity activity, AppHooks hooks) {
      this.activity = activity;
      this.hooks = hooks;
   }

   @Override
   public final void onClick(View view) {
      PhotocalcEducationActivity activity = this.activity;
      activity.settingsViewModel.getValue().trackAction();
      this.hooks.registerService(AnalyticsEvents.educationScreenTryItClick);
      // If the extra is absent, null is passed on as the placement.
      String placement = activity.getIntent().getStringExtra("extra.placement");
      StorageAccessor subscriptionBehavior = activity.subscriptionBehavior;
      if (subscriptionBehavior != null) {
         subscriptionBehavior.launchSubscription(activity, placement);
      } else {
         // An unset subscriptionBehavior is raised as an uninitialized-property error instead of
         // being skipped.
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subscriptionBehavior");
         throw null;
      }
   }
}
