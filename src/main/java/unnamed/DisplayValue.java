package unnamed;

/**
 * A number as the display shows it.
 */
public interface DisplayValue {
}
