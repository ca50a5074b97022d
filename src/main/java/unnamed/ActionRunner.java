/*
 * Runs one of three zero-argument actions on a captured target, chosen by an id fixed at
 * construction. The first returns a descriptor's child serializers, the second reads a math-input
 * extra from an activity's launching intent, and the third logs analytics and shows a subscription
 * notice sheet. Cases 0 and 1 return a value, while the default case works through side effects
 * and returns Unit. Each case casts the target without checking, so the target's runtime type must
 * match the id.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zenrolio.foundation.android.userinteraction.TextValue;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment;
import com.zenrolio.foundation.applicationmanagement.market.BillingPeriod;
import com.zenrolio.photocalc.solution.SolutionActivity;

// Shared lambda body; classId selects which action runs.
public final class ActionRunner implements Function0 {

   /**
    * Any value other than 0 or 1 falls into the subscription branch.
    */
   public final int classId;
   public final Object target;

   public ActionRunner(Object target, int classId) {
      this.classId = classId;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.classId) {
      case 0: {
         // A descriptor without a generated serializer skips straight to the shared empty array.
         GeneratedSerializer serializer = ((GeneratedSerialDescriptor)this.target).generatedSerializer;
         if(serializer != null) {
            KSerializer[] children = serializer.childSerializers();
            if(children != null) {
               return children;
            }
         }

         // Reached when there is no serializer or it reports null children, so callers get an
         // empty array rather than null.
         return SerializerCache.EMPTY_SERIALIZERS;
      }
      case 1: {
         Activity activity = (SolutionActivity)this.target;
         Intent intent = activity.getIntent();
         return IntentExtras.read(intent, "extra.input_math_ml");
      }
      default: {
         SubscriptionFragment fragment = (SubscriptionFragment)this.target;
         // The purchase helper runs before any analytics or dialog work.
         fragment.purchaseHelper.run();
         // The trial-click event is logged only when the current state offers a trial.
         if(((SubscriptionState)fragment.getViewModel().state.getValue()).hasTrial) {
            AnalyticsEvent event = new AnalyticsEvent("SubscriptionScreenHowTrialWorksClick", null, 2, null);
            // An override service wins if set; otherwise the cached instance is used, and one is
            // created and cached on first use.
            AnalyticsService service = AnalyticsService.AnalyticsServiceHolder.override != null ? AnalyticsService.AnalyticsServiceHolder.override : (AnalyticsService.AnalyticsServiceHolder.instance != null ? AnalyticsService.AnalyticsServiceHolder.instance : (AnalyticsService.AnalyticsServiceHolder.instance = new TeaAnalyticsService()));
            service.logEvent(event);
         }

         FragmentActivity activity = fragment.requireActivity();
         // The state is read again here, after the helper and analytics calls have run.
         SubscriptionState state = (SubscriptionState)fragment.getViewModel().state.getValue();
         String notice = SubscriptionNotices.getNotice(state, activity);
         TextValue.Raw title = new TextValue.Raw(notice);
         InteractionDialogConfig.Builder builder = new InteractionDialogConfig.Builder(title);
         ProductInfo product = state.product;
         String message;
         // One-time purchases get the "forever" text. Otherwise a positive trialDays, for example
         // 7, is formatted into the new-subscription text, and zero or negative trial days fall
         // back to the renewal text.
         if(Preconditions.resolveOffer(state, product).period.equals(BillingPeriod.OneTime.INSTANCE)) {
            message = activity.getString(R.string.subscription_notice_forever);
         } else if(Preconditions.resolveOffer(state, product).trialDays > 0) {
            message = activity.getString(R.string.subscription_notice_new, Integer.valueOf(Preconditions.resolveOffer(state, product).trialDays));
         } else {
            message = activity.getString(R.string.subscription_renewal_new);
         }

         builder.message = new TextValue.Raw(message);
         int gotIt = com.zenrolio.foundation.android.localization.R.string.localization_got_it;
         builder.positiveButton = new InteractionDialogButton(new TextValue.Res(gotIt));
         builder.style = InteractionDialog.Style.SHEET;
         // The sheet's vibration and sound follow the fragment's config flags.
         builder.vibrationEnabled = fragment.getConfig().vibrationEnabled;
         builder.soundEnabled = fragment.getConfig().soundEnabled;
         InteractionDialogConfig config = builder.build();
         InteractionDialog.Companion.show(activity, config);
         return Unit.INSTANCE;
      }
      }
   }
}
