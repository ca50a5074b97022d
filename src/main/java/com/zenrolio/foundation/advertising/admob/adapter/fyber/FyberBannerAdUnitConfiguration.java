/*
 * Holds a Fyber banner ad unit as an app identifier, which is also passed to the superclass as the
 * ad unit id, plus a fixed dp size that is returned as the actual ad size. The id is always the
 * constant Fyber. Reconfiguring keeps the app and the size and replaces only the options.
 */
package com.zenrolio.foundation.advertising.admob.adapter.fyber;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import app.ui2.Size2;

@AdUnitProvider(name = "Fyber")
public final class FyberBannerAdUnitConfiguration extends AdUnitConfiguration {
   private final String app;
   private final Size2 adSizeDp;

   public FyberBannerAdUnitConfiguration(String app, Size2 adSizeDp, AdUnitOptions options) {
      super(app, options);
      this.app = app;
      this.adSizeDp = adSizeDp;
   }

   @Override
   public Size2 getActualAdSize() {
      return this.adSizeDp;
   }

   @Override
   public String getId() {
      return "Fyber";
   }

   @Override
   public AdUnitConfiguration reconfigureWithShowRate(float showRate, int showCount) {
      String app = this.app;
      Size2 adSizeDp = this.adSizeDp;
      AdUnitOptions options = this.reconfigureWithOptions(showRate, showCount);
      return new FyberBannerAdUnitConfiguration(app, adSizeDp, options);
   }
}
