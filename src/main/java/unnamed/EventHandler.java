package unnamed;

public interface EventHandler {
    /**
     * Receives a UI event together with the layout it concerns.
     */
    void handle(LayoutContext layout, UiEvent event);

    /**
     * Attaches this component to its presenter itself, in place of the presenter attaching it.
     */
    void attachTo(LayoutContext layout, ViewAttacher presenter);
}
