package unnamed;

/**
 * The presenter AppServicesModule binds to the screen's precision image: it hands the image the
 * view model whose streams it follows.
 */
public class ImageLayout implements ViewHolder<Object> {
    public final CalculatorViewModelContract viewModel;

    public ImageLayout(CalculatorViewModelContract viewModel) {
        this.viewModel = viewModel;
    }
}
