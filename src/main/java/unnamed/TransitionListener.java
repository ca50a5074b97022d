package unnamed;

/**
 * Follows an item's transitions to new states.
 */
public interface TransitionListener {
}
