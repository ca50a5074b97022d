package unnamed;

public final class AccessoryStyleTask extends RunnableTask {
   public final TransitionItem transitionItem;
   public final SceneItem view;

   public AccessoryStyleTask(TransitionItem transitionItem, SceneItem view) {
      this.transitionItem = transitionItem;
      this.view = view;
   }

   /**
    * Item and layer share one size and place: the item keeps them, and the layer is laid out at
    * them and shown.
    */
   @Override
   public final void doWork() {
      TransitionItem item = this.transitionItem;
      Dimensions size = item.getAnimator();
      Position state = item.getFinalState();
      item.enterState(state, size);
      SceneItem layer = this.view;
      layer.setTransform(size);
      layer.moveTo(state);
      layer.setVisibility(Visibility.VISIBLE);
   }
}
