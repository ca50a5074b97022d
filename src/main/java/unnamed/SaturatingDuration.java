/*
 * Multiplies a duration by its unit's factor, with shortcuts for a value of 0, a value of 1 and a
 * factor of 1, and a bit-length test in every other case.
 */
package unnamed;

public class SaturatingDuration extends DurationBase {
   // Converts a value of the given unit to milliseconds, saturating at 2^62 - 1
   public static final long toMillisSaturated(long value, DurationScale unit) {
      long multiplier;
      // Only ordinals 2 to 6 have a factor; any other unit is reported and gives 0.
      switch(unit.ordinal()) {
      case 2:
         multiplier = 1L;
         break;
      case 3:
         multiplier = 1000L;
         break;
      case 4:
         multiplier = 60000L;
         break;
      case 5:
         multiplier = 3600000L;
         break;
      case 6:
         multiplier = 86400000L;
         break;
      default:
         Failures.report(unit, "Wrong unit for millisMultiplier: ");
         return 0L;
      }

      long result;
      if (value == 0L) {
         result = 0L;
      } else if (value == 1L) {
         if (multiplier <= 4611686018427387903L) {
            result = multiplier;
         } else {
            result = 4611686018427387903L;
         }
      } else if (multiplier == 1L) {
         if (value <= 4611686018427387903L) {
            result = value;
         } else {
            result = 4611686018427387903L;
         }
      } else {
         // Bit lengths add under multiplication, and 128 minus both leading-zero counts is their
         // sum. A sum under 63 guarantees the product is below 2^62. A negative value has no
         // leading zeros, so here it always ends at the cap.
         int valueZeros = Long.numberOfLeadingZeros(value);
         int multiplierZeros = Long.numberOfLeadingZeros(multiplier);
         if (128 - valueZeros - multiplierZeros < 63) {
            result = value * multiplier;
         } else {
            // At exactly 63 the product is below 2^63 and cannot overflow, but it is kept only if
            // it is at most the cap. For example, 5,000,000,000 has 33 bits and 1000 has 10, which
            // is 43 in total, so the product is returned directly.
            if (128 - valueZeros - multiplierZeros <= 63) {
               value *= multiplier;
               if (value <= 4611686018427387903L) {
                  return value;
               }
            }

            result = 4611686018427387903L;
         }
      }

      return result;
   }
}
