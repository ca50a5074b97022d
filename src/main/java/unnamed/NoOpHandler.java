package unnamed;

/**
 * The screen container's EventHandler: handles no event and attaches to nothing.
 */
public final class NoOpHandler implements EventHandler {
    @Override
    public void handle(LayoutContext layout, UiEvent event) {
    }

    @Override
    public void attachTo(LayoutContext layout, ViewAttacher presenter) {
    }
}
