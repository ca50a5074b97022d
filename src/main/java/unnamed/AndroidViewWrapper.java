package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A scene item's view backed by an Android view: states place it in its RelativeLayout parent at
 * the state's position and size.
 */
public class AndroidViewWrapper implements TransitionItem {
    public final View view;
    public Position state = Position.ORIGIN;
    public Dimensions size = Dimensions.EMPTY;

    public AndroidViewWrapper(View view) {
        this.view = view;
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

    @Override
    public final void addChild(TransitionItem child) {
        Object childView = child.getAndroidView();
        // Children without an Android view, or already placed, are not added.
        if (this.view instanceof ViewGroup && childView instanceof View && ((View) childView).getParent() == null) {
            ((ViewGroup) this.view).addView((View) childView);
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
    public final void setVisibility(Visibility visibility) {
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
     * Places the view at the position with the size, as margins and size of RelativeLayout
     * parameters.
     */
    @Override
    public final void enterState(Position state, Dimensions animator) {
        this.state = state;
        this.size = animator;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Math.round(animator.width), Math.round(animator.height));
        params.leftMargin = Math.round(state.x);
        params.topMargin = Math.round(state.y);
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
