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
     * Where this item is placed, seen from the given item. The given item may be of another scene,
     * whose states count from elsewhere in the window: the main screen's scene lies below the ad
     * banner, the overlays' root over the whole screen.
     */
    default Position getPositionRelativeTo(TransitionItem root) {
        Position position = Position.add(getFinalState(), sceneOrigin());
        Position origin = Position.add(root.getFinalState(), root.sceneOrigin());
        return new Position(position.x - origin.x, position.y - origin.y);
    }

    /**
     * Where in the window the states of this item's scene count from.
     */
    default Position sceneOrigin() {
        return Position.ORIGIN;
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
