package unnamed;

/**
 * A number shown by an ExponentView, followed by the given item.
 */
public class ExponentNode extends Tracker {
    public ExponentNode(LayoutFactory factory, ExponentView content, SceneItem after) {
        super(null, "ExponentNode");
        add(content.row);
        add(after);
    }
}
