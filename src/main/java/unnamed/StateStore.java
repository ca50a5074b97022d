package unnamed;

/**
 * State holder. fetch takes a continuation, so it is called from suspend code.
 */
public interface StateStore {
    Object fetch(ContinuationImpl2 continuationImpl2);

    boolean isReady();

    void reset(Object obj);
}
