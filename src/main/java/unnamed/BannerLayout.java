package unnamed;

/**
 * The banner's slot of the default layout: a spacer of 100 by 100 that the banner view covers.
 */
public class BannerLayout extends ContentLayout {
    public BannerLayout() {
        super(new SpacerItem().scale(100.0f, 100.0f));
    }
}
