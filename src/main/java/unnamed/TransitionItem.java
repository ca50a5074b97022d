package unnamed;

/**
 * Animated UI element: state changes take a target state plus an animator, and listeners can
 * follow them.
 */
public interface TransitionItem {
    Dimensions getAnimator();
    void cancelAnimation();
    void finishAnimation();
    void setAlpha(float alpha);
    void addChild(TransitionItem child);
    void setScale(float scale);
    /**
     * State of one child item, as seen by this item.
     */
    Position getChildState(TransitionItem child);
    Position getFinalState();
    Visibility getVisibility();
    Position getInitialState();
    void setVisibility(Visibility visibility);
    void setEnabled(boolean enabled);
    void animateTo(TransitionListener listener, Position state, Dimensions animator);
    void enterState(Position state, Dimensions animator);
    void attachListener(TransitionListener listener);
    void exitState(Position state, Dimensions animator);
    void detachListener(TransitionListener listener);
    void transitionTo(TransitionListener listener, Position state, Dimensions animator);
    /**
     * Where this item is placed, seen from the given item.
     */
    default Position getPositionRelativeTo(TransitionItem root) {
        Position position = getFinalState();
        Position origin = root.getFinalState();
        return new Position(position.x - origin.x, position.y - origin.y);
    }

    String getName();
    void setName(String name);

    /**
     * The Android view that shows this item; null for an item with no view of its own.
     */
    default Object getAndroidView() {
        return null;
    }
}
