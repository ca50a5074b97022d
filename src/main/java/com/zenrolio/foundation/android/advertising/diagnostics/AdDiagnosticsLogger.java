/*
 * Collects ad status messages process-wide and, once configured, routes them through a filtering
 * logger. configure builds a local logger (debug output, plus a file logger when enabled) and a
 * throttled remote logger. It registers them under "local" and "remote" and attaches each key's
 * filter list from the config. Until configure completes, enabled is false and every callback
 * drops its message. At the end, configure calls scheduleSave once per pendingLogs count.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import ads.logging.AdLogFilter;
import adlogging.AdLogger;
import ads.logging.CompositeAdLogger;
import ads.logging.DebugAdLogger;
import ads.logging.FilteringAdLogger;
import ads.logging.StackTraceAdLogger;
import adstorage.FileAdLogger;
import app.ads.logging.FlushTask;
import unnamed.Logger;
import unnamed.LogFactory;
import app.observable.StringHelper;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.android.FoundationApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public final class AdDiagnosticsLogger implements IAdDiagnostics {

    public static final Logger LOG = LogFactory.getLogger("AdLogging");

    /**
     * configure assigns the same FilteringAdLogger to both fields.
     */
    public volatile FilteringAdLogger sink, router;

    public volatile FileAdLogger fileLogger;

    public volatile AdLogger localLogger;

    public volatile StackTraceAdLogger remoteLogger;

    public volatile boolean enabled;
    public volatile int pendingLogs;

    public static volatile AdDiagnosticsLogger instance;

    /**
     * Uses double-checked locking on the class; the volatile field lets other threads see the
     * fully built instance.
     */
    public static AdDiagnosticsLogger getInstance() {
        if (instance == null) {
            synchronized (AdDiagnosticsLogger.class) {
                if (instance == null) {
                    instance = new AdDiagnosticsLogger();
                }
            }
        }
        return instance;
    }

    /**
     * For example, describe("req", "abc") gives "req (abc)", and a null id gives just "req".
     */
    public static String describe(String request, String id) {
        return request + (id == null ? "" : " (" + id + ")");
    }

    /**
     * Any other ad type maps to null, and that null is what the callbacks pass to sink.log.
     */
    public static LogEvent toLogEvent(AdType adType) {
        switch (adType) {
            case BANNER:
                return LogEvent.Status;
            case INTERSTITIAL:
                return LogEvent.InterstitialStatus;
            case NATIVE:
                return LogEvent.NativeStatus;
            default:
                return null;
        }
    }

    /**
     * After one successful run, later calls return early because enabled is true; a disabled
     * config also returns early. Synchronization keeps two callers from building loggers at the
     * same time.
     */
    public synchronized void configure(AdLoggingConfig config) {
        if (enabled || config.enabled == false) {
            return;
        }

        // A value of 0 selects the default of 300 seconds between forwarded remote messages.
        final var throttleInterval = config.remoteThrottleSeconds == 0 ? 300 : config.remoteThrottleSeconds;

        final Context context = FoundationApplication.getInstance().getApplicationContext();
        // If file creation fails, the error is logged and fileLogger stays null, so the local
        // logger falls back to debug output alone.
        try {
            if (config.localFileLoggerEnabled) {
                fileLogger = new FileAdLogger(context);
            }
        } catch (IOException e) {
            LOG.error("Failed to create file for storing ad logs", e);
        }

        final var debugLogger = new DebugAdLogger(FoundationApplication.getCrashReporter());
        localLogger = fileLogger != null
                ? new CompositeAdLogger(fileLogger, debugLogger)
                : debugLogger;
        remoteLogger = new StackTraceAdLogger(FoundationApplication.getCrashReporter());

        final var loggers = new HashMap<String, AdLogger>();
        loggers.put("local", localLogger);

        // Only the remote entry is wrapped in ThrottledAdLogger; the local logger is registered
        // without a time limit.
        loggers.put("remote", new ThrottledAdLogger(remoteLogger, throttleInterval));
        sink = router = new FilteringAdLogger(loggers);
        var events = new ArrayList<LogEvent>();

        if (config.filters != null) {
            var eventNames = new HashSet<String>();
            var eventsIncluded = false;

            // Only "local" and "remote" entries are scanned. A filter with a null or empty event
            // selects every event and ends the scan.
            for (var entry : config.filters.entrySet()) {
                if (eventsIncluded || entry == null || !("local".equals(entry.getKey()) || "remote".equals(entry.getKey()))) {
                    continue;
                }

                for (var filter : entry.getValue()) {
                    if (filter == null) {
                        continue;
                    }

                    if (StringHelper.isNullOrEmpty(filter.event)) {
                        eventsIncluded = true;
                        break;
                    }

                    // A flagged filter is counted by name only when one of these StringHelper
                    // checks fails, for example when it carries a detail.
                    if (filter.flagged && StringHelper.isNullOrEmpty(null) && StringHelper.isNullOrEmpty(filter.detail)) {
                        continue;
                    }

                    eventNames.add(filter.event);
                }
            }

            // For example, unflagged "local" filters named "Url" and "Status" yield [Status, Url],
            // because the list follows enum order rather than filter order.
            for (var e : LogEvent.values()) {
                if (eventsIncluded || eventNames.contains(e.label)) {
                    events.add(e);
                }
            }
        }

        // Attach each configured filter list to the logger registered under the same key
        final FilteringAdLogger filtering = router;
        // Keys come from the router's logger map, not from the config. A config key without a
        // matching logger is ignored, and a logger without a config list gets no filter entry.
        final var filtersByLogger = new HashMap<AdLogger, AdLogFilter>();
        for (Map.Entry<String, AdLogger> entry : filtering.loggers.entrySet()) {
            String key = entry.getKey();
            AdLogger logger = entry.getValue();
            if (!TextUtils.isEmpty(key) && logger != null) {
                List<AdLoggingConfig.Filter> filters = config.filters != null ? config.filters.get(key) : null;
                if (filters != null) {
                    filtersByLogger.put(logger, new AdLogFilter(filters, filtering.filterContext));
                }
            }
        }
        // The read-only map is published before the volatile write to enabled, so callbacks that
        // see enabled also see the filters.
        filtering.filters = Collections.unmodifiableMap(filtersByLogger);
        enabled = true;

        if (pendingLogs > 0) {
            for (int i = 0; i < pendingLogs; i++) {
                scheduleSave();
            }
        }
    }

    /**
     * Only the first active request starts flushing: it sends what 1 to the file logger's handler
     * and starts a timer that runs FlushTask every 60 seconds after a 60-second delay. Later calls
     * only increment activeCount. Without a file logger, nothing happens.
     */
    public void scheduleSave() {
        if (fileLogger != null) {
            final FileAdLogger logger = fileLogger;
            // Locking the file logger makes the activeCount check and increment one step, so two
            // callers cannot both start a timer.
            synchronized (logger) {
                if (logger.activeCount == 0) {
                    Handler handler = logger.handler;
                    handler.sendMessage(Message.obtain(handler, 1));
                    new Timer("save_ad_logs").schedule(new FlushTask(logger), 60000L, 60000L);
                }
                logger.activeCount++;
            }
        }
    }

    @Override
    public void beginPreparingAd(AdType adType) {
        // sink is null until configure runs, so checking enabled first also keeps it from being
        // dereferenced.
        if (enabled) {
            sink.log(toLogEvent(adType), "Preparing ad", 0);
        }
    }

    @Override
    public void setCurrentlyDisplayingAd(AdType adType, String request, String name) {
        if (enabled) {
            sink.log(toLogEvent(adType), "Displaying ad for " + describe(request, name), 0);
        }
    }

    @Override
    public void setAdProviderStatus(AdType adType, String request, String id, String state) {
        if (enabled) {
            // For example, ("req", "abc", "loaded") logs "loaded - req (abc)".
            setAdProviderFailedStatus(adType, describe(request, id), state);
        }
    }

    @Override
    public void setAdProviderFailedStatus(AdType adType, String request, String state) {
        var message = state + " - " + request;
        if (enabled) {
            sink.log(toLogEvent(adType), message, 0);
        }
    }

    @Override
    public void setAdSearchStatus(AdType adType, String request, String state) {
        // For example, request "req" with state "found" logs "Searching ad: req: found"; a null
        // request logs just the state.
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(request != null ? request + ": " : "");
        stringBuilder.append(state);

        var message = stringBuilder.toString();
        if (enabled) {
            sink.log(toLogEvent(adType), "Searching ad: " + message, 0);
        }
    }

    @Override
    public void setAdSequencerStatus(AdType adType, String state) {
        if (enabled) {
            sink.log(toLogEvent(adType), "sequencer: " + state, 0);
        }
    }

}
