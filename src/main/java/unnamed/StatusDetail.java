package unnamed;

/**
 * The status detail that the memory status view shows in place of the status line.
 */
public class StatusDetail extends ContentLayout {
    public StatusDetail(LayoutBuilder builder) {
        super(new ImageElement(builder.createImage(Images.STATUS_DETAIL, ScaleMode.FitCenter), "StatusDetail"));
    }
}
