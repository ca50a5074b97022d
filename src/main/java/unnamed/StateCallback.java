package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.function.Consumer;

public final class StateCallback implements Consumer<Object> {
   /**
    * 0 adds the drawable to the state list, and 1 (backspace long press) reports analytics and clears the calculator. The
    * constructor used fixes which one.
    */
   public final int kind;
   public final Object target;

   public StateCallback(FractionEntryViewModel target) {
      this.kind = 1;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch(this.kind) {
         case 0:
            Drawable drawable = (Drawable)value;
            ((StateListDrawable)this.target).addState(StateArrays.STATE, drawable);
            return;
         default:
            // The event is reported before the calculator is cleared.
            Analytics.sendEvent(AnalyticsEvents.backspaceLongClick);
            FractionEntryViewModel viewModel = (FractionEntryViewModel)this.target;
            viewModel.calculator.onClear();
            return;
      }

   }

   public StateCallback(StateArrays owner, StateListDrawable target) {
      this.kind = 0;
      this.target = target;
   }
}
