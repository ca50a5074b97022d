package unnamed;

/**
 * The calculator's persisted state as the model holds it.
 */
public interface Preferences {
}
