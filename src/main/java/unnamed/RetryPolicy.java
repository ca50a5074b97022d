/*
 * Contract for a retry decision: getDelay gives the policy's delay, and evaluate turns a state
 * into a RetryResult. RetryResult bundles a retry flag, a complete-without-failure flag and a
 * delay. TimedPolicy pairs a policy with its delay.
 */
package unnamed;

public interface RetryPolicy {
    /**
     * Built once when the interface is initialized, through createDefaultTimeoutPolicy.
     */
    androidx.camera.core.impl.h.b DEFAULT_TIMEOUT_POLICY = createDefaultTimeoutPolicy();

    static androidx.camera.core.impl.h.b createDefaultTimeoutPolicy() {
        // Reading the field makes sure RetryPolicyDefaults is initialized first
        int unused = RetryPolicyDefaults.value;
        androidx.camera.core.impl.h.b policy = new androidx.camera.core.impl.h.b(6000L);
        new androidx.camera.core.impl.h(6000L);
        return policy;
    }

    long getDelay();

    RetryResult evaluate(androidx.camera.core.impl.g state);

    public static final class RetryResult {
        public final boolean shouldRetry;
        public final boolean completeWithoutFailure;
        public final long delayMillis;
        /**
         * NO_RETRY stops without retrying. RETRY_AFTER_HALF_SECOND retries after 500 ms.
         * COMPLETE_WITHOUT_FAILURE stops and marks the outcome complete rather than failed.
         */
        public static final RetryResult NO_RETRY = new RetryResult(false, false, 0);
        public static final RetryResult RETRY_AFTER_HALF_SECOND = new RetryResult(true, false, 500);
        public static final RetryResult COMPLETE_WITHOUT_FAILURE;

        static {
            new RetryResult(true, false, 100);
            COMPLETE_WITHOUT_FAILURE = new RetryResult(false, true, 0);
        }
        
        public RetryResult(final boolean shouldRetry, final boolean completeWithoutFailure, final long delayMillis) {
            super();
            this.shouldRetry = shouldRetry;
            this.delayMillis = delayMillis;
            // Rule: completeWithoutFailure requires shouldRetry to be false. The flag is assigned
            // only after Preconditions.checkArgument has checked it.
            if (completeWithoutFailure) {
                Preconditions.checkArgument(!shouldRetry, "shouldRetry must be false when completeWithoutFailure is set to true");
            }
            this.completeWithoutFailure = completeWithoutFailure;
        }
    }
    
    public static final class TimedPolicy
    {
        public final long delayMillis;
        public final RetryPolicy policy;
        
        public TimedPolicy(final RetryPolicy policy) {
            super();
            this.policy = policy;
            // The delay is read once here, so later changes to what getDelay returns do not show
            // up in delayMillis.
            this.delayMillis = policy.getDelay();
        }
    }
}
