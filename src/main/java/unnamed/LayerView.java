package unnamed;

import android.view.View;

/**
 * The view a layer is shown in over the screen: an Android view group that runs work queued on
 * it and keeps the listeners of its layout.
 */
public class LayerView extends AndroidViewWrapper implements ScreenHost {
    public final TaskScheduler transition = new TaskScheduler();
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
    public final TaskScheduler getTransition() {
        return this.transition;
    }

    @Override
    public final ListenerList getController() {
        return this.controller;
    }
}
