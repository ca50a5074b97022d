package unnamed;

/**
 * A dependency container; it is registered in itself under this type.
 */
public interface Container {
}
