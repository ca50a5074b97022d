package unnamed;

public class MenuLayout extends ContentLayout {
   public MenuLayout(LayoutBuilder viewFactory, OrientationController orientation) {
      // In landscape the menu image is fitted centered in its own small cell; in portrait it is
      // fitted left and centered vertically across the toolbar.
      super(new ImageElement(viewFactory.createImage(Images.MENU, orientation.isLandscape() ? ScaleMode.FitCenter : ScaleMode.FitLeftCenter, ImageQuality.High), "Menu"));
   }

   /** A tap on the menu image opens or closes the menu, as the menu key does. */
   @Override
   public void attachView(LayoutContext context, ViewHolder<?> menu) {
      ((ScaledImageView) getLayout().getView()).addPreLayoutHandler(context, pressed -> ((MenuToggler) menu).toggle());
   }
}
