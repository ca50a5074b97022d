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

    /**
     * The view as a scene item's view, at its size.
     */
    public final TransitionItem getView() {
        AndroidViewWrapper item = new AndroidViewWrapper(this.view);
        item.size = new Dimensions(this.view.getWidth(), this.view.getHeight());
        return item;
    }

    /**
     * The image the main screen shows under its content.
     */
    public final Key getKey() {
        return Images.DEFAULT_BACKGROUND;
    }
}
