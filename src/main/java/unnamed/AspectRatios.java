/*
 * Decides whether a size matches a target aspect ratio, allowing dimensions that are one 16-pixel
 * step off, and orders candidate ratios by how well they cover a target ratio. fitsAspectRatio
 * uses isWithinAspectTolerance for its aligned checks. RatioComparator maps each ratio to a
 * rectangle inside a default-ratio box before comparing.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Rational;
import android.util.Size;

import java.util.Comparator;

public final class AspectRatios {
   public static final Rational FOUR_THREE = new Rational(4, 3);
   public static final Rational THREE_FOUR = new Rational(3, 4);
   public static final Rational SIXTEEN_NINE = new Rational(16, 9);
   public static final Rational NINE_SIXTEEN = new Rational(9, 16);

   /**
    * Returns true at once on an exact match. Rational equality compares reduced fractions, so
    * 1920x1080 matches 16:9. Otherwise the size's area must be at least minSize's area, and which
    * dimensions are multiples of 16 decides the test; if neither is, the result is false. Example,
    * 16:9 at 1920x1088: both are aligned, the height less 16 is 1072, and 16*1072/9 is about
    * 1905.8, which lies inside (1904, 1936), so the result is true.
    */
   public static boolean fitsAspectRatio(Size size, Rational ratio, Size minSize) {
      if (ratio == null) {
         return false;
      }
      if (ratio.equals(new Rational(size.getWidth(), size.getHeight()))) {
         return true;
      }
      Size zeroSize = SizeUtils.ZERO_SIZE;
      int width = size.getWidth();
      if (size.getHeight() * width >= SizeUtils.getArea(minSize)) {
         int alignedWidth = size.getWidth();
         int height = size.getHeight();
         Rational inverse = new Rational(ratio.getDenominator(), ratio.getNumerator());
         int widthRemainder = alignedWidth % 16;
         // With both dimensions aligned, the height less 16, scaled by the ratio, is tried against
         // the width first; failing that, the width less 16, scaled by the inverse ratio, is tried
         // against the height.
         if (widthRemainder == 0 && height % 16 == 0) {
            if (!isWithinAspectTolerance(Math.max(0, height - 16), alignedWidth, ratio)) {
               alignedWidth -= 16;
               if (!isWithinAspectTolerance(Math.max(0, alignedWidth), height, inverse)) {
                  return false;
               }
            }
            return true;
         }
         // When only the width is aligned, the full height scaled by the ratio must land near the
         // width. When only the height is aligned, the width scaled by the inverse ratio must land
         // near the height.
         if (widthRemainder == 0) {
            return isWithinAspectTolerance(height, alignedWidth, ratio);
         }
         if (height % 16 == 0) {
            return isWithinAspectTolerance(alignedWidth, height, inverse);
         }
      }

      return false;
   }

   // Checks whether length scaled by the ratio lands within one 16-pixel step of alignedLength.
   public static boolean isWithinAspectTolerance(int length, int alignedLength, Rational ratio) {
      // checkArgument fails unless alignedLength is a multiple of 16. Both bounds are exclusive,
      // and the lower one is clamped at 0.
      Preconditions.checkArgument(alignedLength % 16 == 0);
      double scaled = (double)(ratio.getNumerator() * length) / ratio.getDenominator();
      return scaled > Math.max(0, alignedLength - 16) && scaled < alignedLength + 16;
   }

   /**
    * Orders ratios best-first. Ratios whose rectangle covers the target's in both dimensions come
    * first, and among them the smaller area wins; among the rest, the larger overlap with the
    * target wins. Example, default 4:3 with target 16:9 (4 by 2.25): 16:9 (area 9) sorts before
    * 4:3 (4 by 3, area 12).
    */
   public static final class RatioComparator implements Comparator {
      public final Rational defaultRatio;
      public final RectF targetRect;

      public RatioComparator(Rational targetRatio, Rational defaultRatio) {
         Rational ratio;
         // A null default falls back to 4:3.
         if (defaultRatio == null) {
            ratio = new Rational(4, 3);
         } else {
            ratio = defaultRatio;
         }

         this.defaultRatio = ratio;
         this.targetRect = this.toRectF(targetRatio);
      }

      @Override
      public final int compare(Object first, Object second) {
         Rational firstRatio = (Rational)first;
         Rational secondRatio = (Rational)second;
         int result;
         if (firstRatio.equals(secondRatio)) {
            result = 0;
         } else {
            RectF firstRect = this.toRectF(firstRatio);
            RectF secondRect = this.toRectF(secondRatio);
            boolean firstCovers;
            if (firstRect.width() >= this.targetRect.width() && firstRect.height() >= this.targetRect.height()) {
               firstCovers = true;
            } else {
               firstCovers = false;
            }

            boolean secondCovers;
            if (secondRect.width() >= this.targetRect.width() && secondRect.height() >= this.targetRect.height()) {
               secondCovers = true;
            } else {
               secondCovers = false;
            }

            if (firstCovers && secondCovers) {
               result = (int)Math.signum(firstRect.height() * firstRect.width() - secondRect.height() * secondRect.width());
            } else if (firstCovers) {
               result = -1;
            } else if (secondCovers) {
               result = 1;
            } else {
               result = -(int)Math.signum(overlapArea(firstRect, this.targetRect) - overlapArea(secondRect, this.targetRect));
            }
         }

         return result;
      }

      /**
       * Fits a ratio inside the default ratio's box, numerator wide by denominator tall: wider
       * ratios keep the full width and narrower ones keep the full height. With default 4:3, a 3:4
       * ratio becomes 2.25 wide by 3 tall.
       */
      public final RectF toRectF(Rational ratio) {
         if (ratio.floatValue() == this.defaultRatio.floatValue()) {
            return new RectF(0.0F, 0.0F, (float)this.defaultRatio.getNumerator(), (float)this.defaultRatio.getDenominator());
         } else {
            RectF rect;
            if (ratio.floatValue() > this.defaultRatio.floatValue()) {
               rect = new RectF(0.0F, 0.0F, (float)this.defaultRatio.getNumerator(),
                     (float)ratio.getDenominator() * this.defaultRatio.getNumerator() / ratio.getNumerator());
            } else {
               rect = new RectF(0.0F, 0.0F,
                     (float)ratio.getNumerator() * this.defaultRatio.getDenominator() / ratio.getDenominator(),
                     (float)this.defaultRatio.getDenominator());
            }

            return rect;
         }
      }

      /**
       * Both rectangles start at the origin, so their overlap is the smaller width times the
       * smaller height.
       */
      public static float overlapArea(RectF first, RectF second) {
         float width;
         if (first.width() < second.width()) {
            width = first.width();
         } else {
            width = second.width();
         }

         float height;
         if (first.height() < second.height()) {
            height = first.height();
         } else {
            height = second.height();
         }

         return width * height;
      }
   }
}
