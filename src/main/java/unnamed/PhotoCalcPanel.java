package unnamed;

/**
 * The PhotoCalc panel beside the PhotoCalc button in PhotoCalc mode.
 */
public class PhotoCalcPanel extends ContentLayout {
    public PhotoCalcPanel(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.PHOTOCALC_PANEL, ScaleMode.FitCenter), "PhotoCalcPanel"));
    }
}
