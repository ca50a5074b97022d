/*
 * Stateless helpers: lenient date parsing, binary searches that report a missing key's insertion
 * point, packing key-value pairs into a Bundle by runtime type, product display names, rounding
 * array capacities up to byte buckets, recognising one socket error, finding the segment for a
 * position, and wrapping files and streams in sink and source objects that each get a fresh
 * Timeout.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

public final class GeneralUtils {
   public static final int[] EMPTY_INT_ARRAY = new int[0];
   public static final long[] EMPTY_LONG_ARRAY = new long[0];
   public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

   /**
    * Returns null instead of throwing when the text does not parse or anything else fails, such as
    * a null argument; the Failure wrapper only marks that case before it becomes null.
    */
   public static final Date parseDate(SimpleDateFormat format, String text) {
      Object result;
      try {
         result = format.parse(text);
      } catch (Throwable e) {
         result = new Results.Failure(e);
      }

      return (Date)(result instanceof Results.Failure ? null : result);
   }

   /**
    * Searches the first size entries of an ascending array; a hit returns its index, and a miss
    * returns ~insertionPoint, which is negative. For {1,3,5} and 4 the range narrows to low 2, so
    * the result is ~2, that is -3.
    */
   public static final int binarySearchInt(int size, int value, int[] array) {
      int high = size - 1;
      int low = 0;

      while (low <= high) {
         // Addition binds tighter than >>>, so this is (low + high) >>> 1, and the unsigned shift
         // keeps the midpoint right even if the sum overflows.
         int mid = low + high >>> 1;
         int midValue = array[mid];
         if (midValue < value) {
            low = mid + 1;
         } else {
            if (midValue <= value) {
               return mid;
            }

            high = mid - 1;
         }
      }

      return ~low;
   }

   /**
    * Same search over a long array, with the same ~insertionPoint result on a miss; the parameter
    * order differs from the int version.
    */
   public static final int binarySearchLong(long[] array, int size, long value) {
      int high = size - 1;
      int low = 0;

      while (low <= high) {
         int mid = low + high >>> 1;
         long midValue = array[mid];
         if (midValue < value) {
            low = mid + 1;
         } else {
            if (midValue <= value) {
               return mid;
            }

            high = mid - 1;
         }
      }

      return ~low;
   }

   /**
    * Each pair's first must be a String key, and its second picks the put method by runtime type;
    * a type with no match throws IllegalArgumentException naming the class and key.
    */
   public static final Bundle toBundle(BundleEntry... pairs) {
      Bundle bundle = new Bundle(pairs.length);
      int count = pairs.length;

      for (int index = 0; index < count; ++index) {
         BundleEntry entry = pairs[index];
         String key = (String)entry.first;
         Object value = entry.second;
         // A null value is stored as a null String, so the key is still present.
         if (value == null) {
            bundle.putString(key, (String)null);
         } else if (value instanceof Boolean) {
            bundle.putBoolean(key, ((Boolean)value).booleanValue());
         } else if (value instanceof Byte) {
            bundle.putByte(key, ((Number)value).byteValue());
         } else if (value instanceof Character) {
            bundle.putChar(key, ((Character)value).charValue());
         } else if (value instanceof Double) {
            bundle.putDouble(key, ((Number)value).doubleValue());
         } else if (value instanceof Float) {
            bundle.putFloat(key, ((Number)value).floatValue());
         } else if (value instanceof Integer) {
            bundle.putInt(key, ((Number)value).intValue());
         } else if (value instanceof Long) {
            bundle.putLong(key, ((Number)value).longValue());
         } else if (value instanceof Short) {
            bundle.putShort(key, ((Number)value).shortValue());
         } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle)value);
         } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence)value);
         } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable)value);
         } else if (value instanceof boolean[]) {
            bundle.putBooleanArray(key, (boolean[])value);
         } else if (value instanceof byte[]) {
            bundle.putByteArray(key, (byte[])value);
         } else if (value instanceof char[]) {
            bundle.putCharArray(key, (char[])value);
         } else if (value instanceof double[]) {
            bundle.putDoubleArray(key, (double[])value);
         } else if (value instanceof float[]) {
            bundle.putFloatArray(key, (float[])value);
         } else if (value instanceof int[]) {
            bundle.putIntArray(key, (int[])value);
         } else if (value instanceof long[]) {
            bundle.putLongArray(key, (long[])value);
         } else if (value instanceof short[]) {
            bundle.putShortArray(key, (short[])value);
         } else if (value instanceof Object[]) {
            // Object arrays go by component type: String is checked before CharSequence so
            // String[] keeps its string-array form, and other Serializable component types are
            // stored whole as Serializable.
            Class componentType = value.getClass().getComponentType();
            if (Parcelable.class.isAssignableFrom(componentType)) {
               bundle.putParcelableArray(key, (Parcelable[])value);
            } else if (String.class.isAssignableFrom(componentType)) {
               bundle.putStringArray(key, (String[])value);
            } else if (CharSequence.class.isAssignableFrom(componentType)) {
               bundle.putCharSequenceArray(key, (CharSequence[])value);
            } else {
               if (!Serializable.class.isAssignableFrom(componentType)) {
                  String canonicalName = componentType.getCanonicalName();
                  StringBuilder message = new StringBuilder("Illegal value array type ");
                  message.append(canonicalName);
                  message.append(" for key \"");
                  message.append(key);
                  message.append('"');
                  throw new IllegalArgumentException(message.toString());
               }

               bundle.putSerializable(key, (Serializable)value);
            }
         } else {
            // Serializable is tested before IBinder, Size and SizeF, so a value that is both is
            // stored as Serializable.
            if (value instanceof Serializable) {
               bundle.putSerializable(key, (Serializable)value);
               continue;
            }

            if (value instanceof IBinder) {
               bundle.putBinder(key, (IBinder)value);
            } else if (value instanceof Size) {
               bundle.putSize(key, (Size)value);
            } else {
               if (!(value instanceof SizeF)) {
                  String canonicalName = value.getClass().getCanonicalName();
                  StringBuilder message = new StringBuilder("Illegal value type ");
                  message.append(canonicalName);
                  message.append(" for key \"");
                  message.append(key);
                  message.append('"');
                  throw new IllegalArgumentException(message.toString());
               }

               bundle.putSizeF(key, (SizeF)value);
            }
         }
      }

      return bundle;
   }

   /**
    * Subscription periods are matched first and a one-off Purchase last.
    */
   public static final String getProductName(Product product) {
      if (product instanceof Product.Subscription.Weekly) {
         return "Weekly";
      } else if (product instanceof Product.Subscription.Monthly) {
         return "Monthly";
      } else if (product instanceof Product.Subscription.Trimonthly) {
         return "3 months";
      } else if (product instanceof Product.Subscription.Semiannual) {
         return "6 months";
      } else if (product instanceof Product.Subscription.Annual) {
         return "Yearly";
      } else if (product instanceof Product.Purchase) {
         return "Forever";
      } else {
         // Reached for any other product type; if the handler returns, the name is null.
         ErrorHandler.unmatchedBranch();
         return null;
      }
   }

   /**
    * Rounds a count of 4-byte slots up so the bytes fill the smallest bucket of 2^n minus 12, n
    * from 4. Size 3 is 12 bytes, which fits the 20-byte bucket, giving 5; size 0 fits the 4-byte
    * bucket, giving 1.
    */
   public static final int roundUpArraySize4(int size) {
      int byteSize = size * 4;

      for (int shift = 4; shift < 32; ++shift) {
         int bucket = (1 << shift) - 12;
         if (byteSize <= bucket) {
            byteSize = bucket;
            break;
         }
      }

      return byteSize / 4;
   }

   /**
    * Same rounding for 8-byte slots: size 3 is 24 bytes, which skips the 20-byte bucket and lands
    * on 52, giving 6.
    */
   public static final int roundUpArraySize8(int size) {
      int byteSize = size * 8;

      for (int shift = 4; shift < 32; ++shift) {
         int bucket = (1 << shift) - 12;
         if (byteSize <= bucket) {
            byteSize = bucket;
            break;
         }
      }

      return byteSize / 8;
   }

   public static final boolean isGetsockNameFailure(AssertionError error) {
      Logger logger = Loggers.logger;
      // True only when the error has a cause and its message mentions getsockname failed; a null
      // message yields false.
      if (error.getCause() != null) {
         String message = error.getMessage();
         if (message != null && SubstringHelper.contains(message, "getsockname failed", false)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Binary-searches offsets over segments.length entries for position + 1 and turns a miss into
    * its insertion point, so the result is the first index whose offset exceeds position. With
    * offsets {3,7,10}, positions 4 and 6 both give 1, and a position at or past 10 gives
    * segments.length.
    */
   public static final int findIndexForOffset(SegmentIndex index, int position) {
      int[] offsets = index.offsets;
      int target = position + 1;
      int high = index.segments.length - 1;
      int low = 0;

      int result;
      while (true) {
         if (low > high) {
            // Encodes the miss as -low - 1, which the final ~ turns back into low.
            result = -low - 1;
            break;
         }

         result = low + high >>> 1;
         int value = offsets[result];
         if (value < target) {
            low = result + 1;
         } else {
            if (value <= target) {
               break;
            }

            high = result - 1;
         }
      }

      if (result >= 0) {
         return result;
      }

      return ~result;
   }

   public static OutputStreamSink openFileWriter(File file) {
      try {
         Logger logger = Loggers.logger;
         // append is false, so an existing file is truncated.
         FileOutputStream stream = new FileOutputStream(file, false);
         return new OutputStreamSink(stream, new Timeout());
      } catch (Throwable thrown) {
         // Any failure, such as a missing directory, is rethrown unchecked; this throw is never
         // reached because sneakyThrow always throws.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Wraps the given stream without reading from it, paired with a new Timeout.
    */
   public static final InputStreamSource openReader(InputStream stream) {
      Logger logger = Loggers.logger;
      return new InputStreamSource(stream, new Timeout());
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
