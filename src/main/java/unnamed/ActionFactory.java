package unnamed;

/**
 * Wraps a consumer action into a ConditionalRunnable.
 */
public interface ActionFactory {
    ConditionalRunnable create(Consumer action);
}
