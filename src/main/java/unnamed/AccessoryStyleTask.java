package unnamed;

public final class AccessoryStyleTask extends RunnableTask {
   public final TransitionItem transitionItem;
   public final PresenterView view;

   public AccessoryStyleTask(TransitionItem transitionItem, PresenterView view) {
      this.transitionItem = transitionItem;
      this.view = view;
   }

   /**
    * Item and view share one animator and both enter the ACTIVE phase before showing. The view
    * must be an AnimatedView, or the cast throws ClassCastException.
    */
   @Override
   public final void doWork() {
      TransitionItem item = this.transitionItem;
      TransitionAnimator animator = item.getAnimator();
      TransitionPhase phase = TransitionPhase.ACTIVE;
      item.enterState(phase, animator);
      PresenterView presenter = this.view;
      AnimatedView animatedView = (AnimatedView)presenter;
      animatedView.attachAnimator(animator);
      animatedView.setPhase(phase);
      animatedView.setPhaseVisible(phase);
      presenter.show();
   }
}
