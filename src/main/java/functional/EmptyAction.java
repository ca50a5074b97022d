package functional;

/**
 * Describes an action taking no arguments
 */
public final class EmptyAction extends r6.d_2 {

    /**
     * Always passes null. This class offers no way to supply a callback.
     */
    public EmptyAction() {
        super(null);
    }
}
