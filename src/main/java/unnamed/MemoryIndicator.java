package unnamed;

/**
 * The memory indicator of the alternate layout's status line; its view's state shows whether the
 * memory holds a value.
 */
public class MemoryIndicator extends ContentLayout {
    public final TransitionItem state;

    public MemoryIndicator(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.MEMORY_INDICATOR, ScaleMode.FitCenter), "MemoryIndicator"));
        this.state = getLayout().getView();
    }
}
