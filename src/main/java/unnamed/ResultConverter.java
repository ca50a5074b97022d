package unnamed;

/**
 * Tracks the disposables of a container scope and disposes them with it.
 */
public interface ResultConverter extends Disposable {
    Object convert(Object item);
}
