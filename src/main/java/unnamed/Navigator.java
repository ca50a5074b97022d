package unnamed;

/**
 * Gives the reminder text shown for an action.
 */
public interface Navigator {
    String format(ActionType actionType);
}
