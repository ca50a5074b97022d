/*
 * Gives onAnimationStart, onAnimationEnd and onAnimationCancel empty bodies so subclasses override
 * only what they need.
 */
package unnamed;

public class NoOpAnimationListener implements AnimationListener {
   @Override
   public void onAnimationCancel() {
   }

   @Override
   public void onAnimationEnd() {
   }

   @Override
   public void onAnimationStart() {
   }
}
