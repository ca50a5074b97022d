package unnamed;

/**
 * A built screen as the activity drives it: the view model, the view container, the overlays and
 * the layout context, sized by the root of the scene graph.
 */
public class ScreenLayout {
    public final CalculatorViewModelContract viewModel;
    public final ViewContainer viewContainer;
    public final OverlayManager overlays;
    public final GestureHandler gestureHandler;
    public final LayoutContext layoutContext = new LayoutContext();
    public final LayoutRoot sizeProvider;

    public ScreenLayout(CalculatorViewModelContract viewModel, ViewContainer viewContainer, OverlayManager overlays, GestureHandler gestureHandler) {
        this.viewModel = viewModel;
        this.viewContainer = viewContainer;
        this.overlays = overlays;
        this.gestureHandler = gestureHandler;
        this.sizeProvider = viewContainer.root;
    }

    public final void setSize(ScreenSize size) {
        this.viewContainer.root.setSize(size);
    }

    public final void invalidate() {
        this.viewContainer.root.invalidate();
    }
}
