package unnamed;

/**
 * No transform: an image shown as it is.
 */
public final class NoImageTint implements ViewTransform {
    private static final NoImageTint INSTANCE = new NoImageTint();

    public static NoImageTint getInstance() {
        return INSTANCE;
    }

    @Override
    public void apply(RectMapper mapper) {
    }
}
