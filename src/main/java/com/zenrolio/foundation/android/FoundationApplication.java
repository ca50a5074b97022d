/*
 * Application base that sets up process-wide singletons and gates activity starts. The constructor
 * records the startup time once, publishes itself as instance and installs the device info as
 * AppContext. onCreate then wires crash reporting, usage statistics, version-upgrade bookkeeping
 * and the purchase hub, which subclasses configure through getConfiguration and getReporters.
 * AppContext and the purchase hub both throw if set twice, so only one application may be
 * constructed and created per process. Its startActivity and startActivities overrides proceed
 * only when UnwantedStartActivityDetector allows the start.
 */
package com.zenrolio.foundation.android;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import analytics.UsageLogger;

import app.android.DeviceInfo;
import app.android.SharedPreferencesStore;

import app.clicklisteners.StartupTimeLogger;

import app.logging.AsyncLogger;
import app.logging.CompositeLogger;
import app.logging.DebugLogger;
import app.logging.SessionPrefs;
import app.logging.SessionTracker;

import app.purchase.AppInfoBase;
import app.purchase.InAppPurchaseConfig;
import app.purchase.PurchaseStatusHub;

import app.time2.MonotonicClock;

import logging.LogTarget;
import unnamed.Logger;

import platform.AppContext;

import preferences.PreferenceStore;

import startup.StartupActivityCallbacks;

import stats.ApplicationStatistics;

import timing.StartupTimestamp;

public abstract class FoundationApplication extends ApplicationBase {
    @SuppressLint("StaticFieldLeak")
    public static FoundationApplication instance;
    public static SharedPreferencesStore settings;
    public final ZenrolioExceptionHandler exceptionHandler;
    public final ApplicationLifecycle lifecycle;
    public ApplicationStatistics statistics;

    /**
     * Lifecycle observer that bumps the stored launch count on each onStart it receives; for
     * example a stored count of 4 becomes 5 under application.launchCount.
     */
    final class LifecycleCallbacks implements DefaultLifecycleObserver {
        public final FoundationApplication application;

        public LifecycleCallbacks(FoundationApplication application) {
            this.application = application;
        }

        @Override
        public final void onStart(@NonNull LifecycleOwner owner) {
            ApplicationStatistics statistics = this.application.statistics;
            int launchCount = statistics.getLaunchCount() + 1;
            statistics.store.putInt(launchCount, "application.launchCount");
        }
    }

    public FoundationApplication() {
        // A zero timestamp means no earlier construction in this process has recorded a start, so
        // only the first one records the time and registers the startup callbacks.
        if (StartupTimestamp.value == 0L) {
            StartupTimestamp.value = MonotonicClock.monotonicMillis();
            StartupTimeLogger startupTimeLogger = new StartupTimeLogger(1);
            registerActivityLifecycleCallbacks(new StartupActivityCallbacks(this, startupTimeLogger));
        }
        instance = this;
        this.exceptionHandler = new ZenrolioExceptionHandler();
        this.lifecycle = new ApplicationLifecycle();

        DeviceInfo deviceInfo = new DeviceInfo();
        if (AppContext.instance != null) {
            throw new UnsupportedOperationException("Cannot Initialize PlatformSpecific twice.");
        }
        AppContext.instance = deviceInfo;

        // The static log is non-null here because the ApplicationBase constructor, which runs
        // first, assigned it.
        Logger logger = log;
        Object[] parameters = new Object[0];
        LogTarget target = logger.target;
        if (target.infoEnabled) {
            target.log("INFO", "Constructing application", parameters);
        }
    }

    public static PreferenceStore getSettings() {
        // Created lazily on first call and then shared by all callers.
        if (settings == null) {
            settings = new SharedPreferencesStore();
        }
        return settings;
    }

