/*
 * Static helpers for separate tasks: JVM type descriptors for reflective lookup, closing several
 * kinds of resources, reformatting a store price string to a new amount in its own style, writing
 * optional values into a JSON builder, and reading a Reader into a string. findMethodByDescriptor
 * builds a descriptor for each declared method with the requested name, using
 * appendTypeDescriptor, and compares it with the requested signature. formatDiscountedPrice
 * derives a pre-discount price and passes it to formatLocalizedPrice.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class MiscUtilsKt {
   public static final void appendTypeDescriptor(StringBuilder sb, Class javaClass) throws IOException {
      while(javaClass.isArray()) {
         sb.append("[");
         javaClass = javaClass.getComponentType();
      }

      if (javaClass.equals(Void.TYPE)) {
         sb.append("V");
      } else if (javaClass.equals(Integer.TYPE)) {
         sb.append("I");
      } else if (javaClass.equals(Long.TYPE)) {
         sb.append("J");
      } else if (javaClass.equals(Short.TYPE)) {
         sb.append("S");
      } else if (javaClass.equals(Byte.TYPE)) {
         sb.append("B");
      } else if (javaClass.equals(Boolean.TYPE)) {
         sb.append("Z");
      } else if (javaClass.equals(Character.TYPE)) {
         sb.append("C");
      } else if (javaClass.equals(Float.TYPE)) {
         sb.append("F");
      } else if (javaClass.equals(Double.TYPE)) {
         sb.append("D");
      } else {
         // A non-primitive class takes the L...; form with slashes in place of dots; a nested
         // class keeps the $ that getName gives it.
         sb.append("L");
         String name = javaClass.getName().replace('.', '/');
         sb.append(name);
         sb.append(";");
      }

   }

   public static final void closeResource(androidx.camera.core.d resource, Throwable cause) {
      try {
         if (resource != null) {
            // With no pending failure, the resource is closed by the first type check it matches,
            // in the order shown; a resource matching none goes to reportUnsupported.
            if (cause == null) {
               if (resource instanceof AutoCloseable) {
                  ((AutoCloseable)resource).close();
                  return;
               }

               if (resource instanceof ExecutorService) {
                  ExecutorUtils.shutdownAndAwait((ExecutorService)resource);
                  return;
               }

               if (resource instanceof TypedArray) {
                  ((TypedArray)resource).recycle();
                  return;
               }

               if (resource instanceof MediaMetadataRetriever) {
                  ((MediaMetadataRetriever)resource).release();
                  return;
               }

               if ((Object)resource instanceof MediaDrm) {
                  ((MediaDrm)(Object)resource).release();
                  return;
               }

               if (resource instanceof DrmManagerClient) {
                  ((DrmManagerClient)resource).release();
                  return;
               }

               if (resource instanceof ContentProviderClient) {
                  ((ContentProviderClient)resource).release();
                  return;
               }

               UnsupportedCloseableHandler.reportUnsupported();
               return;
            }

            // With a pending failure, the close runs quietly and any error it throws is attached
            // to cause as suppressed, so the original failure stays the primary one.
            try {
               ResourceUtils.closeQuietly(resource);
            } catch (Throwable closeError) {
               SuppressedErrorHelper.addSuppressed(cause, closeError);
            }
         }
      } catch (Throwable thrown) {
         // Any throwable from above, checked or not, leaves unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns the declared method whose name(params)return descriptor equals signature exactly,
    * e.g. "max(II)I". Returns null when the owner is not a JavaClassOwner or when no method
    * matches. Only declared methods are searched, so inherited ones are not found.
    */
   public static final Method findMethodByDescriptor(JavaMemberOwner owner, String signature) throws IOException {
      if (owner instanceof JavaClassOwner) {
         String name = SubstringHelper.substringBefore(signature, '(');
         if (name.equals("<init>")) {
            throw new UnsupportedOperationException("Generic Java constructors are not supported: " + owner + '/' + signature);
         }

         Method[] declaredMethods = ((JavaClassOwner)owner).getJavaClass().getDeclaredMethods();
         for (Method method : declaredMethods) {
            if (Intrinsics.areEqual(method.getName(), name)) {
               StringBuilder descriptor = new StringBuilder();
               descriptor.append(method.getName());
               descriptor.append("(");
               for (Class parameterType : method.getParameterTypes()) {
                  appendTypeDescriptor(descriptor, parameterType);
               }

               descriptor.append(")");
               appendTypeDescriptor(descriptor, method.getReturnType());
               if (descriptor.toString().equals(signature)) {
                  return method;
               }
            }
         }
      }

      return null;
   }

   /**
    * Finds the number inside priceText and reads its grouping and decimal separators. It then
    * formats price, cut to two decimals, with those separators and swaps the result in for the old
    * number. Returns null when priceText has no digit run.
    */
   public static String formatLocalizedPrice(double price, long micros, String priceText) {
      // amount is the original price taken from micros; it only decides whether a grouping
      // separator may be present, and price is the value printed.
      double amount = (double)micros / 1000000.0D;
      // RoundingMode.DOWN truncates, so 12.999 becomes 12.99.
      double roundedPrice = BigDecimal.valueOf(price).setScale(2, RoundingMode.DOWN).doubleValue();
      PatternMatch numberMatch = TextPattern.find(new TextPattern("([0-9]{1,3}[,. ]?)+[0-9]{1,3}"), priceText);
      if (numberMatch == null) {
         return null;
      } else {
         String number = numberMatch.matcher.group();
         String groupingSeparator = null;
         // a grouping separator is only expected for amounts of a thousand or more
         if (amount >= 1000.0D) {
            // The first separator after one to three leading digits is taken as the grouping
            // separator, e.g. ',' in "1,299.00".
            PatternMatch groupingMatch = TextPattern.find(new TextPattern("^[0-9]{1,3}([,. ])"), number);
            if (groupingMatch != null) {
               groupingSeparator = (String)groupingMatch.getGroupValues().get(1);
            }
         }

         // The separator before the last run of digits is taken as the decimal one. If it equals
         // the grouping separator, as in "1,299", the number is treated as having no decimals.
         PatternMatch decimalMatch = TextPattern.find(new TextPattern("([,. ])[0-9]+$"), number);
         String decimalSeparator = null;
         if (decimalMatch != null) {
            decimalSeparator = (String)decimalMatch.getGroupValues().get(1);
         }

         if (Intrinsics.areEqual(decimalSeparator, groupingSeparator)) {
            decimalSeparator = null;
         }

         // Trace: "$1,299.00" with micros 1299000000 gives grouping ',', decimal '.' and pattern
         // #,###.00, so a price of 1349.5 comes out as "$1,349.50".
         String pattern = "#,###";
         if (decimalSeparator != null) {
            pattern = groupingSeparator != null ? "#,###.00" : "0.00";
         }

         DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
         if (groupingSeparator != null) {
            symbols.setGroupingSeparator(TextUtilsKt.single(groupingSeparator));
         }

         if (decimalSeparator != null) {
            symbols.setDecimalSeparator(TextUtilsKt.single(decimalSeparator));
         }

         String formatted = (new DecimalFormat(pattern, symbols)).format(roundedPrice);
         return StringReplacer.replace(priceText, number, formatted);
      }
   }

   /**
    * The pre-discount price is micros/1e6 divided by (100 - discountPercent)/100: 30% off a price
    * of 7.00 gives 7.00 / 0.7 = 10.00, printed in the style of priceText.
    */
   public static String formatDiscountedPrice(int discountPercent, String priceText, long micros) {
      return formatLocalizedPrice((double)micros / 1000000.0D / ((double)(100 - discountPercent) / 100.0D), micros, priceText);
   }

   public static final void putOptionalBoolean(HandlerRegistry builder, String key, Boolean value) {
      // A null Boolean is written as JSON null instead of being left out.
      builder.put(key, value == null ? JsonNull.INSTANCE : new JsonLiteral(value, false, null, 4, null));
   }

   public static final void putOptionalString(HandlerRegistry builder, String key, String value) {
      builder.put(key, JsonUtilsKt.jsonPrimitive(value));
   }

   public static final String readAll(Reader reader) throws IOException {
      StringWriter writer = new StringWriter();
      char[] buffer = new char[8192];

      // Reads chunks of up to 8192 chars until read returns -1; the reader is left open.
      for(int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
         writer.write(buffer, 0, read);
      }

      return writer.toString();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable leaves unchanged and the declared
      // RuntimeException is never returned. Callers write throw sneakyThrow(x) so the surrounding
      // code sees a terminating statement.
      throw (T)thrown;
   }
}
