package unnamed;

/**
 * One load of a full-screen ad and where its answer goes.
 */
public final class AdLoadRequest {
    public final AdCallback callback;

    public AdLoadRequest(AdCallback callback) {
        this.callback = callback;
    }
}
