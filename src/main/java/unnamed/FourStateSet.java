/*
 * An immutable holder of four theme colors that the ColorSet accessors return unchanged.
 */
package unnamed;

public class FourStateSet implements ColorSet {
   public final ThemeColor fourth;
   public final ThemeColor third;
   public final ThemeColor second;
   public final ThemeColor first;

   /**
    * Arguments are stored by position; the order of the assignments in the body has no effect on
    * the result.
    */
   public FourStateSet(ThemeColor first, ThemeColor second, ThemeColor third, ThemeColor fourth) {
      this.third = third;
      this.fourth = fourth;
      this.first = first;
      this.second = second;
   }

   @Override
   public final ThemeColor first() {
      return this.first;
   }

   @Override
   public final ThemeColor fourth() {
      return this.fourth;
   }

   @Override
   public final ThemeColor second() {
      return this.second;
   }

   @Override
   public final ThemeColor third() {
      return this.third;
   }
}
