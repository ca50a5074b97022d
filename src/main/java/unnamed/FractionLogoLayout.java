/*
 * Builds one named image element that shows the alternate logo while the discount service is
 * active and the regular logo otherwise, scaled by a mode picked from the module.
 */
package unnamed;

public class FractionLogoLayout implements LayoutHost {
    public final ImageElement layout;

    public FractionLogoLayout(LayoutBuilder builder, DiscountService discountService, ModuleW moduleW) {
        TransitionItem logoContent = builder.createImage
                ((discountService.isActive() ? Images.LOGO_ALT : Images.LOGO),
                selectFitMode(moduleW));
        layout = new ImageElement(logoContent, "FractionLogo");
    }

    public ScaleMode selectFitMode(ModuleW moduleW) {
        // Any mode other than NONE centres the image; NONE aligns it right and centres it
        // vertically.
        if (moduleW.getMode() != ModuleW.Mode.NONE) {
            return ScaleMode.FitCenter;
        } else {
            return ScaleMode.FitRightCenter;
        }
    }

    @Override
    public void attachView(LayoutContext layout2, ViewHolder<?> viewHost) {
    }

    @Override
    public final SceneItem getLayout() {
        return layout;
    }
}
