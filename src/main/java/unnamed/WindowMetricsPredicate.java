/*
 * Adapts a split placeholder rule into a window-extensions Predicate that checks parent window
 * metrics.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.extensions.core.util.function.Predicate;

public final class WindowMetricsPredicate implements Predicate {

   public final Context context;
   public final SplitPlaceholderRule rule;


   public WindowMetricsPredicate(SplitPlaceholderRule rule, Context context) {
      this.rule = rule;
      this.context = context;
   }

   @Override
   public final boolean test(Object value) {
      // The argument is cast to WindowMetrics, so any other type throws ClassCastException.
      return this.rule.checkParentMetrics(this.context, (WindowMetrics)value);
   }
}
