/*
 * Dispatch task that carries a state and an index to a controller held through a weak reference.
 * setState and setIndex fill them before dispatch runs, which applies the state and then the
 * index. It does nothing once the controller has been collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class ControllerTask extends DispatchTask {
   /**
    * Weak, so a queued task does not keep the controller reachable.
    */
   public final WeakReference<AbstractPropertyChangeSupport> controllerRef;
   public ControllerState state;
   public int index;

   public ControllerTask(final SessionHelper handler, final AbstractPropertyChangeSupport controller) {
      super(handler);
      this.controllerRef = new WeakReference<>(controller);
   }

   public final void setState(final ControllerState state) {
      this.state = state;
   }

   public final void setIndex(final int index) {
      this.index = index;
   }

   @Override
   public final void dispatch() {
      AbstractPropertyChangeSupport controller = this.controllerRef.get();
      if (controller != null) {
         controller.applyState(this.state);
         controller.applyIndex(this.index);
      }
   }
}
