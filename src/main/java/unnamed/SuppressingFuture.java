package unnamed;

/**
 * Job handler that never handles a failure itself.
 */
public final class SuppressingFuture extends BaseJobHandler {
    /**
     * Creates a new SuppressingFuture for the specified job.
     * 
     * @param jobSupport the job passed to the base handler
     */
    public SuppressingFuture(JobSupport jobSupport) {
        super(jobSupport);
    }

    /**
     * Always returns false.
     * 
     * @param cause the failure
     * @return false
     */
    @Override
    public final boolean handlesFailure(Throwable cause) {
        // Returns false for any cause, even null, without ever inspecting it.
        return false;
    }
}
