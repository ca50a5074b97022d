package unnamed;

/**
 * How a StyledLayout arranges its keys.
 */
public interface LayoutScheme {
}
