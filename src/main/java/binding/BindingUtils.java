package binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lookups for the generated view bindings.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    /**
     * Finds the view with this id among the descendants of root, not root itself; null if none.
     */
    public static View findChildView(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
