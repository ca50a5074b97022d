package com.zenrolio.calculator.droidphone.advertising.crosspromo;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.zenrolio.photocalc.education.PhotocalcEducationActivity;

import unnamed.BannerViewHolder;
import unnamed.CrossPromoBlackFridayBannerConfiguration;
import unnamed.PromoBannerFactory;
import unnamed.SubscriptionBannerConfiguration;
import unnamed.ThemedView;
import unnamed.UpgradeBannerConfiguration;

/**
 * The app's own cross-promo banner: it promotes Photocalc, and a tap opens the Photocalc
 * introduction. The app configures no sales period, subscription or upgrade banner.
 */
public class CrossPromoBannerBinding implements PromoBannerFactory {
    @Override
    public ThemedView createView(Activity activity, Context context, ViewGroup parent, boolean attachToParent) {
        BannerViewHolder banner = new BannerViewHolder(context, parent, view -> PhotocalcEducationActivity.start(activity, "crossPromoBanner"));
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
