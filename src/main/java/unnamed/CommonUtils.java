/*
 * Static helpers that write EXIF flash tags from a capture result, throw exceptions with joined
 * messages, run compare-and-set retry loops on field updaters and name rounding-mode codes. The
 * class also acts as a Tasks failure listener.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CommonUtils implements OnFailureListener {
   public static void writeFlashTags(CaptureResultInfo captureResult, ExifAttributes.Builder builder) {
      ArrayList attributes = builder.attributes;
      FlashStatus flashStatus = captureResult.getFlashStatus();
      if (flashStatus == FlashStatus.UNKNOWN) {
         return;
      }
      // Ordinal 1 maps to 32, 2 to 0 and 3 to 1. UNKNOWN has already returned, and any other state
      // is logged and writes nothing.
      int ordinal = flashStatus.ordinal();
      int flashValue;
      String message;
      // EXIF flash values: 32 = no flash function, 0 = did not fire, 1 = fired
      if (ordinal != 1) {
         if (ordinal != 2) {
            if (ordinal != 3) {
               message = "Unknown flash state: " + flashStatus;
               Logger3.log("ExifData", message);
               return;
            }

            flashValue = 1;
         } else {
            flashValue = 0;
         }
      } else {
         flashValue = 32;
      }

      // Only the fired case sets the low bit. For ordinal 3, 1 & 1 = 1, so LightSource 4 is
      // written before Flash 1; 32 & 1 and 0 & 1 both give 0.
      int firedBit = flashValue & 1;
      if (firedBit == 1) {
         // 4 is the EXIF light source value for flash
         builder.setAttribute("LightSource", String.valueOf(4), attributes);
      }

      builder.setAttribute("Flash", String.valueOf(flashValue), attributes);
   }

   public static void throwIllegalArgument(Object value, String prefix) {
      String message = (new StringBuilder(prefix)).append(value).toString();
      throw new IllegalArgumentException(message);
   }

   public static void throwIllegalArgumentWith(Object first, String prefix, Object second, Object third) {
      throw new IllegalArgumentException((new StringBuilder(prefix)).append(first).append(second).append(third).toString());
   }

   /**
    * Retries the swap from null to value while the field still reads null, and returns false once
    * another thread has stored a non-null value.
    */
   public static boolean compareAndSetIfNull(AtomicReferenceFieldUpdater updater, AtomicTarget target, TargetValue value) {
      do {
         if (updater.compareAndSet(target, null, value)) {
            return true;
         }
      } while(updater.get(target) == null);

      return false;
   }

   /**
    * Same loop as above, but it keeps retrying while the field is still the same reference as
    * expected.
    */
   public static boolean compareAndSetIfEquals(AtomicReferenceFieldUpdater updater, AtomicOwner owner, Object expected, OwnerValue value) {
      do {
         if (updater.compareAndSet(owner, expected, value)) {
            return true;
         }
      } while(updater.get(owner) == expected);

      return false;
   }

   public static void throwIoException(Object value, String prefix) {
      String message = (new StringBuilder(prefix)).append(value).toString();
      // sneakyThrow always throws, so the checked IOException escapes without a throws clause; the
      // throw keyword only satisfies the compiler.
      throw sneakyThrow(new IOException(message));
   }

   public static String roundingModeName(int mode) {
      switch(mode) {
      case 1:
         return "NEAREST";
      case 2:
         return "DOWN";
      case 3:
         return "UP";
      default:
         // Any code other than 1, 2 or 3 ends in a NullPointerException.
         throw null;
      }
   }

   @Override
   public void onFailure(Exception exception) {
      int failureMode = FailureConfig.mode;
      exception.getClass();
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
