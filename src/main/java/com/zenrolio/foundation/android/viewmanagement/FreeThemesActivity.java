/*
 * Themes screen that, in portrait orientation only, shows an in-house RemoveAdsUnit in an upgrade
 * block and a separator whose color follows the page swipe between themes. onCreate initializes
 * the application, resolves the ad-gate and banner services, and subscribes to PurchaseStatusHub,
 * whose callback hides the ad views and sets appPurchased. When both gate checks pass, the upgrade
 * block is sized to the configured ad height and the unit is requested and shown; otherwise the
 * block and the separator are hidden. appPurchased is kept across recreation and returned in the
 * result intent, and a successful subscription result notifies the subscription services.
 */
package com.zenrolio.foundation.android.viewmanagement;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import admob.AdMobConfiguration;
import animation.ColorEvaluator;
import application.AppDelegate;
import app.subscription.SubscriptionBannerConfig;
import banner.UpgradeBannerConfig;
import compat.ColorCompat;
import app.ui.PurchaseAwareAdListener;
import app.android.SharedPreferencesStore;
import app.purchase.PurchaseStatusHub;
import subscription.SubscriptionHandler;
import subscription.SubscriptionListener;
import subscription.UpgradeBannerManager;
import app.support.SupportBehavior;
import upgrade.UpgradeBannerConfigProvider;

import com.zenrolio.calculator.droidphone.advertising.common.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.advertising.inhouse.InHouseAdListenerAdapter;
import com.zenrolio.foundation.advertising.inhouse.InHouseAdUnit;
import com.zenrolio.foundation.advertising.inhouse.InHouseBannerSettings;
import com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant;
import com.zenrolio.foundation.advertising.inhouse.variant.RemoveAdsBanner;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.FoundationApplication;
import com.zenrolio.foundation.android.TypedApplication;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;

public class FreeThemesActivity extends ThemesActivity {

