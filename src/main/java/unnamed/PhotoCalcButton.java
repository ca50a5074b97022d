package unnamed;

/**
 * The PhotoCalc button below the menu button in PhotoCalc mode.
 */
public class PhotoCalcButton extends ContentLayout {
    public PhotoCalcButton(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.PHOTOCALC_BUTTON, ScaleMode.FitCenter), "PhotoCalcButton"));
    }
}
