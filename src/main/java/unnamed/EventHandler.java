package unnamed;

public interface EventHandler {
    /**
     * Receives a UI event together with the layout it concerns.
     */
    void handle(LayoutContext layout, UiEvent event);
}
