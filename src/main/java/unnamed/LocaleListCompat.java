/*
 * Wraps a locale list behind a LocaleListImpl: a framework LocaleList on API 24 and above, and a
 * legacy array-based list below that. Equality, hash code and string form all defer to the wrapped
 * impl, so two wrappers are equal exactly when their impls are.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

   /**
    * Built with no locales; it is also what forLanguageTags returns for a null or empty string.
    */
   public static final LocaleListCompat EMPTY = forLocales();
   public final LocaleListImpl impl;

   public LocaleListCompat(final LocaleListImpl impl) {
      this.impl = impl;
   }

   public static LocaleListCompat forLanguageTags(final String tags) {
      if (tags != null && !tags.isEmpty()) {
         // The limit of -1 keeps trailing empty parts, so "en,fr," yields three tags with the last
         // one empty; tags are not trimmed before parsing.
         String[] parts = tags.split(",", -1);
         int length = parts.length;
         Locale[] locales = new Locale[length];

         for (int i = 0; i < length; i++) {
            locales[i] = Locale.forLanguageTag(parts[i]);
         }

         return forLocales(locales);
      }
      return LocaleListCompat.EMPTY;
   }

   public static LocaleListCompat forLocales(final Locale... locales) {
      if (Build.VERSION.SDK_INT >= 24) {
         LocaleList list = LocaleListCompat.Api24Impl.createLocaleList(locales);
         return new LocaleListCompat(new FrameworkLocaleList(list));
      }
      return new LocaleListCompat(new LegacyLocaleList(locales));
   }

   @Override
   public final boolean equals(final Object other) {
      if (other instanceof LocaleListCompat) {
         LocaleListImpl otherImpl = ((LocaleListCompat) other).impl;
         if (this.impl.equals(otherImpl)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.impl.hashCode();
   }

   @Override
   public final String toString() {
      return this.impl.toString();
   }

   public static final class Api24Impl {
      public static LocaleList createLocaleList(final Locale... locales) {
         return new LocaleList(locales);
      }
   }
}
