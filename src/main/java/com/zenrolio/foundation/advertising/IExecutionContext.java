package com.zenrolio.foundation.advertising;

/**
 * Where ad units run their callbacks and timers.
 */
public interface IExecutionContext {
    void invoke(Runnable runnable);

    void invokeDelayed(Runnable runnable, int delayMillis);

    void cancelAction(Runnable runnable);
}
