/*
 * Text helpers: checkRadix rejects any radix outside 2 to 36 with an IllegalArgumentException, and
 * isWhitespaceOrSpace accepts both Java whitespace and Unicode space characters.
 */
package unnamed;

public class TextUtils2 {
   public static void checkRadix(int radix) {
      if (2 > radix || radix >= 37) {
         StringBuilder builder = new StringBuilder();
         builder.append("radix ");
         builder.append(radix);
         builder.append(" was not in valid range ");
         builder.append(new ClosedIntRange(2, 36));
         throw new IllegalArgumentException(builder.toString());
      }
   }

   public static final boolean isWhitespaceOrSpace(char c) {
      return Character.isWhitespace(c) || Character.isSpaceChar(c);
   }
}
