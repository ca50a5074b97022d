/*
 * Builds the in-house banner view for a banner slot by choosing one variant: a cross-promotion
 * banner for another app, a remove-ads upgrade banner, or nothing. createView asks
 * createInHouseAdVariant for a variant and inflates it with a click callback that forwards to the
 * variant. It then calls onShow right away, so display bookkeeping and logging happen once for
 * each created view.
 */
package com.zenrolio.foundation.advertising.inhouse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zenrolio.foundation.advertising.inhouse.variant.CrossPromoBanner;
import com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant;
import com.zenrolio.foundation.advertising.inhouse.variant.RemoveAdsBanner;
import com.zenrolio.foundation.android.FoundationApplication;
import com.zenrolio.foundation.android.advertising.banner.BannerConfiguration;

import app.purchase.PurchaseStatusHub;

import subscription.UpgradeBannerConfiguration;

import util.PackageUtils;

public class DefaultInHouseConfiguration implements BannerConfiguration {
  @Override public boolean shouldDelayBeforeLoading() { return false; }

  @Nullable @Override public UpgradeBannerConfiguration getUpgradeBannerConfiguration() { return null; }

  @Override public int getSubscriptionBannerStyle() { return 0; }

  @Override
  public View createView(Activity activity, ViewGroup viewGroup) {
    InHouseAdVariant variant = createInHouseAdVariant(activity);
    if (variant != null) {
      View view = variant.createView(viewGroup, clickedView -> onVariantClicked(variant, clickedView));
      variant.onShow();
      return view;
    }
    // With no variant chosen, the caller gets null instead of a view.
    return null;
  }

  /**
   * Refreshes the shared in-house configuration before an app is selected. If the selected app
   * differs from the host app, matched by package name, a cross-promo banner is returned. If the
   * selector picked the host app itself, the upgrade banner is used only when shouldShowUpgrade
   * allows it, with this object as its config.
   */
  private InHouseAdVariant createInHouseAdVariant(Activity activity) {
    InHouseBannerSettings bannerSettings = new InHouseBannerSettings(FoundationApplication.getSettings());
    PurchaseStatusHub.Companion.requireInstance().inHouseConfiguration.refresh();
    InHouseApp promotedApp = InHouseAppSelector.selectAppToPromote(activity, this, bannerSettings);
    if (promotedApp != null) {
      if (InHouseApp.fromAppId(PackageUtils.getPackageInfo(activity).packageName) != promotedApp) {
        return new CrossPromoBanner(activity, promotedApp, bannerSettings);
      }

      if (PurchaseStatusHub.Companion.requireInstance().inHouseConfiguration.shouldShowUpgrade()) {
        return new RemoveAdsBanner(activity, bannerSettings, this);
      }
    }

    return null;
  }

  private static void onVariantClicked(InHouseAdVariant variant, View view) {
    variant.onClick();
  }


}