    public static final int NO_VALUE = 0;
    /**
     * Shared evaluator that onPageScrolled uses to blend the separator colors.
     */
    public final ColorEvaluator colorEvaluator = ColorEvaluator.INSTANCE;
    public SupportBehavior adManager;
    /**
     * The three views below are looked up only in portrait; in landscape they remain null, and
     * every use is null-checked.
     */
    @Nullable public ViewGroup upgradeBlock;
    @Nullable public ViewGroup subscriptionBannerContainer;
    @Nullable public View adSeparatorView;
    /**
     * Separator colors for dark and light themes, read once in onCreate from color resources.
     */
    public int darkSeparatorColor;
    public int lightSeparatorColor;
    public SubscriptionBannerConfig upgradeBannerConfig;
    public UpgradeBannerManager upgradeBannerManager;
    /**
     * Set only by the purchase hub listener here; saved with instance state and returned in the
     * result intent.
     */
    public boolean appPurchased;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_themes_free;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Disconnects the hub's client on every result, before the result code is checked.
        PurchaseStatusHub.getInstance().client.disconnect();
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // Only a successful subscription result (code 5928 with the subscription extra) is acted
        // on; unlike FreeSettingsActivity, this method hides no views.
        if (requestCode == 5928 && data.getBooleanExtra(
                "com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", false)) {
            SubscriptionListener subscriptionListener = getService(SubscriptionListener.class);
            if (subscriptionListener != null) {
                System.currentTimeMillis();
                subscriptionListener.notifySubscriptionChanged();
            }
            SubscriptionHandler subscriptionHandler = getService(SubscriptionHandler.class);
            if (subscriptionHandler != null) {
                subscriptionHandler.handlePurchase(this);
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ensure the application is initialized
        CalculatorApplicationDelegateBase application = (CalculatorApplicationDelegateBase) TypedApplication
                .getTypedInstance();
        // Initializes the application at most once, before any service is resolved.
        if (!application.initialized) {
            application.initialize(FreeThemesActivity.this);
        }

        adManager = getService(SupportBehavior.class);
        upgradeBannerManager = getService(UpgradeBannerManager.class);

        // A purchase reported through the hub sets the flag and hides the upgrade block, the
        // subscription banner and the separator.
        PurchaseStatusHub.getInstance().subscribe(this, new PurchaseAwareAdListener() {
            @Override
            public final void refreshAds() {
                appPurchased = true;
                if (upgradeBlock != null) {
                    upgradeBlock.setVisibility(View.GONE);
                }

                hideSubscriptionBanner();
                if (adSeparatorView != null) {
                    adSeparatorView.setVisibility(View.GONE);
                }
            }
        });

        upgradeBannerConfig = new SubscriptionBannerConfig() {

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
                // Prepares the banner manager on every configuration request, before fetching the
                // configuration from its provider.
                upgradeBannerManager.prepare();
                return getService(UpgradeBannerConfigProvider.class).get();
            }
        };

        lightSeparatorColor = ColorCompat.getColor(this, R.color.ad_separator_light);
        darkSeparatorColor = ColorCompat.getColor(this, R.color.ad_separator_dark);

        // All ad views are set up only in portrait; landscape skips this block entirely.
        boolean isPortraitOrientation = getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        if (isPortraitOrientation) {
            upgradeBlock = ((ViewGroup) findViewById(R.id.upgrade_block));
            subscriptionBannerContainer = findViewById(R.id.ads_subscription_banner_container);

            // A missing upgrade_block or adSeparatorView in the portrait layout is treated as a
            // layout error and throws during creation.
            if (upgradeBlock == null) {
                throw new IllegalStateException(
                        "upgrade_block view is not specified in layout of " + getClass().getName());
            }

            adSeparatorView = findViewById(R.id.adSeparatorView);
            if (adSeparatorView == null) {
                throw new IllegalStateException(
                        "adSeparatorView view is not specified in layout of " + getClass().getName());
            }

            // Ads are shown only when both SupportBehavior checks pass.
            boolean shouldDisplayDFP = adManager.canShowUpgrade() && adManager.canShowFeedbackPrompt();
            if (shouldDisplayDFP) {
                adSeparatorView.setVisibility(View.VISIBLE);
                upgradeBannerManager.prepare();
                // The subscription banner is hidden in both branches, so only the upgrade block
                // carries an ad here.
                hideSubscriptionBanner();
                if (upgradeBlock != null) {
                    upgradeBlock.setVisibility(View.VISIBLE);

                    ((AppDelegate) FoundationApplication.getInstance()).ensureAdConfiguration();
                    // The upgrade block takes the ad height from the AdMob configuration, after
                    // the ad configuration has been ensured.
                    int adHeight = ((IAdConfiguration) getService(AdMobConfiguration.class)).getAdHeight();

                    ViewGroup.LayoutParams layoutParams = upgradeBlock.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = adHeight;
                        upgradeBlock.setLayoutParams(layoutParams);
                    }
                    // Builds a RemoveAdsUnit on the upgrade block, then requests and shows it at
                    // once.
                    RemoveAdsUnit label = new RemoveAdsUnit(this, upgradeBlock, upgradeBannerConfig);
                    label.requestAd();
                    label.showAd();
                }
            } else {
                hideSubscriptionBanner();
                if (upgradeBlock != null) {
                    upgradeBlock.setVisibility(View.GONE);
                }

                adSeparatorView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the purchase flag so a purchase made before recreation still reaches the result
        // intent.
        appPurchased = savedInstanceState.getBoolean("EXTRA_APP_PURCHASED");
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("EXTRA_APP_PURCHASED", appPurchased);
        super.onSaveInstanceState(outState);
    }

    @Override
    @NonNull
    public final Intent createResultIntent() {
        // Adds the purchase flag on top of the base class's result.
        Intent data = super.createResultIntent();
        data.putExtra("EXTRA_APP_PURCHASED", appPurchased);
        return data;
    }

    /**
     * Hides subscription banner
     */
    public final void hideSubscriptionBanner() {
        // Does nothing when the layout has no banner container or when the screen is in landscape.
        if (subscriptionBannerContainer == null) {
            return;
        }

        subscriptionBannerContainer.setVisibility(View.GONE);
        if (subscriptionBannerContainer.getChildCount() != 0) {
            subscriptionBannerContainer.removeAllViews();
        }
    }

    public final <TService> TService getService(Class<TService> serviceClass) {
        FoundationApplication application = FoundationApplication.getInstance();
        return application.resolve(serviceClass);
    }

    @Override
    public final void onPageScrolled(@NonNull ThemesActivity.Theme previousTheme,
            @NonNull ThemesActivity.Theme currentTheme, float offsetRatio) {
        super.onPageScrolled(previousTheme, currentTheme, offsetRatio);
        if (adSeparatorView != null) {
            // The start color follows the previous theme and the end color the current one, each
            // picked by its dark flag. For example, swiping from a light to a dark theme evaluates
            // from lightSeparatorColor to darkSeparatorColor at offsetRatio.
            int startColor = previousTheme.dark ? darkSeparatorColor : lightSeparatorColor;
            int endColor = currentTheme.dark ? darkSeparatorColor : lightSeparatorColor;
            int newColor = colorEvaluator.evaluate(offsetRatio, startColor, endColor);
            adSeparatorView.setBackgroundColor(newColor);
        }
    }

    /**
     * In-house ad unit whose variant is a RemoveAdsBanner built from the stored activity and
     * banner configuration.
     */
    public static final class RemoveAdsUnit extends InHouseAdUnit {
        public final Activity activity;
        public final SubscriptionBannerConfig bannerConfiguration;

        public RemoveAdsUnit(
                @NonNull Activity activity, @NonNull ViewGroup containerView,
                @NonNull SubscriptionBannerConfig bannerConfiguration) {
            super(activity, containerView, new InHouseAdListenerAdapter(), bannerConfiguration);

            // Both constructor arguments are kept because createInHouseAdVariant needs them again.
            this.activity = activity;
            this.bannerConfiguration = bannerConfiguration;
        }

        @Override
        public final InHouseAdVariant createInHouseAdVariant() {
            // Each call creates new banner settings backed by a new SharedPreferencesStore.
            InHouseBannerSettings bannerSettings = new InHouseBannerSettings(new SharedPreferencesStore());
            SubscriptionBannerConfig config = bannerConfiguration;
            Activity activity = this.activity;
            return new RemoveAdsBanner(activity, bannerSettings, config);
        }
    }
}
