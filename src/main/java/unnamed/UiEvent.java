package unnamed;

/**
 * An event of the calculator's layout, bound to the layout and its host.
 */
public interface UiEvent {
    void onBind(LayoutContext layout, LayoutHost host);
}
