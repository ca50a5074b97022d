/*
 * Offers an upgrade to remove ads through a CrossPromoUpgradeView built from the factory's upgrade
 * banner configuration. A click on the view or its button reaches the caller's listener, and
 * onClick then opens the purchase manager's upgrade flow tagged with a source string and logs a
 * click event. onShow logs the matching display event through the shared logger lookup.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.advertising.crosspromo.CrossPromoEvents;
import com.zenrolio.foundation.advertising.crosspromo.view.CrossPromoUpgradeView;

import unnamed.AnalyticsLogger;
import unnamed.ClickListenerWrapper;
import unnamed.DefaultAnalyticsLogger;
import unnamed.Event2;
import unnamed.PromoBannerFactory;
import unnamed.PurchaseManager;
import unnamed.ThemedView;

public class RemoveAdsBanner extends CrossPromoAdVariant {
    private final PromoBannerFactory crossPromoConfiguration;

    public RemoveAdsBanner(Activity activity, Context context, PromoBannerFactory crossPromoConfiguration, boolean isDarkTheme) {
        super(activity, context, isDarkTheme);
        this.crossPromoConfiguration = crossPromoConfiguration;
    }

    public RemoveAdsBanner(@NonNull Activity activity, @NonNull PromoBannerFactory crossPromoConfiguration, boolean isDarkTheme) {
        this(activity, null, crossPromoConfiguration, isDarkTheme);
    }

    @Override
    @NonNull
    public ThemedView createCrossPromoView(@NonNull ViewGroup parentView, @NonNull View.OnClickListener onClickListener) {
        // The upgrade configuration is fetched again for each view, and the theme flag sets the
        // initial colors.
        CrossPromoUpgradeView crossPromoUpgradeView = new CrossPromoUpgradeView(this.context, this.crossPromoConfiguration.getUpgradeBannerConfiguration(), this.isDarkTheme);
        // Both the whole view and its button forward to the caller's listener, each through its
        // own wrapper.
        crossPromoUpgradeView.setOnClickListener(new ClickListenerWrapper(onClickListener));
        crossPromoUpgradeView.getButton().setOnClickListener(new ClickListenerWrapper(onClickListener));
        return crossPromoUpgradeView;
    }

    @Override
    public void onClick() {
        // The upgrade flow is opened with "removeAdsBanner" as its source tag.
        PurchaseManager.Companion.getInstance().urlOpener.openUpgrade(this.activity, "removeAdsBanner");
        Event2 event = CrossPromoEvents.createRemoveAdsBannerClickEvent();
        // Use the installed logger, or lazily create the default one
        AnalyticsLogger logger = AnalyticsLogger.Companion.logger;
        // The installed logger wins; a default created here is saved for reuse by later calls.
        if (logger == null) {
            logger = AnalyticsLogger.Companion.defaultLogger;
            if (logger == null) {
                DefaultAnalyticsLogger defaultLogger = new DefaultAnalyticsLogger();
                logger = defaultLogger;
                AnalyticsLogger.Companion.defaultLogger = defaultLogger;
            }
        }
        logger.logEvent(event);
    }

    @Override
    public void onShow() {
        // Logged on every call, independent of any click.
        Event2 event = CrossPromoEvents.createRemoveAdsBannerDisplayEvent();
        // Use the installed logger, or lazily create the default one
        AnalyticsLogger logger = AnalyticsLogger.Companion.logger;
        if (logger == null) {
            logger = AnalyticsLogger.Companion.defaultLogger;
            if (logger == null) {
                DefaultAnalyticsLogger defaultLogger = new DefaultAnalyticsLogger();
                logger = defaultLogger;
                AnalyticsLogger.Companion.defaultLogger = defaultLogger;
            }
        }
        logger.logEvent(event);
    }
}
