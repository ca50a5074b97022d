package unnamed;

/**
 * Receives the error of a failed operation.
 */
public interface FailureCallback {
    void onFailure(Throwable error);
}
