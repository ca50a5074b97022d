package unnamed;

/**
 * Layer widget showing an image stretched with FitXy under the DISPLAY_BACKGROUND key. It offers
 * DEFAULT_BACKGROUND as its fallback type.
 */
public class DisplayBackgroundWidget extends LayerWidget implements BackgroundProvider {
    public static final Key type = WidgetKeys.DISPLAY_BACKGROUND;

    public DisplayBackgroundWidget(LayoutBuilder layoutBuilder) {
        super(createLayer(layoutBuilder));
    }

    private static ImageLayer createLayer(LayoutBuilder layoutBuilder) {
        ImageNode imageNode = layoutBuilder.createImage(type, ScaleMode.FitXy);
        ImageLayer imageLayer = new ImageLayer(imageNode, "DisplayBackground");
        // The layer starts at a size of 100 by 100.
        imageLayer.setSize(100.0f, 100.0f);

        return imageLayer;
    }

    @Override
    public final Key getBackgroundType() {
        return type;
    }

    @Override
    public final Key getFallbackType() {
        return WidgetKeys.DEFAULT_BACKGROUND;
    }
}
