/*
 * Wires IronSource into the shared Ads setup: configure adds the IronSource initializer and a
 * consent listener. When initialization finishes, the listener passes consent to IronSource unless
 * consent is managed elsewhere. It then registers lifecycle callbacks that call IronSource.onPause
 * and onResume for qualifying activities. Each time the listener fires, it registers another
 * callback.
 */
package com.zenrolio.foundation.advertising.admob.adapter.ironsource;

import android.app.Activity;
import android.content.Context;

import com.zenrolio.foundation.android.AppHost;
import com.zenrolio.foundation.android.BaseActivity;
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;
import com.ironsource.mediationsdk.IronSource;

import ads.Ads;

import lifecycle.ActivityLifecycleAdapter;

public final class IronSourceProviderInitializer extends AdProviderInitializer {
    final String ZENROLIO_PACKAGE = "com.zenrolio.foundation";

    @Override
    public void configure(Context context) {
        Ads.addInitializer(false, new IronSourceProviderInitializer$configure$1());
        Ads.addConsentListener(new Ads.Listener() {
            @Override
            public void onInitializationFinished(boolean hasUserConsent) {
                if (!Ads.consentManaged) {
                    IronSource.setConsent(hasUserConsent);
                }

                // Forwards pause and resume of the app's own activities to IronSource
                AppHost.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
                    private final String appClassName;

                    {
                        String name = AppHost.getApplication().getClass().getName();
                        // Cuts the Application class name at its last dot, so
                        // com.example.app.MyApp gives com.example.app. A name without a dot makes
                        // lastIndexOf return -1, and substring then throws.
                        this.appClassName = name.substring(0, name.lastIndexOf('.'));
                    }

                    public final String getAppClassName() {
                        return appClassName;
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        // An activity qualifies if its class name starts with the app prefix or
                        // the foundation prefix, or if it extends BaseActivity. This is a plain
                        // prefix test, so com.example.application.Main also matches
                        // com.example.app.
                        if (activity.getClass().getName().startsWith(appClassName)
                                || activity.getClass().getName().startsWith(ZENROLIO_PACKAGE)
                                || activity instanceof BaseActivity) {
                            IronSource.onPause(activity);
                        }

                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        // Uses the same test as onActivityPaused, so pause and resume are
                        // forwarded for the same set of activities.
                        if (activity.getClass().getName().startsWith(appClassName)
                                || activity.getClass().getName().startsWith(ZENROLIO_PACKAGE)
                                || activity instanceof BaseActivity) {
                            IronSource.onResume(activity);
                        }

                    }
                });
            }
        });
    }
}
