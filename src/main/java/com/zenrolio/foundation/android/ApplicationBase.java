/*
 * Application base that holds a service container, the current activity and a list of component
 * callbacks. It relays configuration changes and low-memory signals to every registered callback,
 * in list order, after the platform handler runs. It also offers a version-name lookup and a way
 * to start an activity that the start detector will let through.
 */
package com.zenrolio.foundation.android;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.LinkedList;

import unnamed.Logger;
import unnamed.LogFactory;

import services.ServiceContainer;

public abstract class ApplicationBase extends Application {
    /**
     * Static logger, reassigned by each constructed instance using the runtime subclass's simple
     * name.
     */
    public static Logger log;
    public Activity currentActivity;
    public final LinkedList<ComponentCallbacks> componentCallbacks = new LinkedList<>();
    public ServiceContainer serviceContainer;

    public ApplicationBase() {
        log = LogFactory.getLogger(getClass().getSimpleName());
    }

    public final String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // On NameNotFoundException the fallback is the versionName of a new, empty
            // PackageInfo.
            return new PackageInfo().versionName;
        }
    }

    public final <T> T resolve(Class<T> cls) {
        return this.serviceContainer.resolve(cls);
    }

    /**
     * Needs currentActivity to be set; the extra makes UnwantedStartActivityDetector.canStart
     * accept the intent without checking time or filters.
     */
    public final void startAllowedActivity(Intent intent) {
        UnwantedStartActivityDetector.getInstance();
        intent.putExtra("allow_start_activity", true);
        this.currentActivity.startActivity(intent);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        for (ComponentCallbacks callbacks : this.componentCallbacks) {
            callbacks.onConfigurationChanged(configuration);
        }
    }

    @Override
    public final void onLowMemory() {
        log.debug(hashCode(), "OnLowMemory %d");
        super.onLowMemory();
        for (ComponentCallbacks callbacks : this.componentCallbacks) {
            callbacks.onLowMemory();
        }
    }

    @Override
    public final void onTerminate() {
        log.info(hashCode(), "OnTerminate %d");
        super.onTerminate();
    }
}
