package unnamed;

/**
 * The side button of the alternate layout's display, and the display content it goes with. The
 * side button opens and closes the history panel.
 */
public class DisplayController {
    public final ImageElement sideButton;
    public SceneItem contentLayout;

    public DisplayController(LayoutBuilder builder, CalculatorViewModelContract viewModel, LayoutFactory layoutFactory, ContentProviderRegistry registry) {
        this.sideButton = new ImageElement(builder.createImage(Images.DISPLAY_SIDE_BUTTON, ScaleMode.FitCenter), "DisplaySideButton");
        ((android.view.View) this.sideButton.getView().getAndroidView()).setOnClickListener(v -> HistoryPanelController.toggle(viewModel, builder, layoutFactory, registry));
    }
}
