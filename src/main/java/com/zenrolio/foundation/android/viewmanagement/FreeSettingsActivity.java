package com.zenrolio.foundation.android.viewmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.j1_2;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import app.ads.content.AdContainer;
import ads.AdManager;
import app.ads.content.AdStyle;
import ads.InitializeAdsTask;
import admob.AdMobConfiguration;
import unnamed.Analytics;
import application.AppDelegate;
import appinfo.DefaultAppInfo;
import app.subscription.SubscriptionBannerConfig;
import banner.UpgradeBannerConfig;
import enums.EnumOrdinals;
import environment.AppContext;
import events.AnalyticsEvent;
import app.ui2.Size2;
import unnamed.Logger;
import app.memory.MemoryButtonsSetting;
import monetization.AdViewController;
import app.ui.PurchaseAwareAdListener;
import app.android.DeviceInfo;
import app.android.IdleCallback;
import platform.IdleScheduler;
import app.purchase.PurchaseStatusHub;
import app.settings.SettingsActivity;
import subscription.SubscriptionHandler;
import subscription.SubscriptionListener;
import subscription.UpgradeBannerManager;
import app.support.SupportBehavior;
import upgrade.UpgradeBannerConfigProvider;
import util.ViewUtils;

import com.zenrolio.calculator.droidphone.advertising.common.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.FoundationApplication;
import com.zenrolio.foundation.android.TypedApplication;

/**
 * Settings screen that shows a banner ad area and tears it down once a purchase is reported.
 * onCreate resolves the ad-gate and banner services and subscribes to PurchaseStatusHub. When both
 * gate checks pass, it builds a SettingsAdController, attaches the ad view and its separator into
 * the container, sizes them and schedules ad initialization. Purchases arrive either through the
 * hub listener or through onActivityResult for request codes 2546 and 5928, and each route calls
 * hideAds. hideAds destroys the controller, hides the containers and sets appPurchased, a flag
 * that survives recreation through saved state and is returned to the caller in the result intent.
 */
public class FreeSettingsActivity extends SettingsActivity {

    /**
     * Height written to the ad container when ads are not shown, which collapses it to zero
     * pixels.
     */
    public static final int NO_VALUE = 0;
    /**
     * Resolved in onCreate; its canShowUpgrade and canShowFeedbackPrompt must both return true for
     * the ad area to be built.
     */
    public SupportBehavior adManager;
    /**
     * Null until onCreate builds it and null again after hideAds, so every use is null-checked.
     */
    @Nullable public SettingsAdController adController;
    public FrameLayout adContainer;
    public SubscriptionBannerConfig upgradeBannerProvider;
    public UpgradeBannerManager upgradeBannerManager;
    @Nullable public FrameLayout subscriptionBannerContainer;
    /**
     * Set to true only by hideAds, restored from saved state, and written into the result intent.
     */
    public boolean appPurchased;

    @Override
    public final int getLayout() {
        // The layout must supply the ids settings, ads_container and root that the methods below
        // look up; the subscription banner container may be absent.
        return R.layout.activity_settings_free;
    }

    @Override
    @NonNull
    public final Intent buildResultIntent() {
        // The purchase flag is added on top of whatever the base class puts in the result.
        Intent resultIntent = super.buildResultIntent();
        resultIntent.putExtra("EXTRA_APP_PURCHASED", appPurchased);
        return resultIntent;
    }

