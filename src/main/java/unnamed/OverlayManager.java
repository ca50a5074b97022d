package unnamed;

import java.util.LinkedList;

/**
 * Keeps the overlays open over the screen, the topmost last, and the menu shown over it. Overlays
 * open only while enabled.
 */
public class OverlayManager extends DefaultItemListener implements MenuController {
    public final GestureHandler gestureHandler;
    public final LayoutHolder holder;
    public final LinkedList<Overlay> items = new LinkedList<>();
    public boolean enabled;
    public Overlay menu;

    public OverlayManager(GestureHandler gestureHandler, LayoutHolder holder) {
        this.gestureHandler = gestureHandler;
        this.holder = holder;
    }

    /**
     * Dismisses the menu, which is placed for the layout it was opened in.
     */
    public final void reset() {
        Overlay shown = this.menu;
        this.menu = null;
        if (shown != null) {
            shown.close(CloseReason.BACK_CLICK);
        }
    }
}
