package unnamed;

/**
 * When a view is shown: at once, with no transition.
 */
public enum Priority {
    Immediate
}
