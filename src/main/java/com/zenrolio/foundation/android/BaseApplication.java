/*
 * Base Android application that sets up process-wide services at startup, with subclasses
 * supplying the purchase configuration and extra analytics modules. The constructor records the
 * process start time once, publishes the static instance, creates the platform hooks and builds an
 * exception handler. onCreate then builds a composite analytics object, shares it with that
 * handler and a global holder, installs a default uncaught-exception handler, creates the startup
 * controller, and creates the purchase manager only if none exists yet.
 */
package com.zenrolio.foundation.android;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.zenrolio.foundation.android.debug.DebugMenu;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsLogger;
import unnamed.AppServices;
import unnamed.Clock;
import unnamed.CompositeAnalytics;
import unnamed.DefaultAnalytics;
import unnamed.ErrorReporter;
import unnamed.NetworkAddressUtils;
import unnamed.ActivityLifecycleListener2;
import unnamed.PreferenceStore3;
import unnamed.PurchaseConfiguration;
import unnamed.PurchaseManager;
import unnamed.PreferenceStore2;
import unnamed.StartupController;
import unnamed.StartupTimeLogger;
import unnamed.StartupTimer;
import unnamed.StartupTraceCallbacks;

public abstract class BaseApplication extends Application {

    public final ApplicationLifecycle lifecycle;
    public final ZenrolioExceptionHandler exceptionHandler;
    public static PreferenceStore3 storage;
    public static BaseApplication instance;

    public StartupController startupController;

    public final ActivityLifecycleListener2 platform;

    public BaseApplication() {
        // Record the start time only once per process.
        if (StartupTimer.startTime == 0L) {
            StartupTimer.startTime = Clock.now();
            StartupTimeLogger trace = new StartupTimeLogger();
            registerActivityLifecycleCallbacks(new StartupTraceCallbacks(this, trace));
        }
        // The instance is set before createPlatform runs, so an override that calls getInstance
        // receives this object.
        instance = this;
        platform = createPlatform();
        exceptionHandler = new ZenrolioExceptionHandler();
        exceptionHandler.reporter = AppServices.getInstance().getErrorReporter();
        lifecycle = new ApplicationLifecycle();
    }

    public static PreferenceStore2 getStorage() {
        // The store is created on first call and the same object is returned to every later
        // caller.
        if (storage == null) {
            storage = new PreferenceStore3();
        }
        return storage;
    }

    public static BaseApplication getInstance() {
        // If the constructor has not run yet, the process is killed instead of returning null.
        if (instance == null) {
            // The process cannot continue without an application instance.
            Process.killProcess(Process.myPid());
        }

        return instance;
    }

    @Override
    public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // The platform object is already set by the constructor, which runs before this method, so
        // its hook can be called here.
        platform.onBeforeShow(this);
    }

    public ActivityLifecycleListener2 createPlatform() {
        return NetworkAddressUtils.INSTANCE;
    }

    public abstract PurchaseConfiguration createConfiguration();

    public abstract List<Analytics> createModules();

    @Override
    public void onCreate()
    {


        super.onCreate();


        // Module order is the default analytics first, then the subclass modules, and last a
        // logger added only when the debug menu is enabled.
        List<Analytics> mModules = new ArrayList<Analytics>()
        {
            {
                add(new DefaultAnalytics(BaseApplication.this));
                addAll(createModules());
                if (DebugMenu.isEnabled()) {
                    add(new AnalyticsLogger());

                }
            }
        };

        CompositeAnalytics analytics = new CompositeAnalytics(mModules);
        exceptionHandler.analytics = analytics;
        Analytics.holder.setAnalytics(analytics);

        final ZenrolioExceptionHandler handler = exceptionHandler;
        // The type check stops a handler of this kind from being installed twice.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ZenrolioExceptionHandler.UncaughtHandler))
        {
            Thread.setDefaultUncaughtExceptionHandler(handler.new UncaughtHandler());
        }



        platform.onAfterShow(this);



        startupController = new StartupController(new PreferenceStore3(), new StartupController.Defaults());










        exceptionHandler.startupController = startupController;

        DebugMenu.isEnabled();

        PurchaseConfiguration configuration = createConfiguration();
        // A second initialization leaves the existing manager in place and reports "Already
        // initialized" instead.
        if (PurchaseManager.instance == null) {
            PurchaseManager.instance = new PurchaseManager(configuration.products, configuration.subscriptions,
                    configuration.settings, null);
            return;
        }
        ErrorReporter.report("Already initialized");



    }
}
