/*
 * Runs one of two deferred actions picked by kind, on a target cast to the matching type. Kind 0
 * peeks a drawer of the cross-promotion drawer layout at the edge tracked by its drag callback.
 * Any other kind sends pause and stop events for the lifecycle owner held in target, depending on
 * that owner's counters.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.e;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

public final class DrawerAndLifecycleTask implements Runnable {
   public final int kind;
   public final Object target;

   public DrawerAndLifecycleTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         // Peeks the drawer on the dragged edge
         CrossPromotionDrawerLayout.ViewDragCallback callback = (CrossPromotionDrawerLayout.ViewDragCallback)this.target;
         CrossPromotionDrawerLayout layout = callback.this$0;
         // The dragger's o value serves as the peek distance in both position formulas below.
         int peekDistance = callback.dragger.o;
         int gravity = callback.gravity;
         // 3 is the left gravity, 5 the right one
         boolean leftEdge = gravity == 3;
         View drawer;
         int childLeft;
         if (leftEdge) {
            drawer = layout.findDrawerWithGravity(3);
            // For the left drawer, e.g. width 300 and peek 20, childLeft is -280, which leaves 20
            // pixels on screen. For the right drawer it is the layout width minus the peek.
            childLeft = (drawer != null ? -drawer.getWidth() : 0) + peekDistance;
         } else {
            drawer = layout.findDrawerWithGravity(5);
            childLeft = layout.getWidth() - peekDistance;
         }

         // Moves the drawer only while it shows less than the peek position and its lock mode is
         // 0; a drawer already at or past that position is left alone.
         if (drawer != null && (leftEdge && drawer.getLeft() < childLeft || !leftEdge && drawer.getLeft() > childLeft)
               && layout.getDrawerLockMode(drawer) == 0) {
            CrossPromotionDrawerLayout.LayoutParams layoutParams = (CrossPromotionDrawerLayout.LayoutParams)drawer.getLayoutParams();
            callback.dragger.s(drawer, childLeft, drawer.getTop());
            layoutParams.isPeeking = true;
            layout.invalidate();
            // Peeking one side closes the opposite drawer, if there is one, with closeDrawer's
            // second argument set to true.
            View otherDrawer = layout.findDrawerWithGravity(gravity == 3 ? 5 : 3);
            if (otherDrawer != null) {
               layout.closeDrawer(otherDrawer, true);
            }

            // While childrenCanceledTouch stays set, no second cancel is sent to the children.
            if (!layout.childrenCanceledTouch) {
               long now = SystemClock.uptimeMillis();
               // action 3 is ACTION_CANCEL
               MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
               int childCount = layout.getChildCount();
               for (int i = 0; i < childCount; i++) {
                  layout.getChildAt(i).dispatchTouchEvent(cancelEvent);
               }

               cancelEvent.recycle();
               layout.childrenCanceledTouch = true;
            }
         }
         break;
      }
      default: {
         androidx.lifecycle.m owner = (androidx.lifecycle.m)this.target;
         androidx.lifecycle.j registry = owner.f;
         // ON_PAUSE is sent only when b is 0. ON_STOP needs a_4 to be 0 and c to be true, and c is
         // set here when ON_PAUSE goes out.
         if (owner.b == 0) {
            owner.c = true;
            registry.f(e.a.ON_PAUSE);
         }

         if (owner.a_4 == 0 && owner.c) {
            registry.f(e.a.ON_STOP);
            owner.d = true;
         }
      }
      }

   }
}
