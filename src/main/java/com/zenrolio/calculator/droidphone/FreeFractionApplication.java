package com.zenrolio.calculator.droidphone;

import android.app.Activity;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;
import com.zenrolio.foundation.android.userinteraction.subscription.model.InAppProducts;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfigProvider;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import feedback.FeedbackConfigProvider;
import subscription.SubscriptionType;

import unnamed.ActivityPauseHandler;
import unnamed.AbstractRatingFeedback;
import unnamed.ActivityViewModelFactory;
import unnamed.AdRequestHolder;
import unnamed.AdsState;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ConnectivityState;
import unnamed.ConsentPrivacyFeature;
import unnamed.ControlFactory;
import unnamed.DefaultHandler;
import unnamed.DiscountService;
import unnamed.FractionApp;
import unnamed.InterstitialAdSpec;
import unnamed.KeyboardState;
import unnamed.LoaderSettings;
import unnamed.ManagedContainer;
import unnamed.PrivacyFeature;
import unnamed.ProFeatureFlag;
import unnamed.ProductUtils;
import unnamed.PurchaseConfiguration;
import unnamed.PurchaseManager;
import unnamed.RatingConfigProvider;
import unnamed.SessionConfig;
import unnamed.SoundEffectPlayer;
import unnamed.SoundFeature;
import unnamed.SubscriptionHooks;
import unnamed.SubscriptionPrompt;
import unnamed.SubscriptionPrompter;
import unnamed.ThemeColorSource;
import unnamed.ViewControlFactory;

/**
 * The free fraction calculator's application, named by the manifest.
 */
public class FreeFractionApplication extends FractionApp implements SubscriptionConfigProvider, ActivityPauseHandler,
        FeedbackConfigProvider, RatingConfigProvider, BannerAdUnitInfo {
    /**
     * The app's interstitial opportunities, made once: the ad shown after leaving a screen
     * (poststitial) of this app's unit, which the remote postitial_id replaces. The app's own unit
     * id is not in these sources: Google's public test interstitial unit stands in for it.
     */
    final Lazy<Map<String, InterstitialAdSpec>> interstitialAds = LazyKt.lazy(() -> Collections.singletonMap("Internal",
            new AdMobRemoteConfigInterstitialAdConfiguration("ca-app-pub-3940256099942544/1033173712", true, 60, 3000, "interstitial_id", "postitial_id")));

    /**
     * What the app sells: the one-time upgrade and the monthly and annual subscriptions. The store's
     * own identifiers are not in these sources; these plain ones of the app's stand in for them.
     */
    @Override
    public PurchaseConfiguration createConfiguration() {
        return new PurchaseConfiguration(Collections.singletonList(new Product.Purchase("upgrade")),
                Arrays.asList(new Product.Subscription.Monthly("pro_monthly"), new Product.Subscription.Annual("pro_annual")), null);
    }

    /**
     * The memory-buttons and pro-mode settings read ownership app-wide; an activity's scope gets
     * its own, which can open the store and the rating and feedback screens.
     */
    @Override
    public void registerPurchases(ManagedContainer container) {
        container.register(DiscountService.class).registerFactory(registry -> new FreeFractionRatingFeedback(null, registry));
    }

    /**
     * The app's own banner unit id is not in these sources: Google's public test unit for adaptive
     * banners (the one the banner view takes in debug builds) stands in for it.
     */
    @Override
    public String getAdMobMediatedBannerAdUnitId() {
        return "ca-app-pub-3940256099942544/9214589741";
    }

    /**
     * The main screen's theme colours, its image loader's settings, the sound feature the settings
     * screen looks up, and what the main screen does when it pauses.
     */
    @Override
    public void registerCore(ManagedContainer container) {
        container.register(SessionConfig.class).bindTo(ThemeColorSource.class);
        container.register(LoaderSettings.class).bindTo(DefaultHandler.class);
        container.register(SoundFeature.class).bindToRegistered(SoundEffectPlayer.class);
        container.register(ActivityPauseHandler.class).registerInstance(this);
    }

    @Override
    public void configureContainer(ManagedContainer container) {
        container.register(DiscountService.class).registerFactory(registry -> new FreeFractionRatingFeedback(registry.resolve(Activity.class), registry));
        // The deferred subscription offer opens its screen from the activity.
        container.register(SubscriptionHooks.class).bindTo(SubscriptionPrompt.class);
        container.register(SubscriptionPrompter.class).bindToRegistered(SubscriptionHooks.class);
        // The drawer's privacy item opens the consent screen.
        container.register(PrivacyFeature.class).bindTo(ConsentPrivacyFeature.class);
        // The banner slot of the main screen: a banner of this app's banner unit (the remote
        // banner_id replaces it) while ads are shown, nothing once they are paid for.
        container.register(ControlFactory.class).registerFactory(new ViewControlFactory(new AdRequestHolder(this), container));
        // The screens' named actions go through the activity's interstitials: closing Settings or
        // Themes ("Internal") is followed by an interstitial, at most one a minute.
        container.register(KeyboardState.class).registerFactory(new ActivityViewModelFactory(interstitialAds));
    }

    @Override
    public List<Analytics> createModules() {
        return new ArrayList<>();
    }

    /**
     * The subscription screen offers the store's first two subscriptions and its first product;
     * one the store does not sell is the empty product, which the screen leaves out.
     */
    @Override
    public SubscriptionConfig getSubscriptionConfig() {
        PurchaseManager purchases = PurchaseManager.Companion.getInstance();
        InAppProducts products = new InAppProducts(productAt(purchases.getSubscriptions(), 0), productAt(purchases.getSubscriptions(), 1),
                productAt(purchases.getProducts(), 0));
        return new SubscriptionConfig(R.string.app_name, R.string.localization_premium, products, null,
                R.style.Theme_Subscription, R.style.Theme_Dialog_NoInternet, SubscriptionType.STANDARD, 0, 0,
                R.string.subscription_default_title, null, Collections.emptyMap(), 0, "app", "base", false,
                serviceRegistry.resolve(ProFeatureFlag.class).isDarkTheme(), serviceRegistry.resolve(ConnectivityState.class).isVibrationOn(),
                serviceRegistry.resolve(AdsState.class).isSoundOn());
    }

    /** The feedback screen the rating screen opens after a low rating: the app's own issues. */
    @Override
    public FeedbackConfig getConfig() {
        return ((AbstractRatingFeedback) serviceRegistry.resolve(DiscountService.class)).createFeedbackConfig();
    }

    /** The rating screen feedback's "I love your app" opens. */
    @Override
    public RatingConfig getRatingConfig() {
        return ((AbstractRatingFeedback) serviceRegistry.resolve(DiscountService.class)).createRatingConfig(false);
    }

    /**
     * When the main screen pauses, the app reports AppExit with the same settings it sent in AppOpen.
     */
    @Override
    public void onPause(Object application) {
        Analytics.sendEvent(new AnalyticsEvent("AppExit", ((FreeFractionApplication) application).getSettingsEntries()));
    }

    static Product productAt(List<Product> products, int index) {
        return index < products.size() ? products.get(index) : ProductUtils.EMPTY_PURCHASE;
    }
}
