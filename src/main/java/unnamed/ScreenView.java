package unnamed;

/**
 * A view of one screen area with a tap event and the listeners of its layout.
 */
public class ScreenView extends EmptyTransitionItem implements ScreenHost {
    public final ViewType type;
    public final LayoutItem.ClickEvent transition = new LayoutItem.ClickEvent();
    public final ListenerList controller = new ListenerList();
    public boolean active;

    public ScreenView(ViewType type) {
        this.type = type;
    }

    @Override
    public final void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public final LayoutItem.ClickEvent getTransition() {
        return this.transition;
    }

    @Override
    public final ListenerList getController() {
        return this.controller;
    }
}
