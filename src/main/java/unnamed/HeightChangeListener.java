/*
 * Checks a content view's height before each draw and reports keyboard visibility changes to a
 * listener, comparing the new height with the last one seen and with the room the root view leaves
 * below the content's top.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class HeightChangeListener implements ViewTreeObserver.OnPreDrawListener {
   public final ViewHolder2 viewHolder;
   public final UnaryFunction<KeyboardVisibilityState, UnitResult> listener;
   public int lastHeight;

   public HeightChangeListener(ViewHolder2 viewHolder, UnaryFunction<? super KeyboardVisibilityState, UnitResult> listener) {
      this.viewHolder = viewHolder;
      this.listener = (UnaryFunction<KeyboardVisibilityState, UnitResult>) listener;
      // -1 means no height has been seen yet, so the first measurement is only recorded.
      this.lastHeight = -1;
   }

   @Override
   public final boolean onPreDraw() {
      View contentView = this.viewHolder.contentView;
      boolean changed = false;
      int height = contentView.getHeight();
      int previousHeight = this.lastHeight;
      if(height != previousHeight) {
         if(previousHeight != -1) {
            int top = contentView.getTop();
            // With a root of 1000, top 50 and height 600, the check is 600 < 950, so the content
            // counts as shrunk.
            boolean shrunk = height < this.viewHolder.rootView.getHeight() - top;

            KeyboardVisibilityState state = new KeyboardVisibilityState(shrunk, height, this.lastHeight);
            this.listener.invoke(state);
         }

         this.lastHeight = height;
         changed = true;
      }

      // Returns false when the height changed, which cancels this draw pass.
      return !changed;
   }
}
