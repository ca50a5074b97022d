package unnamed;

/**
 * The banner slot's factory when ads are off: it makes no banner.
 */
public class NullControlFactory implements ControlFactory {
}
