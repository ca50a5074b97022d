/*
 * Content layout holding one default image, stretched with FitXy at normal quality.
 */
package unnamed;

public class FitXyScaledView extends ContentLayout {
    public FitXyScaledView(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.DEFAULT, ScaleMode.FitXy, ImageQuality.Normal)));
    }
}
