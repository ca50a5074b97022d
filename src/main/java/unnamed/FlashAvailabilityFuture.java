/*
 * Serves two roles depending on its target: as a value provider it reads the flash-available
 * camera characteristic, and as a failure callback it passes the error to a static fetch-error
 * handler.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import com.zenrolio.foundation.advertising.admob.banner.AdMobRemoteConfigBannerAdConfiguration;

public final class FlashAvailabilityFuture implements FailureCallback, ValueProvider {
   public final Object target;

   public FlashAvailabilityFuture(Object target) {
      this.target = target;
   }

   /**
    * The target must be a CharacteristicsAccess here but a String in onFailure. For a given
    * instance, the method that does not match its target throws ClassCastException.
    */
   @Override
   public Object get() {
      return ((CharacteristicsAccess)this.target).getValue(CameraCharacteristics.FLASH_INFO_AVAILABLE);
   }

   @Override
   public void onFailure(Throwable error) {
      AdMobRemoteConfigBannerAdConfiguration.onFetchError((String)this.target, error);
   }
}
