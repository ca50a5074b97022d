package unnamed;

/**
 * Receives a PairEvent through onResult.
 */
public interface ResultCallback {
    void onResult(PairEvent pairEvent);
}
