package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A scene item's view backed by an Android view: states place it in its parent view at the
 * state's position and size.
 */
public class AndroidViewWrapper implements TransitionItem {
    public final View view;
    public Position state = Position.ORIGIN;
    public Dimensions size = Dimensions.EMPTY;
    public AndroidViewWrapper parent;

    public AndroidViewWrapper(View view) {
        this.view = view;
    }

    /**
     * The key of the image the view was given (its tag), or "" before it has one.
     */
    public final String getControlId() {
        Object tag = this.view.getTag();
        return tag == null ? "" : tag.toString();
    }

    @Override
    public final Object getAndroidView() {
        return this.view;
    }

    @Override
    public final Dimensions getAnimator() {
        return this.size;
    }

    @Override
    public final void cancelAnimation() {
        this.view.animate().cancel();
    }

    @Override
    public final void finishAnimation() {
        this.view.animate().cancel();
    }

    @Override
    public final void setAlpha(float alpha) {
        this.view.setAlpha(alpha);
    }

    /**
     * Attaches this view into the view of the parent item (the scene graph's meaning of addChild:
     * BaseLayoutElement.setView hands an element's view the view it is placed in). A parent with no
     * view of its own passes it on to the view it is placed in.
     */
    @Override
    public final void addChild(TransitionItem parent) {
        while (parent instanceof EmptyTransitionItem) {
            parent = ((EmptyTransitionItem) parent).parent;
        }
        if (parent instanceof AndroidViewWrapper && ((AndroidViewWrapper) parent).view instanceof ViewGroup && this.view.getParent() == null) {
            this.parent = (AndroidViewWrapper) parent;
            ((ViewGroup) this.parent.view).addView(this.view);
        }
    }

    @Override
    public final void setScale(float scale) {
        this.view.setScaleX(scale);
        this.view.setScaleY(scale);
    }

    @Override
    public final Position getChildState(TransitionItem child) {
        return Position.add(this.state, child.getFinalState());
    }

    @Override
    public final Position getFinalState() {
        return this.state;
    }

    /**
     * The scene's root is the item with no parent; its state counts from the view it is placed in.
     */
    @Override
    public final Position sceneOrigin() {
        AndroidViewWrapper top = this;
        while (top.parent != null) {
            top = top.parent;
        }
        int[] at = new int[2];
        top.view.getLocationInWindow(at);
        return new Position(at[0] - top.state.x, at[1] - top.state.y);
    }

    @Override
    public final Visibility getVisibility() {
        int visibility = this.view.getVisibility();
        return visibility == View.VISIBLE ? Visibility.VISIBLE : visibility == View.INVISIBLE ? Visibility.INVISIBLE : Visibility.GONE;
    }

    @Override
    public final Position getInitialState() {
        return this.state;
    }

    @Override
    public void setVisibility(Visibility visibility) {
        this.view.setVisibility(visibility == Visibility.VISIBLE ? View.VISIBLE : visibility == Visibility.INVISIBLE ? View.INVISIBLE : View.GONE);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.view.setEnabled(enabled);
    }

    @Override
    public final void animateTo(TransitionListener listener, Position state, Dimensions animator) {
        enterState(state, animator);
    }

    /**
     * Places the view at the position with the size. Positions are the scene's (from the root's
     * view); the view's margins are taken from the view it is placed in.
     */
    @Override
    public final void enterState(Position state, Dimensions animator) {
        this.state = state;
        this.size = animator;
        Position origin = this.parent == null ? Position.ORIGIN : this.parent.state;
        ViewGroup.LayoutParams current = this.view.getLayoutParams();
        ViewGroup.MarginLayoutParams params = current instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) current : new RelativeLayout.LayoutParams(0, 0);
        params.width = Math.round(animator.width);
        params.height = Math.round(animator.height);
        params.leftMargin = Math.round(state.x - origin.x);
        params.topMargin = Math.round(state.y - origin.y);
        this.view.setLayoutParams(params);
    }

    @Override
    public final void attachListener(TransitionListener listener) {
    }

    @Override
    public final void exitState(Position state, Dimensions animator) {
        enterState(state, animator);
    }

    @Override
    public final void detachListener(TransitionListener listener) {
    }

    @Override
    public final void transitionTo(TransitionListener listener, Position state, Dimensions animator) {
        enterState(state, animator);
    }

    @Override
    public final String getName() {
        Object tag = this.view.getTag();
        return tag instanceof String ? (String) tag : "";
    }

    @Override
    public final void setName(String name) {
        this.view.setTag(name);
    }
}
