/*
 * Content layout built around a single image element that shows the display background image
 * stretched with FitXy and scaled to 100 on both axes, reporting DEFAULT_BACKGROUND as its
 * fallback.
 */
package unnamed;

public class DisplayBackgroundWidget extends ContentLayout implements DisplayBackground {
    public static final Key type = Images.DISPLAY_BACKGROUND;

    public DisplayBackgroundWidget(LayoutBuilder layoutBuilder) {
        super(createLayer(layoutBuilder));
    }

    /**
     * Static because the layer must be built as the argument of the super constructor call, before
     * any instance method can run.
     */
    private static ImageElement createLayer(LayoutBuilder layoutBuilder) {
        TransitionItem imageNode = layoutBuilder.createImage(type, ScaleMode.FitXy);
        ImageElement imageLayer = new ImageElement(imageNode, "DisplayBackground");
        imageLayer.scale(100.0f, 100.0f);

        return imageLayer;
    }

    public final Key getBackgroundType() {
        return type;
    }

    public final Key getFallbackType() {
        return Images.DEFAULT_BACKGROUND;
    }
}
