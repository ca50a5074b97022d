package unnamed;

/**
 * The DisplayBackground of the alternate layout: the same stretched display background image.
 */
public class DisplayBackgroundView extends DisplayBackgroundWidget {
    public DisplayBackgroundView(LayoutBuilder layoutBuilder) {
        super(layoutBuilder);
    }
}
