package unnamed;

/**
 * An empty scene element that only takes up space.
 */
public class SpacerItem extends BaseLayoutElement {
    public SpacerItem() {
        super(null, "Spacer");
    }
}
