package unnamed;

public class MenuLayout extends ContentLayout {
   public MenuLayout(LayoutBuilder viewFactory, MenuLayoutSettings viewModel) {
      // Centered settings fit the menu image centered; otherwise it is fitted left and centered
      // vertically.
      super(new ImageElement(viewFactory.createImage(Images.MENU, viewModel.isCentered() ? ScaleMode.FitCenter : ScaleMode.FitLeftCenter, ImageQuality.High), "Menu"));
   }
}
