/*
 * Singleton that turns ad mediation diagnostics calls into log messages routed through a
 * FilteringAdLogger. start builds the loggers once from an AdLoggingConfig: a local logger that
 * writes events and optionally a file, and a remote exception logger wrapped in a throttle, keyed
 * "local" and "remote". Until start succeeds with an enabled config, every diagnostics method does
 * nothing because each checks started. applyConfig decides which messages each logger accepts.
 * File logging sessions and a panic config counted in pendingSessions and pendingPanic are
 * replayed when start runs.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.m_2;

import adfiles.FileAdLogger;
import adfiles.SaveLogsTask;
import app.advertising.logging.AdFilter;
import app.advertising.logging.CompositeAdLogger;
import app.advertising.logging.ExceptionAdLogger;
import app.advertising.logging.FilteringAdLogger;
import app.advertising.logging.MessageAdLogger;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.android.BaseApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import logging.Log;
import unnamed.LogFactory;
import util.Strings;

public final class AdLogger implements IAdDiagnostics {
    public static final Log LOG = LogFactory.getLogger("AdLogging");
    public static volatile AdLogger instance;
    public volatile adlogging.AdLogger localLogger;
    /**
     * Stays null when file logging is disabled or its file could not be created.
     */
    public volatile FileAdLogger fileLogger;
    public volatile AdLoggingConfig config;
    /**
     * Written last in start, after the loggers and config; because it is volatile, a thread that
     * reads true also sees those loggers.
     */
    public volatile boolean started;
    public volatile ExceptionAdLogger remoteLogger;
    public volatile FilteringAdLogger loggerGroup;
    /**
     * After start it refers to the same object as loggerGroup.
     */
    public volatile FilteringAdLogger activeGroup;
    public volatile int pendingPanic;
    public volatile int pendingSessions;

    public static String formatName(String str, String str2) {
        StringBuilder sb2 = androidx.activity.f_2.i(str);
        sb2.append(str2 == null ? "" : androidx.concurrent.futures.a_2.e(" (", str2, ")"));
        return sb2.toString();
    }

    /**
     * Other ad types map to null, which the logging calls pass on as the message type.
     */
    public static AdLogMessageType statusFor(IAdDiagnostics.AdType adType) {
        switch (adType) {
            case BANNER:
                return AdLogMessageType.Status;
            case INTERSTITIAL:
                return AdLogMessageType.InterstitialStatus;
            case NATIVE:
                return AdLogMessageType.NativeStatus;
            default:
                return null;
        }
    }

    /**
     * Rebuilds loggerGroup's per-logger filters from config. Loggers whose key has no list in
     * config, or any key when config.filters is null, get no filter entry. This needs loggerGroup
     * set.
     */
    public final void applyConfig(AdLoggingConfig config) {
        ArrayList arrayList = new ArrayList();
        if (config.filters != null) {
            HashSet hashSet = new HashSet();
            boolean matchAll = false;
            for (Map.Entry<String, List<AdLoggingConfig.Filter>> entry : config.filters.entrySet()) {
                // Only entries keyed "local" or "remote" contribute names, and once matchAll is
                // set the remaining entries are skipped.
                if (!matchAll && entry != null && ("local".equals(entry.getKey()) || "remote".equals(entry.getKey()))) {
                    for (AdLoggingConfig.Filter filter : entry.getValue()) {
                        if (filter != null) {
                            // A filter without a name lets every message type through
                            if (Strings.isNullOrEmpty(filter.name)) {
                                matchAll = true;
                                break;
                            }
                            if (filter.required && Strings.isNullOrEmpty(null) && Strings.isNullOrEmpty(filter.adapter)) {
                                continue;
                            }
                            hashSet.add(filter.name);
                        }
                    }
                }
            }
            for (AdLogMessageType adLogMessageType : AdLogMessageType.values()) {
                if (matchAll || hashSet.contains(adLogMessageType.label)) {
                    arrayList.add(adLogMessageType);
                }
            }
        }
        FilteringAdLogger filteringAdLogger = this.loggerGroup;
        // Dereferencing here makes a null loggerGroup fail before any filter map is built.
        filteringAdLogger.getClass();
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, adlogging.AdLogger> entry2 : filteringAdLogger.loggers.entrySet()) {
            String key = entry2.getKey();
            adlogging.AdLogger value = entry2.getValue();
            if (!TextUtils.isEmpty(key) && value != null) {
                Iterable iterable = config.filters != null ? config.filters.get(key) : null;
                if (iterable != null) {
                    // Every AdFilter shares the group's patternCache.
                    hashMap.put(value, new AdFilter(iterable, filteringAdLogger.patternCache));
                }
            }
        }
        // The filter map is replaced in one assignment rather than edited in place.
        filteringAdLogger.filtersByLogger = Collections.unmodifiableMap(hashMap);
    }

    @Override // com.zenrolio.foundation.advertising.mediation.IAdDiagnostics
    public final void beginPreparingAd(IAdDiagnostics.AdType adType) {
        if (this.started) {
            this.activeGroup.log(null, statusFor(adType), "Preparing ad", 0);
        }
    }

    /**
     * Synchronized and guarded by started, so only the first call with an enabled config builds
     * loggers; a disabled config leaves started false, so a later call can still start.
     */
    public final synchronized void start(AdLoggingConfig adLoggingConfig) {
        if (!this.started) {
            if (adLoggingConfig.enabled) {
                int throttleSeconds = adLoggingConfig.remoteThrottleSeconds;
                // Zero means unset: a remoteThrottleSeconds of 0 becomes 300, while 120 stays 120.
                if (throttleSeconds == 0) {
                    throttleSeconds = 300;
                }
                Context applicationContext = BaseApplication.getInstance().getApplicationContext();
                try {
                    if (adLoggingConfig.localFileLoggerEnabled) {
                        this.fileLogger = new FileAdLogger(applicationContext);
                    }
                } catch (IOException e) {
                    // Logging continues without a file logger; fileLogger keeps its previous
                    // value, null on a first start.
                    LOG.error("Failed to create file for storing ad logs", e);
                }
                MessageAdLogger messageAdLogger = new MessageAdLogger(BaseApplication.getEventLogger());
                if (this.fileLogger != null) {
                    this.localLogger = new CompositeAdLogger(this.fileLogger, messageAdLogger);
                } else {
                    this.localLogger = messageAdLogger;
                }
                this.remoteLogger = new ExceptionAdLogger(BaseApplication.getEventLogger());
                HashMap hashMap = new HashMap();
                hashMap.put("local", this.localLogger);
                // Only the remote path is throttled; local messages go straight through.
                hashMap.put("remote", new ThrottledAdLogger(this.remoteLogger, throttleSeconds));
                this.activeGroup = new FilteringAdLogger(hashMap);
                this.loggerGroup = this.activeGroup;
                this.config = adLoggingConfig;
                applyConfig(this.config);
                this.started = true;
                // With pendingSessions 2 and no session active, startFileLogging runs twice:
                // activeSessions goes 0 to 2, but the timer is scheduled only on the first call.
                int sessions = this.pendingSessions;
                if (sessions > 0) {
                    for (int index = 0; index < sessions; index++) {
                        startFileLogging();
                    }
                }
                if (this.pendingPanic > 0) {
                    // Overrides the filters just applied, while the config field still holds the
                    // caller's config.
                    applyConfig(AdLoggingConfig.PANIC);
                }
            }
        }
    }

    /**
     * Reference-counts file logging sessions under the file logger's lock and does nothing without
     * one. Only the move from 0 to 1 sends message 1 to its handler and starts a new Timer that
     * runs SaveLogsTask every 60 seconds after a first 60-second delay.
     */
    public final void startFileLogging() {
        FileAdLogger logger = this.fileLogger;
        if (logger != null) {
            synchronized (logger) {
                int sessions = logger.activeSessions;
                if (sessions == 0) {
                    logger.handler.sendMessage(Message.obtain(logger.handler, 1));
                    Timer timer = new Timer("save_ad_logs");
                    SaveLogsTask saveTask = new SaveLogsTask(logger);
                    // 60 seconds is 60000 ms, used both as the first delay and as the period.
                    long millis = TimeUnit.SECONDS.toMillis(60L);
                    timer.schedule(saveTask, millis, millis);
                }
                logger.activeSessions = sessions + 1;
            }
        }
    }

    @Override // com.zenrolio.foundation.advertising.mediation.IAdDiagnostics
    public final void setAdProviderFailedStatus(IAdDiagnostics.AdType adType, String str, String str2) {
        // The text is built before the started check, so it is computed even when nothing gets
        // logged.
        String text = a3.c_2.c(str2, " - ", str);
        if (this.started) {
            this.activeGroup.log(null, statusFor(adType), text, 0);
        }
    }

    @Override // com.zenrolio.foundation.advertising.mediation.IAdDiagnostics
    public final void setAdProviderStatus(IAdDiagnostics.AdType adType, String str, String str2, String str3) {
        if (this.started) {
            // Delegates with formatName(str, str2) as the provider argument and str3 as the last
            // one.
            setAdProviderFailedStatus(adType, formatName(str, str2), str3);
        }
    }

    @Override // com.zenrolio.foundation.advertising.mediation.IAdDiagnostics
    public final void setAdSearchStatus(IAdDiagnostics.AdType adType, String str, String str2) {
        // A null str drops the "str: " prefix entirely, leaving only str2.
        String status = androidx.activity.f_2.h(new StringBuilder(), str != null ? str.concat(": ") : "", str2);
        String message = m_2.f("Searching ad: ", status);
        if (this.started) {
            this.activeGroup.log(null, statusFor(adType), message, 0);
        }
    }

    @Override // com.zenrolio.foundation.advertising.mediation.IAdDiagnostics
    public final void setAdSequencerStatus(IAdDiagnostics.AdType adType, String str) {
        if (this.started) {
            this.activeGroup.log(null, statusFor(adType), m_2.f("sequencer: ", str), 0);
        }
    }

    @Override // com.zenrolio.foundation.advertising.mediation.IAdDiagnostics
    public final void setCurrentlyDisplayingAd(IAdDiagnostics.AdType adType, String str, String str2) {
        if (this.started) {
            this.activeGroup.log(null, statusFor(adType), "Displaying ad for " + formatName(str, str2), 0);
        }
    }

    /**
     * Double-checked locking; this is sound because instance is volatile, so a second thread
     * cannot see a partly built object.
     */
    public static AdLogger getInstance() {
        if (instance == null) {
            synchronized (AdLogger.class) {
                if (instance == null) {
                    instance = new AdLogger();
                }
            }
        }
        return instance;
    }
}
