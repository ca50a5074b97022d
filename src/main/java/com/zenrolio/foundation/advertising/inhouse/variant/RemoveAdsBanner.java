/*
 * Upgrade banner that offers removing ads. It shows an InHouseUpgradeView built from the config's
 * upgrade banner configuration, launches the upgrade flow on click, and logs the upgrade events.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.subscription.SubscriptionBannerConfig;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.InHouseSettings;
import com.zenrolio.foundation.advertising.inhouse.view.InHouseUpgradeView;

import app.purchase.PurchaseStatusHub;

import core.AppContext;

public class RemoveAdsBanner extends InHouseAdVariant {
  private final SubscriptionBannerConfig inHouseConfiguration;

  public RemoveAdsBanner(Activity activity, InHouseSettings bannerSettings, SubscriptionBannerConfig inHouseConfiguration) {
    super(activity, bannerSettings);
    this.inHouseConfiguration = inHouseConfiguration;
  }

  @Override
  @NonNull
  public View createView(ViewGroup parent, View.OnClickListener clickListener) {
    // The content comes from the config passed in, which DefaultInHouseConfiguration sets to
    // itself.
    InHouseUpgradeView view = new InHouseUpgradeView(this.activity, this.inHouseConfiguration.getUpgradeBannerConfiguration());
    view.setOnClickListener(clickListener);
    // The same listener goes on both the whole view and its button, so a tap on either one reaches
    // onClick.
    view.getButton().setOnClickListener(clickListener);
    return view;
  }

  @Override
  public void onClick() {
    PurchaseStatusHub.getInstance().inHouseConfiguration.launchUpgrade(this.activity);
    AppContext.getInstance().getUsageLogger().dispatchEvent(InHouseEvents.createUpgradeClickEvent());
  }

  @Override
  public void onShow() {
    // Marks the upgrade banner as shown and clears every listed promoted-app flag, the reverse of
    // CrossPromoBanner.onShow.
    this.inHouseSettings.setUpgradeBannerWasShown(true);
    this.inHouseSettings.clearAllAppWasPromoted();
    AppContext.getInstance().getUsageLogger().dispatchEvent(InHouseEvents.createUpgradeDisplayEvent());
  }

}
