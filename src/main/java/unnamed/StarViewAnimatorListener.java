/*
 * Clears a StarView's animating flag when an animation ends; start, repeat and cancel are ignored.
 * On Android a cancelled animator also reports its end, so a cancel still resets the flag.
 */
package unnamed;

import android.animation.Animator;

import com.zenrolio.foundation.android.userinteraction.rating.StarView;

public final class StarViewAnimatorListener implements Animator.AnimatorListener {
   public final StarView starView;

   public StarViewAnimatorListener(StarView starView) {
      this.starView = starView;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.starView.setAnimating(false);
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }
}
