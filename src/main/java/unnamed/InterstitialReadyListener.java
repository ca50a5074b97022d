/*
 * Reacts to an interstitial ad becoming ready by scheduling an InterstitialDelayedCheck on the
 * interstitial's handler after the delay for the ad spec; load events do nothing.
 */
package unnamed;

import com.zenrolio.foundation.advertising.provider.content.AdReadyListener;
import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds;

public final class InterstitialReadyListener implements AdReadyListener {
   public final BaseInterstitialAds interstitial;
   public final InterstitialAdSpec adSpec;

   public InterstitialReadyListener(BaseInterstitialAds interstitial, InterstitialAdSpec adSpec) {
      this.interstitial = interstitial;
      this.adSpec = adSpec;
   }

   @Override
   public final void onAdLoaded() {
   }

   @Override
   public final void onAdReady(boolean ready) {
      if(ready) {
         BaseInterstitialAds interstitial = this.interstitial;
         InterstitialAdSpec adSpec = this.adSpec;
         long delaySeconds = interstitial.getDelaySeconds(adSpec);
         // A zero or negative delay schedules nothing; seconds become milliseconds, so a delay of
         // 3 posts the check after 3000 ms.
         if(delaySeconds > 0L) {
            interstitial.handler.postDelayed(new InterstitialDelayedCheck(this, adSpec), delaySeconds * 1000L);
         }
      }
   }
}
