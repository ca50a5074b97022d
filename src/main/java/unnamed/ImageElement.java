package unnamed;

/**
 * A scene element showing one image view; its name falls back to the view's name.
 */
public class ImageElement extends BaseLayoutElement {
    public ImageElement(TransitionItem view, String name) {
        super(view, name);
    }

    public ImageElement(TransitionItem view) {
        super(view, null);
    }
}
