/*
 * Defers one of seven pieces of work until invoke, chosen by the id given with the target, which
 * each case casts to the type it expects. The cases read a config from an activity's intent, build
 * rating and survey delegates, get a Firebase sessions component from a Context, resolve a
 * ComponentHolder, build a view-model factory, or look up a binding class's bind(View) method. Any
 * throwable, checked or not, leaves invoke unwrapped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsActivity;
import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsConfig;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionViewModel;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity;
import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.util.ArrayList;
import java.util.Arrays;

public final class DeferredProvider implements Function0 {
   public final int id;
   public final Object target;

   public DeferredProvider(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      try {
         Object target = this.target;
         switch (this.id) {
         case 0: {
            Activity activity = (CongratulationsActivity) target;
            Intent intent = activity.getIntent();
            Parcelable parcelable = IntentExtras.getParcelable(intent, "KEY_CONFIG", CongratulationsConfig.class);
            CongratulationsConfig config;
            // A missing KEY_CONFIG is reported and null is returned instead of throwing.
            if (parcelable != null) {
               config = (CongratulationsConfig) parcelable;
            } else {
               ErrorReporter.report("Intent does not contain a parcelable value with the key: KEY_CONFIG.");
               config = null;
            }
            return config;
         }
         case 1: {
            EmpowerRatingScreen screen = (EmpowerRatingScreen) target;
            return new RatingScreenDelegate(screen.getConfig().options);
         }
         case 2:
            return FirebaseSessionsComponent.MainModule.Companion.a((Context) target);
         case 3:
            return ComponentHolder.resolve((ComponentHolder) target);
         case 4: {
            SubscriptionFragment fragment = (SubscriptionFragment) target;
            // One initializer is registered for SubscriptionViewModel, built from the fragment
            // through an InitializerLambda with id 2.
            FactoryBuilder builder = new FactoryBuilder();
            InitializerLambda initializer = new InitializerLambda(fragment, 2);
            KotlinClassReference kotlinClass = Reflections.classOf(SubscriptionViewModel.class);
            TypedInitializer entry = new TypedInitializer<>(KotlinClasses.toJavaClass(kotlinClass), initializer);
            ArrayList initializers = builder.initializers;
            initializers.add(entry);
            TypedInitializer[] entries;
            // toArray already gives a new array; Arrays.copyOf at the same length copies it again,
            // so the factory's array is separate from the builder's list.
            return new InitializerFactory(Arrays.copyOf(entries = (TypedInitializer[]) initializers.toArray(new TypedInitializer[0]), entries.length));
         }
         case 5: {
            SurveyActivity activity = (SurveyActivity) target;
            return new SurveyScreenDelegate(activity.getConfig());
         }
         default:
            // Any other id, negatives included, treats target as a ViewBindingClassHolder;
            // getMethod throws NoSuchMethodException when the class has no public bind(View).
            return ((ViewBindingClassHolder) target).bindingClass.getMethod("bind", View.class);
         }
      } catch (Throwable thrown) {
         // A ClassCastException from a target that does not match its id also passes through here
         // unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as from getMethod) without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
