/*
 * A lifecycle callback that forwards activity pause and resume to IronSource. It does so only for
 * activities whose class name matches, by q_2.c, either a string taken from the application class
 * name or the initializer's ZENROLIO_PACKAGE, and for any LocalizedActivity.
 */
package com.zenrolio.foundation.advertising.admob.adapter.ironsource;

import android.app.Activity;

import com.zenrolio.foundation.android.FoundationApplication;
import com.zenrolio.foundation.android.LocalizedActivity;
import com.ironsource.mediationsdk.IronSource;

import kj.q_2;
import kj.t_2;

import lifecycle.ActivityLifecycleCallbacksAdapter;

public final class IronSourceProviderInitializer$configure$2$onInitializationFinished$1 extends ActivityLifecycleCallbacksAdapter {
    private final String appClassName;
    /**
     * The initializer is held so ZENROLIO_PACKAGE is read on every callback.
     */
    final IronSourceProviderInitializer initializer;

    public final String getAppClassName() {
        return this.appClassName;
    }

    public IronSourceProviderInitializer$configure$2$onInitializationFinished$1(IronSourceProviderInitializer initializer) {
        super();
        this.initializer = initializer;

        String name = FoundationApplication.getInstance().getClass().getName();
        // The application class name is cut at the index t_2.j returns for '.'. The resulting
        // prefix is stored once, at construction, in appClassName.
        int index = t_2.j(name, '.');
        String packagePrefix = name.substring(0, index);
        this.appClassName = packagePrefix;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A LocalizedActivity passes whatever its class name, so localized activities outside both
        // names still reach IronSource.
        if (q_2.c(activity.getClass().getName(), this.appClassName) || q_2.c(activity.getClass().getName(), this.initializer.ZENROLIO_PACKAGE) || activity instanceof LocalizedActivity) {
            IronSource.onPause(activity);
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This uses the same condition as onActivityPaused, so IronSource gets resume calls for
        // the same activities it gets pause calls for.
        if (q_2.c(activity.getClass().getName(), this.appClassName) || q_2.c(activity.getClass().getName(), this.initializer.ZENROLIO_PACKAGE) || activity instanceof LocalizedActivity) {
            IronSource.onResume(activity);
        }

    }
}
