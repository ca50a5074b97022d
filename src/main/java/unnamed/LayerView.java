package unnamed;

import android.view.View;

/**
 * The view a layer is shown in over the screen: an Android view group that reports taps to its
 * tap event and keeps the listeners of its layout.
 */
public class LayerView extends AndroidViewWrapper implements ScreenHost {
    public final LayoutItem.ClickEvent transition = new LayoutItem.ClickEvent();
    public final ListenerList controller = new ListenerList();
    public boolean active;

    public LayerView(View view) {
        super(view);
    }

    @Override
    public final void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public final LayoutItem.ClickEvent getTransition() {
        // The view takes taps once someone asks for its tap event; until then taps pass through it.
        this.view.setOnClickListener(v -> this.transition.raise());
        return this.transition;
    }

    @Override
    public final ListenerList getController() {
        return this.controller;
    }
}
