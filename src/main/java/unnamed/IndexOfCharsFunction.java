/*
 * Searches a text from a start index with wm3.t for the given characters and returns a pair of the
 * found index and a match length of 1, or null when the result is negative.
 */
package unnamed;

public final class IndexOfCharsFunction implements xi1 {
   public final char[] chars;

   public IndexOfCharsFunction(char[] chars) {
      this.chars = chars;
   }

   @Override
   public final Object invoke(Object text, Object start) {
      CharSequence sequence = (CharSequence)text;
      int startIndex = (Integer)start;
      sequence.getClass();
      int index = wm3.t(sequence, this.chars, startIndex, false);
      if(index < 0) {
         return null;
      }
      Integer foundIndex = index;
      Integer matchLength = 1;
      return new nt2<>(foundIndex, matchLength);
   }
}
