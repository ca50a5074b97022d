package unnamed;

/**
 * The status line above the display of the alternate layout.
 */
public class StatusLine extends ContentLayout {
    public StatusLine(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.STATUS_LINE, ScaleMode.FitCenter), "StatusLine"));
    }
}
