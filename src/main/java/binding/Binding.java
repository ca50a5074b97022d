package binding;

/**
 * Marks a generated view binding of a layout.
 */
public interface Binding {
}
