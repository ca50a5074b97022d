/*
 * Runs a stored callback when an animation ends, then finds this listener in the host's callback
 * list and sets its slot to null instead of removing it, so the other entries keep their indices.
 */
package unnamed;

import java.util.ArrayList;

public final class AnimationEndListener implements Animations.AnimationEndCallback {
   public final hi1<oz3> callback;
   public final Host host;

   public AnimationEndListener(hi1<oz3> callback, Host host) {
      this.callback = callback;
      this.host = host;
   }

   @Override
   public final void onAnimationEnd() {
      this.callback.invoke();
      ArrayList<Animations.AnimationEndCallback> endCallbacks = this.host.endCallbacks;
      int index = endCallbacks.indexOf(this);
      if (index >= 0) {
         endCallbacks.set(index, null);
      }
   }
}
