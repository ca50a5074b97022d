package unnamed;

import android.view.ViewGroup;

public final class TransitionGroupUtils {
    public static final int DEFAULT_FLAGS;

    static {
        // Runs once when this class first loads, before DEFAULT_FLAGS is assigned.
        ModuleInitializer.INSTANCE.ensureInitialized();
        DEFAULT_FLAGS = 0;
    }

    /**
     * Indicates whether this {@link ViewGroup} is a set of views in a transition.
     */
    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }

}
