package com.zenrolio.calculator.droidphone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenrolio.foundation.android.userinteraction.TextValue;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

import unnamed.AbstractRatingFeedback;
import unnamed.AdsState;
import unnamed.Analytics;
import unnamed.ComponentLookup;
import unnamed.ConnectivityState;
import unnamed.EventListener;
import unnamed.ProFeatureFlag;
import unnamed.PurchaseManager;
import unnamed.StatsSink;
import unnamed.StatsSource;

/**
 * The free app's purchase, rating and feedback logic. Its base product, which the upgrade screen
 * sells, and its premium product are the app's one-time upgrade; its subscriptions are the app's
 * first two, as the subscription screen offers them. What the billing client reports owned decides.
 * The activity is null in the application scope, where only the ownership reads are made.
 */
public class FreeFractionRatingFeedback extends AbstractRatingFeedback {
    public FreeFractionRatingFeedback(Activity activity, ComponentLookup registry) {
        super(activity, registry.resolve(ProFeatureFlag.class), registry.resolve(StatsSource.class), registry.resolve(StatsSink.class), registry.resolve(Analytics.class),
                registry.resolve(AdsState.class), registry.resolve(ConnectivityState.class), FreeFractionApplication.productAt(PurchaseManager.Companion.getInstance().getProducts(), 0), soldProduct(), null, null, null, null, null,
                FreeFractionApplication.productAt(PurchaseManager.Companion.getInstance().getSubscriptions(), 0), FreeFractionApplication.productAt(PurchaseManager.Companion.getInstance().getSubscriptions(), 1),
                registry.resolve(EventListener.class));
    }

    /**
     * The product the store sells (the one the subscription screen offers), or none: owning it
     * makes the app licensed, which ends the banner.
     */
    static Product soldProduct() {
        List<Product> products = PurchaseManager.Companion.getInstance().getProducts();
        return products.isEmpty() ? null : products.get(0);
    }

    /** The store's page of the given package. */
    @Override
    public Intent createIntent(String packageName, String appName, String campaign) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    @Override
    public PurchaseConfig createPurchaseConfig(String placement) {
        PurchaseConfig.PurchaseConfigBuilder builder = new PurchaseConfig.PurchaseConfigBuilder(baseProduct, new TextValue.Res(R.string.app_name));
        return new PurchaseConfig(builder.product, builder.appName, builder.featureTitle, builder.featureSummary, builder.supportSummary, placement, builder.theme,
                builder.noInternetDialogTheme, resourceProvider.isDarkTheme(), deviceInfo.isVibrationOn(), appInfo.isSoundOn(), null, builder.forcePortraitOrientation);
    }
}
