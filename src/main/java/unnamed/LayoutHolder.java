package unnamed;

import android.view.View;

/**
 * Holds the Android view that a scene-graph tree is laid out into.
 */
public class LayoutHolder {
    public final View view;

    public LayoutHolder(View view) {
        this.view = view;
    }
}
