package unnamed;

/**
 * Placeholder element whose bounds are always Bounds.EMPTY.
 */
public class NullDefaultProvider extends BaseLayoutElement {
    public NullDefaultProvider() {
        super(null, "null");
    }

    @Override // unnamed.BaseLayoutElement
    public final Bounds getBounds() {
        return Bounds.EMPTY;
    }
}