    @Nullable
    public final SettingsFragment getSettingsFragment() {
        // Returns null when no fragment sits in R.id.settings or when it is of another type, so
        // callers must null-check.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.settings);
        if (fragment instanceof SettingsFragment) {
            return (SettingsFragment) fragment;
        }
        return null;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Disconnects the hub's client on every result, including canceled ones and unknown
        // request codes, before any filtering.
        PurchaseStatusHub.getInstance().client.disconnect();
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // Only request codes 2546 and 5928 are handled; any other code ends the method with no
        // effect.
        switch (requestCode) {
            case 2546:
                // Even on RESULT_OK, nothing changes unless this extra confirms the purchase.
                if (!data.getBooleanExtra("com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED",
                        false)) {
                    return;
                }

                hideAds();
                SettingsFragment settingsFragment = getSettingsFragment();
                if (settingsFragment != null) {
                    MemoryButtonsSetting memoryButtonsSetting = settingsFragment.memoryButtonsSetting;
                    // The preference is switched only when the memory buttons setting exists and
                    // is still disabled, so a repeated result does not send the analytics event
                    // again.
                    if (memoryButtonsSetting != null && !memoryButtonsSetting.isEnabled()) {
                        TwoStatePreference memoryButtonsPreference = (TwoStatePreference) settingsFragment
                                .findPreference("memory_buttons_key");
                        if (memoryButtonsPreference != null) {
                            memoryButtonsPreference.D(true);
                            settingsFragment.memoryButtonsSetting.enable();
                            Analytics.sendEvent(AnalyticsEvent.create("SettingsChangeMemoryButtons", true));

                            SettingsActivity activity = (SettingsActivity) settingsFragment.getActivity();
                            if (activity != null) {
                                // Records the change on the fragment's host activity through the
                                // base class's memoryButtonsChanged field.
                                activity.memoryButtonsChanged = true;
                            }
                        }
                    }
                }
                break;

            case 5928:
                // Same pattern as case 2546, but keyed by the subscription extra.
                if (!data.getBooleanExtra(
                        "com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", false)) {
                    return;
                }

                hideAds();
                PreferenceFragmentCompat fragment = getSettingsFragment();
                if (fragment != null) {
                    Preference subscriptionBannerPreference = fragment.findPreference("subscription_banner_key");
                    // The subscription banner preference is hidden only when it is currently
                    // visible.
                    if (subscriptionBannerPreference != null && subscriptionBannerPreference.isVisible()) {
                        subscriptionBannerPreference.setVisible(false);
                    }
                }
                // Reuses the settingsFragment variable declared in case 2546. Java allows this
                // because all cases of a switch share one scope, so moving or removing that
                // declaration breaks this line.
                settingsFragment = getSettingsFragment();
                // Pro buttons are refreshed whenever the fragment has a proButtonsSettings object;
                // they are switched on and enabled only when the pro_buttons_key preference also
                // exists.
                if (settingsFragment != null && settingsFragment.proButtonsSettings != null) {
                    settingsFragment.proButtonsSettings.refresh();
                    TwoStatePreference proButtonsPreference = (TwoStatePreference) settingsFragment
                            .findPreference("pro_buttons_key");
                    if (proButtonsPreference != null) {
                        proButtonsPreference.D(true);
                        settingsFragment.proButtonsSettings.enable();

                        Analytics.sendEvent(AnalyticsEvent.create("SettingsChangeProButtons", true));

                        Preference grandTotalPreference = settingsFragment.findPreference("GrandTotalIndicatorSetting");
                        if (grandTotalPreference != null) {
                            grandTotalPreference.v(true);
                        }

                        Preference taxRatePreference = settingsFragment.findPreference("TaxRateSetting");
                        if (taxRatePreference != null) {
                            taxRatePreference.v(true);
                        }

                        SettingsActivity settingsActivity = (SettingsActivity) settingsFragment.getActivity();
                        if (settingsActivity != null) {
                            settingsActivity.proButtonsChanged = true;
                        }

                    }
                }
                // Both services are optional here; each is called only when the application
                // resolves it.
                SubscriptionListener subscriptionListener = getService(SubscriptionListener.class);
                if (subscriptionListener != null) {
                    System.currentTimeMillis();
                    subscriptionListener.notifySubscriptionChanged();
                }
                SubscriptionHandler subscriptionHandler = getService(SubscriptionHandler.class);
                if (subscriptionHandler != null) {
                    subscriptionHandler.handlePurchase(this);
                }
                break;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CalculatorApplicationDelegateBase application = (CalculatorApplicationDelegateBase) TypedApplication
                .getTypedInstance();
        // Runs the application's initialization at most once, before any service is resolved
        // below.
        if (!application.initialized) {
            application.initialize(FreeSettingsActivity.this);
        }

        adManager = getService(SupportBehavior.class);
        upgradeBannerManager = getService(UpgradeBannerManager.class);

        // Any purchase reported through the hub runs hideAds, the same teardown used after a
        // successful purchase result.
        PurchaseStatusHub.getInstance().subscribe(this, new PurchaseAwareAdListener() {
            @Override
            public final void refreshAds() {
                hideAds();
            }
        });

        // Banner configuration
        upgradeBannerProvider = new SubscriptionBannerConfig() {

            @Override
            public final boolean shouldDelayBeforeLoading() {
                return false;
            }

            @Override
            public final int getSubscriptionBannerStyle() {
                return R.style.InHouseSubscriptionBannerStyle_CalcPlus;
            }

            @Override
            public final UpgradeBannerConfig getUpgradeBannerConfiguration() {
                // Prepares the banner manager each time a configuration is requested, then returns
                // the configuration from the resolved provider.
                upgradeBannerManager.prepare();
                return getService(UpgradeBannerConfigProvider.class).get();
            }
        };

        adContainer = findViewById(R.id.ads_container);
        subscriptionBannerContainer = findViewById(R.id.ads_subscription_banner_container);
        // Ads are shown only when both checks pass; the same flag later decides the container's
        // visibility and height.
        boolean canDisplayAds = adManager.canShowUpgrade() && adManager.canShowFeedbackPrompt();
        if (canDisplayAds) {
            // Tears down any earlier controller and clears the container before a new one is
            // built.
            if (adController != null) {
                adController.setActive(false);
                adController.destroyAds();
                adContainer.removeAllViews();
            }

            AppDelegate appDelegate = (AppDelegate) TypedApplication.getTypedInstance();
            appDelegate.ensureAdConfiguration();
            DefaultAppInfo appInfo = appDelegate.getAppInfo();
            TypedValue separatorValue = new TypedValue();
            // Reads the theme's materialAdsSeparator attribute; its data value is passed to the
            // controller as the separator color.
            getTheme().resolveAttribute(R.attr.materialAdsSeparator, separatorValue, true);
            // The hideSubscriptionBanner method reference serves as the controller's display
            // listener, so every displayed ad hides the subscription banner.
            adController = new SettingsAdController(FreeSettingsActivity.this, AdMobConfiguration.class, appInfo,
                    adContainer, separatorValue.data, upgradeBannerProvider, this::hideSubscriptionBanner);

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The screen size in pixels lets the ad view controller compute its size, which sets
            // the height read next.
            Size2 screenSize = new Size2(displayMetrics.widthPixels, displayMetrics.heightPixels);
            Logger logger = AdManager.LOG;
            logger.debug("configureAds");
            logger.debug("configureAdContainer");
            AdViewController adViewController = adController.adViewController;
            adViewController.updateSize(screenSize);
            int adHeight = adViewController.height;
            AdContainer container = adController.container;
            View attachedAdView = container.adView;
            // The ad view counts as attached only when it and its separator both exist and the ad
            // view has a parent; otherwise both are inserted below.
            boolean isAttached = attachedAdView != null && container.separatorView != null
                    && attachedAdView.getParent() != null;
            ViewGroup parent = container.parent;
            AdStyle style = container.style;
            if (!isAttached) {
                AdContainer.LOG.debug("attachAdView");
                View adView = adViewController.view;
                container.adView = adView;
                adView.setBackgroundResource(0);
                container.adView.setBackgroundColor(style.backgroundColor);
                container.separatorView = new View(container.context);
                container.separatorView.setBackgroundColor(style.separatorColor);
                ViewGroup.MarginLayoutParams separatorParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, style.separatorHeight);
                // The ordinal of the style position picks the order. 0 adds the separator first
                // and pushes the ad view down by the separator height, 1 adds the ad view first,
                // and other ordinals add nothing here.
                int position = EnumOrdinals.ordinal(style.position);
                if (position == 0) {
                    // separator above the ad view
                    ((ViewGroup.MarginLayoutParams) adView.getLayoutParams()).setMargins(0, style.separatorHeight, 0, 0);
                    parent.addView(container.separatorView, separatorParams);
                    parent.addView(adView);
                } else if (position == 1) {
                    // separator below the ad view
                    parent.addView(adView);
                    parent.addView(container.separatorView, separatorParams);
                }
            }
            AdContainer.LOG.debug("configureHeight");
            // The parent's height covers both pieces; for example, a 50 px ad with a 1 px
            // separator gives 51 px.
            AdContainer.setHeight(parent, style.separatorHeight + adHeight);
            View currentAdView = container.adView;
            // Throws when the attach step left the ad view or the separator missing, or the ad
            // view without a parent.
            if (currentAdView == null || container.separatorView == null || currentAdView.getParent() == null) {
                throw new IllegalStateException("Ad view is not attached");
            }
            AdContainer.setHeight(container.adView, adHeight);
            View separatorView = container.separatorView;
            // For position ordinal 2, the separator gets a top margin equal to the ad height; a 50
            // px ad gives a 50 px margin.
            if (separatorView != null && EnumOrdinals.ordinal(style.position) == 2) {
                ((ViewGroup.MarginLayoutParams) separatorView.getLayoutParams()).setMargins(0, adHeight, 0, 0);
            }
            // On the first run, initialization is deferred to an idle handler on the scheduler's
            // message queue, and an ad load also starts right away when the device info reports
            // ready. Later runs only refresh the ad.
            if (!adController.initialized) {
                logger.debug("initializeOnIdle");
                InitializeAdsTask initializeTask = new InitializeAdsTask(adController);
                IdleScheduler idleScheduler = adController.idleScheduler;
                IdleCallback idleCallback = new IdleCallback(idleScheduler, initializeTask);
                idleScheduler.messageQueue.addIdleHandler(idleCallback);
                if (((DeviceInfo) AppContext.getInstance()).isReady()) {
                    adViewController.loadAd();
                }
            } else {
                adViewController.refreshAd();
            }
        }
        // Visibility and height follow the same gate; when ads are off, the container stays GONE
        // with height NO_VALUE.
        adContainer.setVisibility(canDisplayAds ? View.VISIBLE : View.GONE);
        int height = NO_VALUE;
        if (canDisplayAds) {
            ((AppDelegate) FoundationApplication.getInstance()).ensureAdConfiguration();
            // The height comes from the resolved AdMob configuration, after the ad configuration
            // has been ensured.
            height = ((IAdConfiguration) getService(AdMobConfiguration.class)).getAdHeight();
        }
        ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            adContainer.setLayoutParams(layoutParams);
        }

