package unnamed;

/**
 * Placeholder element whose bounds are always Dimensions.EMPTY.
 */
public class NullDefaultProvider extends BaseLayoutElement {
    public NullDefaultProvider() {
        super(null, "null");
    }

    @Override // unnamed.BaseLayoutElement
    public final Dimensions getBounds() {
        return Dimensions.EMPTY;
    }
}
