/*
 * Decides whether a string resource is translated for the app's locale: English locales always
 * count as localized, and other locales count only when the localized text differs from the
 * default resource text.
 */
package unnamed;

import android.content.Context;

public class LocaleUtils {
   public static boolean isLocalized(Context context, int resId) {
      boolean localized;
      if(CrossPromoAppInfo.getInstance().locale.toString().startsWith("en")) {
         localized = true;
      } else {
         CrossPromoAppInfo.getInstance().getClass();
         String localizedString = CrossPromoAppInfo.getLocalizedString(context, resId);
         String defaultString = context.getResources().getString(resId);
         localized = localizedString.equals(defaultString) ^ true;
      }

      return localized;
   }
}
