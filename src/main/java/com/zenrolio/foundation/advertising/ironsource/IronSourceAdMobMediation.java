/*
 * Forwards a consent choice to IronSource and, once per process, hooks the application's activity
 * lifecycle so IronSource gets pause and resume calls. configure does nothing when
 * MediationConfigurator reports the IronSource banner configuration already set for this consent;
 * otherwise it posts a task. That task sets consent only if the IronSource manager is initialized.
 * It then registers the lifecycle callback unless the atomic flag shows it was registered before.
 * The callback forwards events only for the app's own or this library's activities, and only while
 * IronSource is initialized.
 */
package com.zenrolio.foundation.advertising.ironsource;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import com.zenrolio.foundation.android.AppContext;
import com.zenrolio.foundation.android.PlatformActivity;
import com.google.ads.mediation.ironsource.IronSourceManager;
import com.ironsource.mediationsdk.IronSource;

import f4.ActivityLifecycleAdapter;

import k7.MediationConfigurator;

import me.StringContainment;
import me.StringSearch;

import r3.Intrinsics;

public final class IronSourceAdMobMediation {
    public static final IronSourceAdMobMediation INSTANCE = new IronSourceAdMobMediation();

    private static final String ZENROLIO_PACKAGE = "com.zenrolio.foundation";

    /**
     * Shared across all posted tasks, so compareAndSet lets exactly one task register, even if
     * configure runs repeatedly or on several threads.
     */
    private static final AtomicBoolean LIFECYCLE_REGISTERED = new AtomicBoolean(false);

    private IronSourceAdMobMediation() {
    }

    /**
     * Returns at once, and any IronSource calls happen later in the posted task.
     */
    public static final void configure(boolean hasConsent) {
        if (!MediationConfigurator.isConfigured(IronSourceBannerAdUnitConfiguration.class, hasConsent)) {
            MediationConfigurator.post(() -> {
                // If IronSource is not initialized yet, this task applies no consent at all.
                if (IronSourceManager.getInstance().isInitialized()) {
                    IronSource.setConsent(hasConsent);
                }
                // The lifecycle callback is registered on the application context only once.
                if (!LIFECYCLE_REGISTERED.compareAndSet(false, true)) {
                    return;
                }
                AppContext.get().registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
                    private final String appClassName;

                    {
                        // Strips the simple class name at the last dot; for example,
                        // com.example.app.MyApplication becomes com.example.app.
                        String name = AppContext.get().getClass().getName();
                        String substring = name.substring(0, StringSearch.lastIndexOf(name, '.', 0, false, 6));
                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                        appClassName = substring;
                    }

                    public final String getAppClassName() {
                        return appClassName;
                    }

                    @Override // f4.ActivityLifecycleAdapter
                    public void onActivityPaused(final Activity activity) {
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        // A substring match, so with prefix com.example.app an activity named
                        // com.example.app.ui.MainActivity is forwarded.
                        if ((StringContainment.contains(activity.getClass().getName(), appClassName, false, 2) ||
                                StringContainment.contains(activity.getClass().getName(), ZENROLIO_PACKAGE, false, 2) ||
                                activity instanceof PlatformActivity) && IronSourceManager.getInstance().isInitialized()) {
                            IronSource.onPause(activity);
                        }
                    }

                    @Override // f4.ActivityLifecycleAdapter
                    public void onActivityResumed(final Activity activity) {
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        if ((StringContainment.contains(activity.getClass().getName(), appClassName, false, 2) ||
                                StringContainment.contains(activity.getClass().getName(), ZENROLIO_PACKAGE, false, 2) ||
                                activity instanceof PlatformActivity) && IronSourceManager.getInstance().isInitialized()) {
                            IronSource.onResume(activity);
                        }
                    }
                });
            });
        }
    }
}
