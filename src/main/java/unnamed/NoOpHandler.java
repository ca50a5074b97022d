package unnamed;

/**
 * Adds no behaviour beyond what EventHandler itself supplies.
 */
public final class NoOpHandler implements EventHandler {
}
