/*
 * Decides whether an activity start goes ahead. Null intents are refused; otherwise a start passes
 * when the detector is disabled, the intent carries the allow_start_activity extra, a user
 * interaction happened within the last ten seconds, or one of the filters accepts it. A refused
 * start is logged and, in debuggable builds, shown as a toast. The instance and the interaction
 * clock are static, shared by every caller in the process.
 */
package com.zenrolio.foundation.android;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import java.util.ArrayList;

import app.intents4.IntentPredicate;

import unnamed.Logger;
import unnamed.LogFactory;

public final class UnwantedStartActivityDetector {
    public static final Logger log = LogFactory.getLogger("UnwantedStartActivityDetector");
    public static UnwantedStartActivityDetector instance = null;
    /**
     * Both start at zero, so before any interaction the sum never exceeds elapsedRealtime and the
     * window is closed.
     */
    public static long lastUserInteractionTime = 0;
    public static long timeout = 0;
    public final ArrayList<IntentFilter2> filters;
    public boolean disabled;

    public UnwantedStartActivityDetector() {
        this.filters = new ArrayList<>();
        this.filters.add(new IntentPredicate(1));
        this.filters.add(new SameAppIntentFilter());
    }

    public static UnwantedStartActivityDetector getInstance() {
        if (instance == null) {
            instance = new UnwantedStartActivityDetector();
        }
        return instance;
    }

    public static void markUserInteraction() {
        lastUserInteractionTime = SystemClock.elapsedRealtime();
        // Opens a 10-second window: an interaction at 50000 ms allows starts until just before
        // 60000 ms.
        timeout = 10000L;
    }

    public final void addFilter(IntentFilter2 filter) {
        this.filters.add(filter);
    }

    public final boolean canStartAll(Intent[] intents) {
        // Stops at the first refused intent; an empty array is allowed.
        for (Intent intent : intents) {
            if (!canStart(intent)) {
                return false;
            }
        }
        return true;
    }

    public final boolean canStart(Intent intent) {
        if (intent == null) {
            log.warn("Received NULL intent!");
            return false;
        }
        if (this.disabled || intent.getBooleanExtra("allow_start_activity", false)) {
            return true;
        }
        boolean withinTimeout = false;
        if (lastUserInteractionTime + timeout > SystemClock.elapsedRealtime()) {
            withinTimeout = true;
        }
        if (withinTimeout) {
            return true;
        }
        boolean shouldAllow = false;
        // Filters run in insertion order, the two defaults first; a filter that throws is logged
        // and counts as refusing, and the first acceptance ends the loop.
        for (IntentFilter2 filter : this.filters) {
            try {
                shouldAllow = filter.shouldAllow(intent);
            } catch (Exception exception) {
                log.error("Failed checking whitelist filter for intent: " + intent, exception);
            }
            if (shouldAllow) {
                break;
            }
        }
        if (!shouldAllow) {
            Logger logger = log;
            String message;
            if (lastUserInteractionTime == 0) {
                message = "no user interaction";
            } else {
                message = SystemClock.elapsedRealtime() - lastUserInteractionTime + "ms since last user interaction";
            }
            logger.warnFormatted(message, intent.toString(), "Starting intent blocked (%s).\nIntent: %s");
            if ((BaseApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                // Posting to the main looper lets the toast show whatever thread called canStart.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(BaseApplication.getInstance(), "Starting intent blocked: " + intent, Toast.LENGTH_LONG).show());
            }
        }
        return shouldAllow;
    }
}
