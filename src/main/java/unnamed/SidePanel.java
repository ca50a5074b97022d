package unnamed;

/**
 * A panel whose view holds one content item at one side: moves, view changes and transforms are
 * passed on to the content.
 */
public class SidePanel extends BaseLayoutElement {
    public final HorizontalSide side;
    public SceneItem content;

    public SidePanel(TransitionItem view, HorizontalSide side, String name) {
        super(view, name);
        this.side = side;
    }

    public final void setContent(SceneItem content) {
        this.content = content;
        content.setView(this.view);
    }

    @Override
    public void moveTo(Position position) {
        BaseLayoutElement.setPositionOnView(this, position);
        // The content starts where the panel's view is (positions are the scene's, not the view's).
        this.content.moveTo(this.view.getFinalState());
    }

    @Override
    public final Dimensions adjustOffset(Dimensions transform) {
        if (this.content != null) {
            this.content.setTransform(transform);
        }
        return transform;
    }
}
