/*
 * Resolves a font spec whose URI uses the systemfont scheme into an installed system Font, taking
 * the URI authority as the family name. When variation settings are given, they are applied to a
 * rebuilt copy of the font. Null means the spec could not be served this way.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public class SystemFontMatcher extends TypefaceCompatBase {
   @Override
   public final Font matchFont(FontSpec spec) {
      Uri uri = spec.uri;
      // Any other scheme leaves familyName null, and the method returns null without creating any
      // typefaces.
      boolean systemFont = Objects.equals(uri.getScheme(), "systemfont");
      String variationSettings = spec.variationSettings;
      String familyName;
      if (systemFont) {
         familyName = uri.getAuthority();
      } else {
         familyName = null;
      }

      if (familyName != null) {
         // Style 0 is the normal style; the default typeface is created in the same style so the
         // two can be compared.
         Typeface typeface = Typeface.create(familyName, 0);
         Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
         // An unknown family resolves to the default typeface; treat that as no match
         if (typeface == null || typeface.equals(defaultTypeface)) {
            typeface = null;
         }

         if (typeface != null) {
            // A typeface from which no Font can be taken also gives null.
            Font font = TypefaceUtils.fontFromTypeface(typeface);
            if (font != null) {
               // TextUtils.isEmpty covers both null and empty settings, and in either case the
               // system font is returned unchanged.
               if (TextUtils.isEmpty(variationSettings)) {
                  return font;
               }

               // If the rebuild fails, an error is logged and null is returned instead of the font
               // without variations.
               try {
                  return new Font.Builder(font).setFontVariationSettings(variationSettings).build();
               } catch (IOException e) {
                  Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                  return null;
               }
            }
         }
      }

      return null;
   }
}
