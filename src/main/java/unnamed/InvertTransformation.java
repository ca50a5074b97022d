/*
 * Picasso transformation that sets each pixel's HSV value from a brightness taken from the
 * complement of a given color, keeping hue and saturation. It returns a new bitmap and recycles
 * the source.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.squareup.picasso.Transformation;

public final class InvertTransformation implements Transformation {
   public final int color;

   public InvertTransformation(int color) {
      this.color = color;
   }

   @Override
   public final String key() {
      // The color is part of the key, so results for different colors are cached separately.
      return "invert" + this.color;
   }

   @Override
   public final Bitmap transform(Bitmap source) {
      // -1 - color is the bitwise complement. Example: 0xFF000000 becomes 0x00FFFFFF, whose HSV
      // value is 1 because colorToHSV ignores alpha.
      int inverted = -1 - this.color;
      float[] invertedHsv = new float[3];
      Color.colorToHSV(inverted, invertedHsv);
      float brightness = invertedHsv[2];
      int[] pixels = new int[source.getWidth() * source.getHeight()];
      source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
      float[] hsv = new float[3];

      for(int i = 0; i < pixels.length; ++i) {
         Color.colorToHSV(pixels[i], hsv);
         // Example: with brightness 1, a pixel value of 0.25 becomes 0.75; with brightness 0,
         // every pixel becomes full value.
         hsv[2] = 1.0F - brightness * hsv[2];
         pixels[i] = Color.HSVToColor(hsv);
      }

      Bitmap.Config config = source.getConfig();
      // getConfig can return null, so ARGB_8888 is the fallback.
      Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), config != null?config:Bitmap.Config.ARGB_8888);
      result.setPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
      // The source is recycled here, so callers must not use it after transform returns.
      source.recycle();
      return result;
   }
}
