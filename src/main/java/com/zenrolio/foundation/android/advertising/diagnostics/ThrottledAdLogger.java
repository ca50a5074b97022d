/*
 * Wraps another ad logger and forwards at most one message per interval. Messages inside the
 * interval are discarded, with a warning when warn logging is enabled.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import adlogging.AdLogger;

import unnamed.TaggedLogger;
import unnamed.Logger;
import unnamed.LogFactory;
import app.time2.MonotonicClock;

public final class ThrottledAdLogger implements AdLogger {
    public static final Logger LOG = LogFactory.getLogger("ThrottledAdLogger");
    /**
     * Starts at 0, so the first message passes once the monotonic clock reads at least the
     * interval.
     */
    public long lastLogTime;

    public final AdLogger delegate;

    public final int intervalSeconds;

    public ThrottledAdLogger(
            AdLogger delegate,
            int intervalSeconds) {
        this.delegate = delegate;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public void log(
            LogEvent event,
            String message, int state) {
        var currentTime = MonotonicClock.now();
        var timeSinceLastLog = currentTime - lastLogTime;
        // An interval of 300 gives a window of 300000 clock units, so a message 299999 after the
        // last forwarded one is dropped. Dropped messages do not move lastLogTime, so they never
        // extend the window.
        if (timeSinceLastLog < intervalSeconds * 1000) {
            TaggedLogger writer = LOG.writer;
            if (writer.isWarnEnabled) {
                writer.logFormatted("WARN", "Discarding ad log message: %s: %s: %s", event, state, message);
            }
            return;
        }
        delegate.log(event, message, state);
        // The timestamp updates only after delegate.log returns, so a throwing delegate leaves the
        // next message unthrottled.
        lastLogTime = currentTime;
    }
}
