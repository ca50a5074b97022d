/*
 * Wraps a SceneItem in four margins while visibility, view, events and the visible flag pass
 * straight through to it. Sizes are reported with margins through addMargins. moveTo places the
 * child inside its left and top margins. setTransform scales child and margins together so the
 * margined size meets the request. An axis of zero size gets no margin.
 */
package unnamed;

public class MarginLayoutItem extends SceneNode implements SceneItem {
   public final SceneItem item;
   /**
    * Margins are rescaled in place by setTransform, so they change with every resize.
    */
   public float marginLeft;
   public float marginRight;
   public float marginTop;
   public float marginBottom;
   /**
    * Offset added to the position given to moveTo; starts at Position.ORIGIN.
    */
   public Position position;

   @Override
   public final Position getPosition() {
      return this.position;
   }

   @Override
   public final void setPosition(Position position) {
      this.position = position;
   }

   @Override
   public final void moveTo(Position position) {
      // The given position plus this item's own position is the top-left of the margin box.
      Position offsetPosition = Position.add(position, this.position);
      SceneItem item = this.item;
      Dimensions transform = item.getTransform();
      float width = transform.width;
      // The child is offset by marginLeft and marginTop, each only when its axis is non-zero.
      float x = width == 0.0F ? 0.0F : this.marginLeft;
      float height = transform.height;
      float y = height != 0.0F ? this.marginTop : 0.0F;
      item.moveTo(Position.add(offsetPosition, new Position(x, y)));
   }

   @Override
   public final Dimensions getBounds() {
      return this.addMargins(this.item.getBounds());
   }

   @Override
   public final Dimensions getTransform() {
      return this.addMargins(this.item.getTransform());
   }

   @Override
   public final void setTransform(Dimensions size) {
      SceneItem item = this.item;
      Dimensions bounds = item.getBounds();
      Dimensions margined = this.addMargins(bounds);
      // A zero-height child takes the requested height as its margined height, which makes scaleY
      // come out as 1 below.
      if (margined.height == 0.0F) {
         Analytics.getInstance().log(StringConcat.concat("MARGIN ERROR Error setting margins - Cannot scale margined item of 0 height. (", this.getName(), ")"));
         Analytics.getInstance().logEvent(new AnalyticsEvent("MarginLayoutInvalidHeight"));
         margined = new Dimensions(margined.width, size.height);
      }

      float width = margined.width;
      // The width is only checked for a hidden child, since only that path divides by it. Nothing
      // is scaled then.
      if (width == 0.0F && !item.isVisible()) {
         Analytics.getInstance().log(StringConcat.concat("MARGIN ERROR Error setting margins - Cannot scale margined item of 0 width. (", this.getName(), ")"));
         Analytics.getInstance().logEvent(new AnalyticsEvent("MarginLayoutInvalidWidth"));
         ErrorLog.report(StringConcat.concat("Cannot scale margined item of 0 width. (", this.getName(), "), value = ", String.valueOf(size)));
      } else {
         float height = margined.height;
         float scaleY;
         if (height == 0.0F) {
            scaleY = 1.0F;
         } else {
            scaleY = size.height / height;
         }

         float scaleX;
         // A visible child scales uniformly by scaleY and ignores the requested width.
         if (item.isVisible()) {
            scaleX = scaleY;
         } else {
            scaleX = size.width / width;
         }

         this.marginRight *= scaleX;
         this.marginLeft *= scaleX;
         this.marginTop *= scaleY;
         this.marginBottom *= scaleY;
         // Example: bounds 80x40 with margins 10 left and right and 5 top and bottom give 100x50.
         // A request of 200x100 on a hidden child gives factors 2 and 2, margins 20 and 10, and a
         // child of 160x80, so the margined size is 200x100.
         item.setTransform(new Dimensions(bounds.width * scaleX, bounds.height * scaleY));
      }

   }

   @Override
   public final TransitionItem getView() {
      return this.item.getView();
   }

   @Override
   public final void setView(TransitionItem view) {
      this.item.setView(view);
   }

   @Override
   public final SceneItem scale(float width, float height) {
      this.setTransform(new Dimensions(width, height));
      return this;
   }

   @Override
   public final void reset() {
      BaseLayoutElement.centerOnView(this);
   }

   @Override
   public final void setVisibility(Visibility visibility) {
      this.item.setVisibility(visibility);
   }

   @Override
   public final void dispatch(LayoutEvent event) {
      this.item.dispatch(event);
   }

   @Override
   public final boolean isVisible() {
      return this.item.isVisible();
   }

   @Override
   public final String getName() {
      return StringConcat.concat("margin for ", this.item.getName());
   }

   public final Dimensions addMargins(Dimensions size) {
      float width = size.width;
      // Example: 0x30 with margins 4 left and right and 2 top and bottom gives 0x34.
      float marginedWidth = width == 0.0F ? 0.0F : width + this.marginRight + this.marginLeft;
      float height = size.height;
      float marginedHeight = height != 0.0F ? height + this.marginTop + this.marginBottom : 0.0F;
      return new Dimensions(marginedWidth, marginedHeight);
   }

   @Override
   public final String toString() {
      return BaseLayoutElement.describeLayout(this);
   }

   public MarginLayoutItem(SceneItem item) {
      this.item = item;
      this.position = Position.ORIGIN;
   }
}
