/*
 * Holds a numerator and denominator as longs with no reduction or zero check; toString prints 3
 * and 4 as "3/4".
 */
package unnamed;

public final class Fraction {
   public final long numerator;
   public final long denominator;

   public Fraction(long numerator, long denominator) {
      this.numerator = numerator;
      this.denominator = denominator;
   }

   @Override
   public final String toString() {
      return this.numerator + "/" + this.denominator;
   }
}
