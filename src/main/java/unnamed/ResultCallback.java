package unnamed;

/**
 * Receives a PairEvent through onResult.
 * Declares one method; it also carries the result type R.
 */
public interface ResultCallback<R> {
    void onResult(PairEvent pairEvent);
}
