/*
 * Describes a Facebook banner ad unit by its ad unit id and one of four AdSize values, and maps
 * that size to a dp size and a readable id. selectBestSize picks a size from a measured dp height.
 * reconfigureWithShowRate builds a copy with the same id and size but new options.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import app.ui2.Size2;

@AdUnitProvider(name = "Facebook")
public class FacebookBannerAdUnitConfiguration extends AdUnitConfiguration {
   private final AdSize adSize;

   public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize size) {
      this(adUnitId, size, AdUnitOptions.Default);
   }

   public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options) {
      super(adUnitId, options);
      // Rejecting null here keeps the later switch and comparisons from ever seeing a null size,
      // since a switch on a null enum would throw.
      if (adSize == null) {
         throw new UnsupportedOperationException("Cannot have null ad size");
      } else {
         this.adSize = adSize;
      }
   }

   private Size2 getAdSizeInDp() {
      switch (this.adSize) {
         case Banner320x50:
            return AdUnitConfiguration.ADSIZE_320x50;
         // Banner320x50 and BannerHeight50 both resolve to the same 320x50 dp size.
         case BannerHeight50:
            return AdUnitConfiguration.ADSIZE_320x50;
         case BannerHeight90:
            return AdUnitConfiguration.ADSIZE_600x90;
         // BannerInterstitial has no dp mapping, so getActualAdSize returns null for it.
         default:
            return null;
      }
   }

   public static AdSize selectBestSize(Size2 actualAdSize) {
      AdSize size;
      // A height of 90 or more selects BannerHeight90: 100 gives BannerHeight90, while 60 gives
      // BannerHeight50. This method never returns Banner320x50 or BannerInterstitial.
      if (actualAdSize.height >= (float)90) {
         size = AdSize.BannerHeight90;
      } else {
         size = AdSize.BannerHeight50;
      }

      return size;
   }

   @Override
   public Size2 getActualAdSize() {
      return this.getAdSizeInDp();
   }

   public AdSize getAdSize() {
      return this.adSize;
   }

   @Override
   public String getId() {
      AdSize size = this.adSize;
      String id;
      if (size == AdSize.Banner320x50) {
         id = "Facebook ad 320x50";
      } else if (size == AdSize.BannerHeight50) {
         id = "Facebook ad Height 50";
      } else if (size == AdSize.BannerHeight90) {
         id = "Facebook ad Height 90";
      } else if (size == AdSize.BannerInterstitial) {
         id = "Facebook ad Interstitial";
      } else {
         id = "Facebook Unknown";
      }

      return id;
   }

   @Override
   public AdUnitConfiguration reconfigureWithShowRate(float showRate, int showCount) {
      // Only the options change; the ad unit id and size are carried over unchanged.
      return new FacebookBannerAdUnitConfiguration(this.getAdUnitId(), this.adSize, this.reconfigureWithOptions(showRate, showCount));
   }

   public static enum AdSize {
      Banner320x50,
      BannerHeight50,
      BannerHeight90,
      BannerInterstitial
   }
}
