/*
 * Holds ad logging settings and three preset configurations. Filter lists are keyed by logger
 * name, and AdDiagnosticsLogger attaches them to the loggers it registers under the same keys. The
 * private constructor is called only by the static block, so the presets are the only instances,
 * and their filter maps stay mutable after class initialization.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoggingConfig {
    public static final AdLoggingConfig DEBUG;
    public static final AdLoggingConfig DEFAULT;
    public static final AdLoggingConfig PANIC;

    static {
        AdLoggingConfig debugConfig = new AdLoggingConfig();
        DEBUG = debugConfig;
        debugConfig.filters.put("local", new ArrayList());
        AdLoggingConfig defaultConfig = new AdLoggingConfig();
        DEFAULT = defaultConfig;
        defaultConfig.filters.put("local", Arrays.asList(new Filter("Status", true), new Filter("Url", false, "AdMobBanner")));
        // configure collects event names only from "local" and "remote" entries, so this list is
        // skipped there.
        DEFAULT.filters.put("panic", Arrays.asList(new Filter(null, false)));
        AdLoggingConfig panicConfig = new AdLoggingConfig();
        PANIC = panicConfig;
        panicConfig.filters.put("remote", Arrays.asList(new Filter("WebViewLoadUrl", false)));
    }

    private AdLoggingConfig() {
    }

    /**
     * Holds one filter entry: an event label matched against LogEvent labels, a flag, and a detail
     * that only the three-argument constructor sets.
     */
    public static final class Filter {
        public final String event;
        public final boolean flagged;
        public String detail;

        public Filter(String event, boolean flagged) {
            this.event = event;
            this.flagged = flagged;
        }

        public Filter(String event, boolean flagged, String detail) {
            this(event, flagged);
            this.detail = detail;
        }
    }

    /**
     * By default logging is enabled, the file logger is off, and a throttle of 0 means configure
     * uses 300 seconds.
     */
    public boolean enabled = true;
    public boolean localFileLoggerEnabled = false;
    public Map<String, List<Filter>> filters = new HashMap();
    public int remoteThrottleSeconds = 0;
}
