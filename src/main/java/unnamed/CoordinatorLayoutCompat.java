/*
 * Static helpers: ensureInitialized does nothing, and saveStyleableAttributes forwards to the
 * layout's saveAttributeDataForStyleable, always passing 0 as the default style resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorLayoutCompat {

   public static void ensureInitialized() {
   }

   public static void saveStyleableAttributes(final CoordinatorLayout layout, final Context context, final int[] styleable, final AttributeSet attrs, final TypedArray array, final int defStyleAttr) {
      layout.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, 0);
   }
}
