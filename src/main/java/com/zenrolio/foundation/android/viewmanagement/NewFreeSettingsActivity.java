/*
 * Settings screen for the free edition that hosts a banner ad area and a subscription banner slot,
 * and removes ads once a purchase is reported. onCreate initializes the application delegate if
 * needed, resolves the ad policy and subscription services, registers a purchase listener and,
 * when the policy allows ads, adds a banner container and sizes the ad area. onActivityResult
 * handles two request codes, each clearing ads and notifying the settings fragment; the
 * subscription path also hides the banner preference and hands off to a purchase handler. The
 * appPurchased flag survives recreation through instance state and is returned in the result
 * intent.
 */
package com.zenrolio.foundation.android.viewmanagement;

import adconfig.CalculatorAdConfiguration;

import adspolicy.AdsPolicy;

import adunit.AdUnitFactory;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;

import bannerconfig.SubscriptionBannerConfiguration;
import bannerconfig.UpgradeBannerConfiguration;

import banners.SubscriptionBannerController;

import callbacks.PurchaseListener;

import com.zenrolio.calculator.droidphone.advertising.common.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.advertising.inhouse.DefaultInHouseConfiguration;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.ApplicationDelegate;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;

import container.ContainerApplicationDelegate;
import container.ServiceEntry;

import device.DeviceBlacklist;

import logging.AppLogger;
import logging.AppLoggers;
import unnamed.LogLevel;

import purchase.PurchaseManager;

import screens.AdsScreen;

import settings.BaseSettingsActivity;

import subscription.PurchaseHandler;
import subscription.PurchaseTimeTracker;
import subscription.SubscriptionHelper;

import upgrade.UpgradeBannerProvider;

public class NewFreeSettingsActivity extends BaseSettingsActivity implements AdsScreen {

    /**
     * Resolves from the application delegate's container; the result is untyped, so each caller
     * casts it to the class it asked for.
     */
    public static Object getService(Class serviceClass) {
        return ApplicationDelegateBase.getInstance().container.resolve(serviceClass);
    }

    /**
     * Used here only to report that banner ads were skipped on a blacklisted device.
     */
    public static final AppLogger LOG = AppLoggers.create("NewFreeSettingsActivity", LogLevel.Info);
    public SubscriptionHelper subscriptionHelper;
    public DefaultInHouseConfiguration inHouseConfiguration;
    /**
     * Set only by clearAds, restored in onRestoreInstanceState and sent back to the caller through
     * createResultIntent.
     */
    public boolean appPurchased;
    public AdsPolicy adsPolicy;
    /**
     * Created in onCreate only when ads are allowed; clearAds drops the reference again.
     */
    public BannerAdContainer bannerContainer;
    public android.widget.FrameLayout subscriptionBannerContainer;
    public android.widget.FrameLayout adsContainer;

