/*
 * Base scene item that pairs a layout position and an offset with a TransitionItem view that does
 * the drawing; the offset serves as both bounds and transform. The constructor settles a non-null
 * view and a name, then takes the starting offset from the view's animator. reset calls
 * centerOnView, which computes a target from the view's initial state and hands it to moveTo.
 * moveTo then passes it through setPositionOnView, which combines it with the item's position
 * before the view enters that state.
 */
package unnamed;

public abstract class BaseLayoutElement extends SceneNode implements SceneItem {
   public Dimensions offset;
   public Position position;
   public final TransitionItem view;
   public final String name;

   public BaseLayoutElement(TransitionItem view, String name) {
      this.offset = Dimensions.EMPTY;
      this.position = Position.ORIGIN;
      // A missing view becomes an EmptyTransitionItem, so the final view field is never null and
      // later calls on it need no check.
      if (view == null) {
         view = new EmptyTransitionItem();
      }

      this.view = view;
      // The name falls back from the argument to the view's name and then to the empty string, so
      // name is never null.
      String resolvedName = name;
      if (name == null) {
         resolvedName = view.getName();
      }

      if (resolvedName == null) {
         resolvedName = "";
      }

      this.name = resolvedName;
      // A view whose name is empty takes this element's resolved name, keeping both in step.
      if (view.getName().equals("")) {
         view.setName(resolvedName);
      }

      // This replaces the Dimensions.EMPTY set above and does not pass through adjustOffset.
      this.offset = view.getAnimator();
   }

   public static void setPositionOnView(SceneItem item, Position position) {
      Position shifted = Position.add(position, item.getPosition());
      item.getView().enterState(shifted, item.getTransform());
   }

   /**
    * Hook applied by setTransform and so also by scale; here the value passes through unchanged.
    */
   public Dimensions adjustOffset(Dimensions offset) {
      return offset;
   }

   @Override
   public Dimensions getBounds() {
      return this.offset;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final Position getPosition() {
      return this.position;
   }

   @Override
   public final TransitionItem getView() {
      return this.view;
   }

   @Override
   public boolean isVisible() {
      return false;
   }

   @Override
   public void moveTo(Position newPosition) {
      setPositionOnView(this, newPosition);
   }

   @Override
   public final void reset() {
      centerOnView(this);
   }

   @Override
   public final SceneItem scale(float width, float height) {
      Dimensions scale = new Dimensions(width, height);
      this.setTransform(scale);
      return this;
   }

   @Override
   public final void setPosition(Position position) {
      this.position = position;
   }

   @Override
   public void setView(TransitionItem child) {
      this.view.addChild(child);
   }

   @Override
   public void setVisibility(Visibility visibility) {
      this.view.setVisibility(visibility);
   }

   @Override
   public final Dimensions getTransform() {
      return this.offset;
   }

   @Override
   public final void setTransform(Dimensions value) {
      this.offset = this.adjustOffset(value);
   }

   /**
    * A leaf takes no part in scene-graph events; containers pass them on to their children.
    */
   @Override
   public void dispatch(LayoutEvent event) {
   }

   @Override
   public final String toString() {
      return describeLayout(this);
   }

   public static void centerOnView(SceneItem item) {
      // Reapplies the current offset through adjustOffset before moving.
      item.setTransform(item.getTransform());
      Position initial = item.getView().getInitialState();
      Position position = item.getPosition();
      // Position is compared by reference with ORIGIN; any other position is subtracted from the
      // initial state, e.g. initial (10, 5) and position (2, 1) give moveTo (8, 4), which
      // setPositionOnView then combines with the position again through Position.add.
      item.moveTo(position != Position.ORIGIN ? new Position(initial.x - position.x, initial.y - position.y) : initial);
   }

   public static String describeLayout(SceneItem item) {
      return StringConcat.concat(item.getName() == null ? "NoName" : item.getName(), " layout (", item.getClass().getName(), ")");
   }
}
