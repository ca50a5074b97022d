package unnamed;

/**
 * Animated UI element: state changes take a target state plus an animator, and listeners can
 * follow them.
 */
public interface TransitionItem extends UiElement {
    TransitionAnimator getAnimator();
    void cancelAnimation();
    void finishAnimation();
    void setAlpha(float alpha);
    void addChild(TransitionItem child);
    void setScale(float scale);
    /**
     * State of one child item, as seen by this item.
     */
    TransitionState getChildState(TransitionItem child);
    TransitionState getFinalState();
    Visibility getVisibility();
    TransitionState getInitialState();
    void setVisibility(Visibility visibility);
    void setEnabled(boolean enabled);
    void animateTo(TransitionListener listener, TransitionState state, TransitionAnimator animator);
    void enterState(TransitionState state, TransitionAnimator animator);
    void attachListener(TransitionListener listener);
    void exitState(TransitionState state, TransitionAnimator animator);
    void detachListener(TransitionListener listener);
    void transitionTo(TransitionListener listener, TransitionState state, TransitionAnimator animator);
    String getName();
    void setName(String name);
}
