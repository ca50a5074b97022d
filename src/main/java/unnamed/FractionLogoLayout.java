package unnamed;

public class FractionLogoLayout implements LayoutHost {
    public final LabeledLayout layout;

    public FractionLogoLayout(LayoutBuilder builder, DiscountService discountService, ModuleW moduleW) {
        // Shows the alternate logo while a discount is active. The fit mode follows moduleW's
        // mode.
        ImageElement logoContent = builder.createImage
                ((discountService.isActive() ? ImageKeys.LOGO_ALT : ImageKeys.LOGO),
                selectFitMode(moduleW));
        layout = new LabeledLayout(logoContent, "FractionLogo");
    }

    /**
     * Any mode other than NONE centers the logo; NONE uses FitRightCenter.
     */
    public FitMode selectFitMode(ModuleW moduleW) {
        if (moduleW.getMode() != ModuleW.Mode.NONE) {
            return FitMode.FitCenter;
        } else {
            return FitMode.FitRightCenter;
        }
    }

    @Override
    public void attachView(LayoutContext layout2, ViewHost<?> viewHost) {
    }

    @Override
    public final SceneItem getLayout() {
        return layout;
    }
}
