package unnamed;

/**
 * The view of a layout element that has no view of its own: it keeps a name, a visibility and the
 * position it was last put at, which its element's children are placed from. It has no size.
 */
public class EmptyTransitionItem implements TransitionItem {
    public String name = "";
    public Visibility visibility = Visibility.VISIBLE;
    public Position state = Position.ORIGIN;
    public TransitionItem parent;

    @Override
    public final Dimensions getAnimator() {
        return Dimensions.EMPTY;
    }

    @Override
    public final void cancelAnimation() {
    }

    @Override
    public final void finishAnimation() {
    }

    @Override
    public final void setAlpha(float alpha) {
    }

    /**
     * Keeps the view this item is placed in: the views of its element's children go there.
     */
    @Override
    public final void addChild(TransitionItem parent) {
        this.parent = parent;
    }

    @Override
    public final void setScale(float scale) {
    }

    @Override
    public final Position getChildState(TransitionItem child) {
        return Position.ORIGIN;
    }

    @Override
    public final Position getFinalState() {
        return this.state;
    }

    @Override
    public final Position sceneOrigin() {
        return this.parent == null ? Position.ORIGIN : this.parent.sceneOrigin();
    }

    @Override
    public final Visibility getVisibility() {
        return this.visibility;
    }

    @Override
    public final Position getInitialState() {
        return this.state;
    }

    @Override
    public final void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final void animateTo(TransitionListener listener, Position state, Dimensions animator) {
    }

    @Override
    public final void enterState(Position state, Dimensions animator) {
        this.state = state;
    }

    @Override
    public final void attachListener(TransitionListener listener) {
    }

    @Override
    public final void exitState(Position state, Dimensions animator) {
    }

    @Override
    public final void detachListener(TransitionListener listener) {
    }

    @Override
    public final void transitionTo(TransitionListener listener, Position state, Dimensions animator) {
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void setName(String name) {
        this.name = name;
    }
}
