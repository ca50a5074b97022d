/*
 * Thin wrappers over two platform calls: a window's rounded corner and the shaped glyphs of one
 * space.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class PlatformHelpers {
   public static RoundedCorner getTopRightCorner(WindowInsets insets) {
      return insets.getRoundedCorner(1);
   }

   public static PositionedGlyphs shapeSpace(Paint paint) {
      // Shapes the range from 0 to 1, left to right, at origin 0,0.
      return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0F, 0.0F, false, paint);
   }
}
