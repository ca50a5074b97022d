/*
 * Supplies one SpacerItem scaled to 100 by 100 as its layout; attaching a view does nothing.
 */
package unnamed;

public class DefaultLayoutHolder implements LayoutHost {
   public final SpacerItem layout;

   @Override
   public final SceneItem getLayout() {
      return this.layout;
   }

   @Override
   public final void attachView(LayoutContext parent, ViewHolder<?> holder) {
   }

   public DefaultLayoutHolder() {
      SpacerItem layout = new SpacerItem();
      layout.scale(100.0F, 100.0F);
      this.layout = layout;
   }
}
