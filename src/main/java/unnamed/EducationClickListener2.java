package unnamed;

import android.view.View;

import com.zenrolio.photocalc.education.PhotocalcEducationActivity;

public final class EducationClickListener2 implements View.OnClickListener {
   public final PhotocalcEducationActivity a;
   public final AppHooks b;

   public EducationClickListener2(PhotocalcEducationActivity activity, AppHooks hooks) {
      this.a = activity;
      this.b = hooks;
   }

   @Override
   public final void onClick(View view) {
      PhotocalcEducationActivity activity = this.a;
      activity.settingsViewModel.getValue().trackAction();
      this.b.registerService(AnalyticsEvents.educationScreenTryItClick);
      String placement = activity.getIntent().getStringExtra("extra.placement");
      StorageAccessor subscriptionBehavior = activity.subscriptionBehavior;
      if (subscriptionBehavior != null) {
         subscriptionBehavior.launchSubscription(activity, placement);
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subscriptionBehavior");
         throw null;
      }
   }
}