    /**
     * Returns null when the settings container is empty or holds another fragment type, so every
     * caller null-checks the result.
     */
    public final BaseSettingsActivity.SettingsFragment findSettingsFragment() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.settings);
        if (f instanceof BaseSettingsActivity.SettingsFragment) {
            return (BaseSettingsActivity.SettingsFragment) f;
        }
        return null;
    }

    /**
     * Both containers are null-checked because the purchase listener is registered in onCreate
     * before they are looked up.
     */
    public final void clearAds() {
        appPurchased = true;
        bannerContainer = null;
        if (adsContainer != null) {
            adsContainer.removeAllViews();
            // 8 is View.GONE, so the emptied area takes no space in the layout.
            adsContainer.setVisibility(8);
        }
        if (subscriptionBannerContainer != null) {
            subscriptionBannerContainer.setVisibility(8);
            if (subscriptionBannerContainer.getChildCount() != 0) {
                subscriptionBannerContainer.removeAllViews();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        PurchaseManager.Companion.getClass();
        PurchaseManager.Companion.getInstance().activityResultVerifier.getClass();
        // -1 is Activity.RESULT_OK; a cancelled result or a null intent is ignored for both
        // request codes.
        if (resultCode == -1 && intent != null) {
            // Each request code reads its own purchased extra; any other code, or a false or
            // missing extra, leaves the screen unchanged.
            if (requestCode == 2546) {
                if (intent.getBooleanExtra("com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED", false)) {
                    // Ads are cleared before the fragment is told about the purchase.
                    clearAds();

                    BaseSettingsActivity.SettingsFragment settingsFragment = findSettingsFragment();
                    if (settingsFragment != null) {
                        settingsFragment.onAppPurchased();
                    }
                }
            } else if (requestCode == 3596) {
                if (intent.getBooleanExtra("com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", false)) {
                    clearAds();

                    BaseSettingsActivity.SettingsFragment fragment = findSettingsFragment();
                    if (fragment != null) {
                        // Hide the subscription banner preference and let the adapter resync the list
                        Preference subscriptionBannerPref = fragment.findPreference("subscription_banner_key");
                        // The visibility field is written directly, so no change notice is raised.
                        // The listener is therefore cast to PreferenceGroupAdapter, and its sync
                        // runnable is removed and posted again so that exactly one resync is
                        // queued.
                        if (subscriptionBannerPref != null && subscriptionBannerPref.mVisible) {
                            subscriptionBannerPref.mVisible = false;
                            Preference.OnPreferenceChangeInternalListener preferenceChangeListener = subscriptionBannerPref.mListener;
                            if (preferenceChangeListener != null) {
                                PreferenceGroupAdapter adapter = (PreferenceGroupAdapter) preferenceChangeListener;
                                Handler handler = adapter.mHandler;
                                Runnable runnable = adapter.mSyncRunnable;
                                handler.removeCallbacks(runnable);
                                handler.post(runnable);
                            }
                        }
                    }
                    // The fragment is looked up again, so it is notified whether or not the
                    // preference was hidden above.
                    BaseSettingsActivity.SettingsFragment settingsFragment = findSettingsFragment();
                    if (settingsFragment != null) {
                        settingsFragment.onSubscriptionPurchased();
                    }
                    PurchaseTimeTracker purchaseTimeTracker = (PurchaseTimeTracker) getService(PurchaseTimeTracker.class);
                    if (purchaseTimeTracker != null) {
                        System.currentTimeMillis();
                    }
                    // The handler receives this activity and is skipped when no such service is
                    // registered.
                    PurchaseHandler purchaseHandler = (PurchaseHandler) getService(PurchaseHandler.class);
                    if (purchaseHandler != null) {
                        purchaseHandler.onPurchaseCompleted(this);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ServiceEntry adConfigurationEntry;

        super.onCreate(bundle);
        CalculatorApplicationDelegateBase app = (CalculatorApplicationDelegateBase) ApplicationDelegateBase.getInstance();
        // The delegate is initialized once, before the service lookups that follow.
        if (!app.initialized) {
            app.initialize(this);
        }
        adsPolicy = (AdsPolicy) getService(AdsPolicy.class);
        subscriptionHelper = (SubscriptionHelper) getService(SubscriptionHelper.class);
        SubscriptionBannerController subContainer = (SubscriptionBannerController) getService(SubscriptionBannerController.class);
        PurchaseManager.Companion.getClass();
        // Any purchase reported while this activity is registered runs clearAds, the same teardown
        // used by onActivityResult.
        PurchaseManager.Companion.getInstance().addPurchaseListener(this, new PurchaseListener() {
            @Override
            public final void onPurchased() {
                NewFreeSettingsActivity.this.clearAds();
            }
        });
        // The subscription banner configuration is always null, the upgrade banner comes from
        // UpgradeBannerProvider, and loading never waits.
        inHouseConfiguration = new DefaultInHouseConfiguration() {
            @Override
            public final SubscriptionBannerConfiguration getSubscriptionBannerConfiguration() {
                NewFreeSettingsActivity.this.subscriptionHelper.getClass();
                return null;
            }

            @Override
            public final UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
                NewFreeSettingsActivity.this.subscriptionHelper.getClass();
                return ((UpgradeBannerProvider) NewFreeSettingsActivity.getService(UpgradeBannerProvider.class)).get();
            }

            @Override
            public final boolean shouldDelayBeforeLoading() {
                return false;
            }
        };
        adsContainer = (FrameLayout) findViewById(R.id.ads_container);
        subscriptionBannerContainer = (FrameLayout) findViewById(R.id.ads_subscription_banner_container);
        // Ads need both the enabled flag and the runtime check; this one value decides whether the
        // banner is created, the area's visibility and its height.
        boolean showAds = adsPolicy.isAdsEnabled() && adsPolicy.canShowAds();

        if (showAds) {
            int sessionCount = ApplicationDelegate.sessionCount;
            ContainerApplicationDelegate app2 = (ContainerApplicationDelegate) ApplicationDelegateBase.getInstance();
            adConfigurationEntry = app2.container.getEntry(CalculatorAdConfiguration.class);
            // On a blacklisted device the banner is still added to the layout but never started.
            bannerContainer = new BannerAdContainer(this, AdUnitFactory.create(this), adConfigurationEntry.get(), inHouseConfiguration);
            adsContainer.addView(bannerContainer);
            if (DeviceBlacklist.isBlacklisted()) {
                LOG.log("Not starting banner ads because device is blacklisted");
            } else {
                bannerContainer.start();
            }
        }
        adsContainer.setVisibility(showAds ? View.VISIBLE : View.GONE);
        int adHeight;
        // With ads off the height is 0; otherwise it is the configured ad height, so a
        // configuration reporting 50 gives a 50-high ad area.
        if (!showAds) {
            adHeight = 0;
        } else {
            ContainerApplicationDelegate application = (ContainerApplicationDelegate) ApplicationDelegateBase.getInstance();
            IAdConfiguration adConfiguration = (IAdConfiguration) getService(CalculatorAdConfiguration.class);
            adHeight = adConfiguration.getAdHeight();
        }

        View view = adsContainer;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The height is applied only when the container already has layout params; otherwise the
        // inflated size stays.
        if (layoutParams != null) {
            layoutParams.height = adHeight;
            view.setLayoutParams(layoutParams);
        }

        if (showAds) {
            SubscriptionHelper subHelper = subscriptionHelper;

            subHelper.getClass();
        }
        // The subscription banner slot is always hidden and emptied, whether or not ads are shown.
        if (subscriptionBannerContainer != null) {
            subscriptionBannerContainer.setVisibility(8);
            if (subscriptionBannerContainer.getChildCount() != 0) {
                subscriptionBannerContainer.removeAllViews();
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restoring the flag lets a purchase seen before recreation still reach
        // createResultIntent.
        appPurchased = bundle.getBoolean("EXTRA_APP_PURCHASED");
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("EXTRA_APP_PURCHASED", appPurchased);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final int getLayoutResId() {
        // The layout must contain the settings, ads_container and
        // ads_subscription_banner_container IDs. onCreate uses the ads container without a null
        // check.
        return R.layout.activity_settings_free;
    }

    @Override
    public final Intent createResultIntent() {
        Intent resultIntent = super.createResultIntent();
        // The caller reads EXTRA_APP_PURCHASED from this result; it is true only after clearAds
        // has run or the flag was restored as true.
        resultIntent.putExtra("EXTRA_APP_PURCHASED", appPurchased);
        return resultIntent;
    }
}
