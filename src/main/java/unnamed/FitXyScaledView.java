package unnamed;

/**
 * Wraps an image built with the default resource, FitXy scaling and normal quality.
 */
public class FitXyScaledView extends WrappedView {
    public FitXyScaledView(LayoutBuilder builder) {
        super(new ImageViewWrapper(builder.createImage(ImageResource.DEFAULT, ScaleMode.FitXy, ImageQuality.Normal)));
    }
}
