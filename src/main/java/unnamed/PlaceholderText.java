/*
 * Splits a format string around %1$s and %2$s into up to three literal texts and two display
 * segments, filled in order of appearance. Texts default to empty and both segments to one
 * presenter of RealOperand.DEFAULT, so missing parts read as blanks. %1$s always binds firstArg
 * and %2$s secondArg wherever they sit, so "%2$s of %1$s" shows secondArg first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public class PlaceholderText {
   /**
    * Matches only single-digit positional placeholders such as %1$s.
    */
   public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("(%\\d\\$s)");
   public final DisplayValue[] segments = new DisplayValue[2];
   public final String[] texts = new String[3];

   public PlaceholderText(String format, Collection2 secondArg, Collection2 firstArg) {
      ArrayList parts = TextUtils.split(format, PLACEHOLDER_PATTERN, true);
      String[] texts = this.texts;
      texts[2] = "";
      texts[1] = "";
      texts[0] = "";
      DisplayValue defaultValue = PresenterFactory.createPresenter(RealOperand.DEFAULT);
      this.segments[1] = defaultValue;
      this.segments[0] = defaultValue;
      Iterator iterator = parts.iterator();
      // Texts and segments advance separate counters; a format with more than three literal parts
      // or more than two placeholders overruns the arrays and throws
      // ArrayIndexOutOfBoundsException.
      int textIndex = 0;
      int segmentIndex = 0;

      while(iterator.hasNext()) {
         String part = (String)iterator.next();
         // A matched placeholder other than %1$s or %2$s, such as %3$s, falls through and is kept
         // as literal text.
         if (part.equals("%1$s")) {
            this.segments[segmentIndex] = PresenterFactory.createPresenter(firstArg);
            ++segmentIndex;
         } else if (part.equals("%2$s")) {
            this.segments[segmentIndex] = PresenterFactory.createPresenter(secondArg);
            ++segmentIndex;
         } else {
            // Non-breaking spaces keep the literal text together with its values
            this.texts[textIndex] = part.replace(' ', '\u00a0').replace("%%", "%");
            ++textIndex;
         }
      }

   }

   public final String getPrefix() {
      return this.texts[0];
   }

   public final String getSuffix() {
      return this.texts[2];
   }

   public final DisplayValue getFirstSegment() {
      return this.segments[0];
   }

   public final String getMiddleText() {
      return this.texts[1];
   }

   public final DisplayValue getSecondSegment() {
      return this.segments[1];
   }
}
