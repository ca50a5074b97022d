/*
 * Puts a camera's dynamic range profiles behind one implementation interface, so callers can query
 * supported and compatible ranges on any API level. fromCharacteristics reads and wraps the
 * platform profiles on API 33 and later. When the API is older or the camera reports no profiles,
 * it returns a shared SDR-only instance instead.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;

import java.util.Set;

public final class DynamicRangesCompat {

   public final DynamicRangesCompat.DynamicRangesImpl impl;


   public DynamicRangesCompat(DynamicRangesCompat.DynamicRangesImpl impl) {
      this.impl = impl;
   }

   public static DynamicRangesCompat fromCharacteristics(CharacteristicsAccess characteristics) {
      int sdk = Build.VERSION.SDK_INT;
      DynamicRangesCompat result = null;
      if(sdk >= 33) {
         DynamicRangeProfiles profiles = (DynamicRangeProfiles)characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
         if(profiles != null) {
            Preconditions.checkArgument(sdk >= 33, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.");
            result = new DynamicRangesCompat(new PlatformDynamicRanges(profiles));
         }
      }

      // result is still null on both fallback paths, so fromCharacteristics never returns null.
      if(result == null) {
         return SdrOnlyDynamicRangeProfiles.INSTANCE;
      }

      return result;
   }

   public interface DynamicRangesImpl {

      Set<DynamicRangeSpec> getSupportedRanges();

      DynamicRangeProfiles toProfiles();

      Set<DynamicRangeSpec> getCompatibleRanges(DynamicRangeSpec range);
   }
}
