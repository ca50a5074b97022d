/*
 * Base Application that sets up app-wide services and filters every activity start. The
 * constructor starts optional method tracing, records the static instance, creates the exception
 * handler and lifecycle, and runs StartupInitializer. It then hands the analytics from
 * createAnalytics to both the exception handler and AppEnvironment. onCreate records the market
 * variant and name, registers a launch-intent filter with IntentGuard, builds the app handler,
 * sets the WebView data directory and may enable WebView debugging. Each startActivity and
 * startActivities overload forwards to the superclass only when IntentGuard allows the intents.
 */
package com.zenrolio.foundation.android;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
import android.webkit.WebView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.analytics.Analytics;
import com.zenrolio.foundation.android.market.MarketSettings;
import com.zenrolio.foundation.android.services.DefaultServiceLocator;
import com.zenrolio.foundation.android.services.StartupInitializer;
import com.zenrolio.foundation.android.services.handler.AppHandler;
import com.zenrolio.foundation.android.services.handler.DefaultAppHandler;

import core.base.common.di.ServiceLocator;
import core.base.common.platform.AppEnvironment;
import core.base.common.utils.EqualityUtils;

public abstract class ApplicationDelegateBase extends BaseApplication {

    /**
     * Created lazily by getServices from the instance recorded in the constructor, then reused.
     */
    private static ServiceLocator services;
    private static ApplicationDelegateBase instance;
    private final ApplicationLifecycle lifecycle;
    private ExceptionHandler exceptionHandler;
    private DefaultAppHandler appHandler;
    private boolean tracingStarted;

    protected ApplicationDelegateBase() {
        // Runs from the base constructor, as do createExceptionHandler and createAnalytics below,
        // so an override of any of them executes before any subclass field is initialized.
        startTracing();
        instance = this;
        // Must exist before initializeDependencies runs, because that method passes the analytics
        // to it.
        exceptionHandler = createExceptionHandler();
        lifecycle = new ApplicationLifecycle();
        StartupInitializer.initialize();
        initializeDependencies();
        logger.info("Constructing application");
    }

    public static ServiceLocator getServices() {
        if (services == null) {
            services = instance.createServiceLocator();
        }

        return services;
    }

    public static ApplicationDelegateBase getInstance() {
        // With no instance recorded, the process is killed rather than null being returned.
        if (instance == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        return instance;
    }

    public static Analytics getAnalytics() {
        return AppEnvironment.getInstance().getAnalytics();
    }

    private void registerLifecycleCallbacks() {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner lifecycleOwner) {
                // appHandler is assigned in onCreate before this observer is registered, so it is
                // set by the time onStart fires.
                appHandler.onApplicationStart();
            }
        });
    }

    private void initializeDependencies() {
        Analytics analytics = createAnalytics();
        exceptionHandler.setAnalytics(analytics);
        AppEnvironment.setAnalytics(analytics);
    }

    private void setWebViewDataDirectory() {
        // Application.getProcessName and setDataDirectorySuffix exist from API 28, so older
        // versions keep the default directory. Using the process name as the suffix gives each
        // process its own WebView data directory.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            android.webkit.WebView.setDataDirectorySuffix(processName);
        }
    }

    protected abstract Analytics createAnalytics();

    protected ExceptionHandler createExceptionHandler() {
        return new ExceptionHandler();
    }

    protected ServiceLocator createServiceLocator() {
        return new DefaultServiceLocator();
    }

    protected AppHandler.Factory createAppHandlerFactory() {
        return new DefaultAppHandler.DefaultFactory();
    }

    public ExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public ApplicationLifecycle getLifecycle() {
        return lifecycle;
    }

    public AppHandler getAppHandler() {
        return appHandler;
    }

    @Override
    public void onCreate() {
        logger.debug("OnCreate %d", hashCode());
        super.onCreate();
        logger.verbose("OnCreate Completed %d", hashCode());

        MarketSettings.setMarketVariant(getMarketVariant());
        MarketSettings.setMarketName(getMarketName());

        // Matches intents that point to the app's own launch activity.
        IntentGuard.getInstance().addFilter((intent) -> {
            // Looked up on every check. An intent matches when both its action and its component
            // equal those of the launch intent.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(
                    getPackageName());
            return
                    EqualityUtils.areEqual(intent.getAction(), launchIntent.getAction())
                            && EqualityUtils.areEqual(
                            intent.getComponent(),
                            launchIntent.getComponent());
        });

        // Built with a new locator from createServiceLocator rather than the one cached by
        // getServices.
        appHandler =
                new DefaultAppHandler(createServiceLocator(), createAppHandlerFactory());
        registerLifecycleCallbacks();
        exceptionHandler.setAppHandler(appHandler);

        // Before any WebView call: the suffix cannot be set once the WebView provider is loaded.
        setWebViewDataDirectory();

        // All three checks must pass: debug mode, an override of isWebDebuggingEnabled returning
        // true, and the further check on this context.
        if (AppEnvironment.getInstance().isDebugMode() && isWebDebuggingEnabled() && androidx.core.d.e_2.a(this)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    public void startActivities(Intent[] intents) {
        // Disallowed intents are dropped silently: nothing is started and nothing is thrown.
        if (IntentGuard.getInstance().areAllowed(intents)) {
            super.startActivities(intents);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        if (IntentGuard.getInstance().isAllowed(intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        if (IntentGuard.getInstance().areAllowed(intents)) {
            super.startActivities(intents, options);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (IntentGuard.getInstance().isAllowed(intent)) {
            super.startActivity(intent, options);
        }
    }

    public boolean isTracingEnabled() {
        return false;
    }

    public boolean isWebDebuggingEnabled() {
        return false;
    }

    private void startTracing() {
        if (isTracingEnabled() && !tracingStarted) {
            tracingStarted = true;
            // The trace goes to a fixed path with a buffer of 64 * 1024 * 1024 = 67,108,864 bytes
            // (64 MiB). tracingStarted keeps it from starting twice.
            Debug.startMethodTracing("/sdcard/application.trace", 64 * 1024 * 1024);
        }
    }
}