    public static FoundationApplication getInstance() {
        // With no instance set, the process kills itself instead of handing out null.
        if (instance == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return instance;
    }

    public abstract InAppPurchaseConfig getConfiguration();

    public static UsageLogger getCrashReporter() {
        return AppContext.getInstance().getCrashReporter();
    }

    @NonNull
    public abstract List<UsageLogger> getReporters();

    @Override
    public void onCreate() {
        Integer hashCode = hashCode();
        Logger log2 = log;
        log2.info(hashCode, "OnCreate %d");
        super.onCreate();
        // The SessionPrefs flag makes the session tracker register only once per process.
        if (!SessionPrefs.debugEnabled) {
            SessionPrefs.debugEnabled = true;
            String versionName = getInstance().getVersionName();
            getInstance().registerActivityLifecycleCallbacks(new SessionTracker(versionName));
        }

        // Crash reports go to a debug logger and an async logger that receives getReporters as a
        // supplier rather than a fixed list.
        CompositeLogger logger = new CompositeLogger(Arrays.asList(new UsageLogger[]{new DebugLogger(this), new AsyncLogger(this::getReporters)}));
        ZenrolioExceptionHandler dcExceptionHandler = this.exceptionHandler;
        dcExceptionHandler.crashReporter = logger;
        // The exception handler always takes this logger, but AppContext keeps any crash reporter
        // it already has.
        if (AppContext.instance.crashReporter == null) {
            AppContext.getInstance().crashReporter = logger;
        }
        AppInfoBase.appName = getVersionName();
        AppInfoBase.appId = getPackageName();
        this.statistics = new ApplicationStatistics(new SharedPreferencesStore(), new ApplicationStatistics.Options());
        this.lifecycle.addObserver(new LifecycleCallbacks(this));
        ApplicationStatistics statistics = this.statistics;
        String versionName2 = getInstance().getVersionName();
        PreferenceStore preferenceStore = statistics.store;
        String storedVersion = preferenceStore.getString("application.version", null);
        // A mismatch, including a first run with no stored version, records the new version, the
        // previous one and the upgrade time in epoch milliseconds; for example stored 1.2 and
        // current 1.3 give version 1.3 and prev_version 1.2.
        if (!versionName2.equals(storedVersion)) {
            preferenceStore.putString("application.version", versionName2);
            preferenceStore.putString("application.prev_version", storedVersion);
            preferenceStore.putLong("application.upgradeDate", new Date().getTime());
        }
        dcExceptionHandler.statistics = this.statistics;
        AppContext dcPlatformSpecific = AppContext.getInstance();
        // The cast holds because the constructor installed a DeviceInfo as AppContext.
        DeviceInfo deviceInfo = (DeviceInfo) dcPlatformSpecific;
        deviceInfo.isDebuggable();
        InAppPurchaseConfig configuration = getConfiguration();
        boolean z = true;
        // Guards a single PurchaseStatusHub per process; a second onCreate throws
        // IllegalStateException.
        if (PurchaseStatusHub.instance != null) {
            z = false;
        }
        if (!z) {
            throw new IllegalStateException("Already initialized".toString());
        }
        PurchaseStatusHub.instance = new PurchaseStatusHub(this, configuration.client, configuration.storage, configuration.products, configuration.inHouseConfiguration, null);
    }

    @Override
    public final void startActivities(Intent[] intentArr) {
        // A refused start is ignored without an exception; the same holds for the other three
        // overrides.
        if (UnwantedStartActivityDetector.getInstance().canStartAll(intentArr)) {
            super.startActivities(intentArr);
        }
    }

    @Override
    public final void startActivity(Intent intent) {
        if (UnwantedStartActivityDetector.getInstance().canStart(intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public final void startActivity(Intent intent, Bundle bundle) {
        if (UnwantedStartActivityDetector.getInstance().canStart(intent)) {
            super.startActivity(intent, bundle);
        }
    }

    @Override
    public final void startActivities(Intent[] intentArr, Bundle bundle) {
        if (UnwantedStartActivityDetector.getInstance().canStartAll(intentArr)) {
            super.startActivities(intentArr, bundle);
        }
    }
}
