/*
 * Sends the app's usage logging to Crashlytics: properties become Crashlytics string keys, and log
 * lines and errors are reported, while session and event calls do nothing. The first instance in
 * the process starts Fabric with Crashlytics and registers one app lifecycle observer; a static
 * flag makes later instances skip that step. On each lifecycle event the observer records
 * visibility, foreground state, locale and two developer settings as properties, then logs the
 * event name.
 */
package com.zenrolio.foundation.analytics.crashlytics;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import core.base.common.services.ServiceLocator;

import com.crashlytics.android.Crashlytics;
import com.zenrolio.foundation.analytics.AnalyticsEvent;
import com.zenrolio.foundation.analytics.BaseUsageLogger;
import com.zenrolio.foundation.android.ApplicationDelegate;
import com.zenrolio.foundation.android.ExceptionHandler;
import com.zenrolio.foundation.android.utils.DeviceSettings;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

public class CrashlyticsUsageLogger extends BaseUsageLogger {
    /**
     * Static and unsynchronized; guards the one-time Fabric setup and observer registration across
     * all instances.
     */
    private static boolean initialized;

    public CrashlyticsUsageLogger(final Context context) {
        if (!initialized) {
            Fabric.with(context, new Crashlytics());

            // The observer keeps the first constructor's context for the two device-setting
            // checks.
            ApplicationDelegate.getInstance().getAppLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
                public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                    // Writes through whichever logger the service locator returns at event time,
                    // not necessarily this instance.
                    com.zenrolio.foundation.analytics.UsageLogger logger = ServiceLocator.getInstance().getUsageLogger();

                    boolean appVisible = ApplicationDelegate.getInstance().getAppLifecycle().isAppVisible();
                    boolean appForeground = ApplicationDelegate.getInstance().getAppLifecycle().isAppForeground();
                    logger.setProperty("appVisible", appVisible);
                    logger.setProperty("appForeground", appForeground);
                    logger.setProperty("locale", Locale.getDefault().toString());
                    logger.setProperty("developerMode", DeviceSettings.isDeveloperModeEnabled(context));
                    logger.setProperty("dontKeepActivities", DeviceSettings.isDontKeepActivitiesEnabled(context));

                    logger.log("Application lifecycle: " + event);
                }
            });

            initialized = true;
        }

        // Runs for every instance, unlike the one-time setup above.
        initialize(DEFAULT_CONFIGURATION);
    }

    @Override
    public void setProperty(String message, Object value) {
        // Null values are stored as the literal text "(null)", since values are always passed to
        // Crashlytics as strings.
        Crashlytics.setString(message, value == null ? "(null)" : value.toString());
    }

    @Override
    public void startSession(Object prod) {
    }

    @Override
    public void endSession(Object prod) {
    }

    @Override
    public void logException(Throwable e) {
        Crashlytics.logException(e);
    }

    @Override
    protected void logEventInternal(AnalyticsEvent event) {
    }

    @Override
    protected void logTimedEventInternal(AnalyticsEvent event, long lastActiveTime) {
    }

    @Override
    public void log(String s) {
        Crashlytics.a(s);
    }

    @Override
    public void logError(String s, Throwable throwable) {
        Crashlytics.a(s);
        // The throwable is passed through ExceptionHandler.getLoggableException before reporting,
        // and the message goes out separately through Crashlytics.a.
        Throwable exception = ExceptionHandler.getLoggableException(throwable);
        logException(exception);
    }
}