        // The upgrade banner manager is prepared only when ads can be shown; the subscription
        // banner is hidden in every case.
        if (canDisplayAds) {
            upgradeBannerManager.prepare();
        }
        hideSubscriptionBanner();

        ViewUtils.whenLaidOut(findViewById(R.id.root), new j1_2(this, 6));
    }

    @Override
    public final void onDestroy() {
        // Ads are destroyed before the base class tears the activity down; after hideAds the
        // controller is null and this step is skipped.
        if (adController != null) {
            adController.destroyAds();
        }
        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the purchase flag so the result intent still reports a purchase made before
        // recreation.
        appPurchased = savedInstanceState.getBoolean("EXTRA_APP_PURCHASED");
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Written before calling super, alongside the state the base class saves.
        outState.putBoolean("EXTRA_APP_PURCHASED", appPurchased);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (adController != null) {
            // Ads are active only while the window has focus.
            adController.setActive(hasFocus);
        }
    }

    /**
     * Hide all ads
     */
    public final void hideAds() {
        // The flag is set first, so the result reports the purchase even when no controller
        // exists. Repeated calls are harmless because the controller is nulled after it is
        // destroyed.
        appPurchased = true;
        if (adController != null) {
            adController.setActive(false);
            adController.destroyAds();
            adController = null;
        }

        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
        hideSubscriptionBanner();
    }

    /**
     * Hide subscription banner
     */
    public final void hideSubscriptionBanner() {
        // The banner container is optional in the layout; without it this method does nothing.
        if (subscriptionBannerContainer == null) {
            return;
        }

        subscriptionBannerContainer.setVisibility(View.GONE);
        // Besides hiding the container, drops any banner views it holds.
        if (subscriptionBannerContainer.getChildCount() != 0) {
            subscriptionBannerContainer.removeAllViews();
        }
    }

    public final <TService> TService getService(Class<TService> serviceClass) {
        // Resolves services from the application's registry. onActivityResult null-checks its
        // optional services, while onCreate uses SupportBehavior and UpgradeBannerManager without
        // checks, so those two must resolve.
        FoundationApplication application = FoundationApplication.getInstance();
        return application.resolve(serviceClass);
    }
}
