/*
 * Connects an Animator to a suspended continuation. A cancel only marks the run as not finished
 * normally. The end callback, which the platform also delivers after a cancel, detaches the
 * listener and then either resumes or cancels the continuation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorResumeListener extends AnimatorListenerAdapter {
   public final ResumableContinuation continuation;
   public boolean finishedNormally;

   public AnimatorResumeListener(ResumableContinuation continuation) {
      this.continuation = continuation;
      this.finishedNormally = true;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      animator.getClass();
      this.finishedNormally = false;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      animator.getClass();
      // Detaching first means a later run of the same animator cannot call back into this
      // continuation.
      animator.removeListener(this);
      ResumableContinuation continuation = this.continuation;
      if (continuation.isActive()) {
         if (this.finishedNormally) {
            continuation.resumeWith(oz3.a);
         } else {
            continuation.cancel(null);
         }
      }
   }
}
