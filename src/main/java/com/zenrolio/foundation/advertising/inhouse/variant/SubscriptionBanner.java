/*
 * Subscription banner variant that inflates its layout under a themed context and wires the
 * remove-ads button and the click container to the caller's listener. Once layout shows the text
 * needing more than two lines, it hides the icon. Clicking launches the subscription flow with a
 * SubscriptionBanner source, and showing only logs an event, since this variant keeps no banner
 * settings.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.subscription.SubscriptionBannerConfig;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.R;

import app.purchase.PurchaseStatusHub;

import theme.ThemeContextWrapper;

import core.AppContext;

public class SubscriptionBanner extends InHouseAdVariant {
  private final SubscriptionBannerConfig inHouseConfiguration;

  public SubscriptionBanner(Activity activity, SubscriptionBannerConfig inHouseConfiguration) {
    // No settings object is passed, so the inherited inHouseSettings is null and must not be used
    // here.
    super(activity, null);
    this.inHouseConfiguration = inHouseConfiguration;
  }

  @Override
  @NonNull
  public View createView(ViewGroup parent, View.OnClickListener clickListener) {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View view = inflater.inflate(R.layout.in_house_subscription_layout, parent, false);

    view.findViewById(R.id.in_house_remove_ads_button).setOnClickListener(clickListener);
    view.findViewById(R.id.click_container).setOnClickListener(clickListener);

    // Hide the icon when the text needs more than two lines
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The listener removes itself first, so the line-count check runs only on the first global
        // layout.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TextView text = (TextView)view.findViewById(R.id.text);
        if (text.getLineCount() > 2) {
          view.findViewById(R.id.in_house_icon).setVisibility(8);
        }
      }
    });
    return view;
  }

  /**
   * A style of 0 means none is configured, and the default subscription banner style is used;
   * DefaultInHouseConfiguration returns 0, so it gets the default.
   */
  private Context getContext() {
    if (this.inHouseConfiguration.getSubscriptionBannerStyle() != 0) {
      return new ThemeContextWrapper(this.activity, this.inHouseConfiguration
              .getSubscriptionBannerStyle());
    }
    return new ThemeContextWrapper(this.activity, R.style.InHouseSubscriptionBannerStyle);
  }

  @Override
  public void onClick() {
    // Launches the subscription flow with SubscriptionBanner as the source, then logs the click.
    PurchaseStatusHub.getInstance().inHouseConfiguration.launchSubscription(this.activity, "SubscriptionBanner");
    AppContext.getInstance().getUsageLogger().dispatchEvent(InHouseEvents.createSubscribeClickEvent());
  }

  @Override
  public void onShow() {
    AppContext.getInstance().getUsageLogger().dispatchEvent(InHouseEvents.createSubscribeDisplayEvent());
  }

}
