/*
 * Keeps back callbacks in a copy-on-write list, each of which may be paired with a lifecycle
 * cancellable in a map. removeCallback drops the callback from both, cancels its lifecycle
 * observer if one was stored, and then always runs the fallback runnable.
 */
package unnamed;

import androidx.lifecycle.e;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OnBackPressedDispatcher2 {
   public final Runnable fallbackRunnable;
   /**
    * Copy-on-write, so a thread that is iterating sees a snapshot that removals do not affect.
    */
   public final CopyOnWriteArrayList<BackCallback> callbacks = new CopyOnWriteArrayList<>();
   public final HashMap cancellables = new HashMap<>();

   public OnBackPressedDispatcher2(Runnable fallbackRunnable) {
      this.fallbackRunnable = fallbackRunnable;
   }

   public final void removeCallback(BackCallback callback) {
      this.callbacks.remove(callback);
      LifecycleCancellable cancellable = (LifecycleCancellable)this.cancellables.remove(callback);
      if (cancellable != null) {
         cancellable.cancel();
      }

      this.fallbackRunnable.run();
   }

   /**
    * Registers its observer with the lifecycle through a(observer) as soon as it is constructed;
    * cancel undoes this through c(observer).
    */
   public static final class LifecycleCancellable {

      public final e lifecycle;
      public androidx.lifecycle.i observer;

      public LifecycleCancellable(final e lifecycle, final androidx.lifecycle.i observer) {
         this.lifecycle = lifecycle;
         this.observer = observer;
         lifecycle.a(observer);
      }

      public final void cancel() {
         this.lifecycle.c(this.observer);
         // Cleared so the cancellable no longer holds on to the observer.
         this.observer = null;
      }
   }
}
