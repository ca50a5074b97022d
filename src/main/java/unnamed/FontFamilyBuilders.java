/*
 * Static helper that starts a FontFamily.Builder seeded with the given font.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class FontFamilyBuilders {
   public static FontFamily.Builder createBuilder(final Font font) {
      return new FontFamily.Builder(font);
   }
}
