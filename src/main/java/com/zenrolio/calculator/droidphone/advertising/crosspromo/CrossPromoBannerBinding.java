/*
 * Builds the cross-promo banner view for a screen, and answers the banner host's other questions
 * with no configuration and no postponing. Each createView call makes a fresh variant object,
 * wires that variant's click handler into the view and records the show before returning. Only
 * that one banner uses the variant.
 */
package com.zenrolio.calculator.droidphone.advertising.crosspromo;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import unnamed.CrossPromoBlackFridayBannerConfiguration;
import unnamed.PhotocalcCrossPromoAdVariant;
import unnamed.PromoBannerFactory;
import unnamed.SubscriptionBannerConfiguration;
import unnamed.ThemedView;
import unnamed.UpgradeBannerConfiguration;

/**
 * The app's own cross-promo banner: the Photocalc variant's card, logged when shown; a tap opens
 * the Photocalc offer. The app configures no sales period, subscription or upgrade banner.
 */
public class CrossPromoBannerBinding implements PromoBannerFactory {
    @Override
    public ThemedView createView(Activity activity, Context context, ViewGroup parent, boolean attachToParent) {
        PhotocalcCrossPromoAdVariant variant = new PhotocalcCrossPromoAdVariant(activity, context, false);
        ThemedView banner = variant.createCrossPromoView(parent, view -> variant.onClick());
        // The show is recorded as soon as the view exists, whether or not it is attached here.
        variant.onShow();
        // When attachToParent is false, the caller must add banner.getView() to a layout itself.
        if (attachToParent) {
            parent.addView(banner.getView());
        }
        return banner;
    }

    @Override
    public CrossPromoBlackFridayBannerConfiguration getBlackFridayBannerConfiguration() {
        return null;
    }

    @Override
    public SubscriptionBannerConfiguration getSubscriptionBannerConfiguration() {
        return null;
    }

    @Override
    public UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
        return null;
    }

    @Override
    public boolean postponeCrossPromoAdShowing() {
        return false;
    }
}
