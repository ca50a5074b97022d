package unnamed;

public interface EventHandler {
    /**
     * Receives a UI event together with the layout it concerns.
     */
    void handle(Layout2 layout, UiEvent event);
}
