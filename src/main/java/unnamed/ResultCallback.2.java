package unnamed;

/**
 * Declares no methods; it only carries the result type R.
 */
public interface ResultCallback<R> {
}
