package unnamed;

/**
 * The stored form of the rounding mode setting and back.
 */
public final class RoundingModes {
   public static final int mapRounding(int value) {
      // Zero has no stored form and throws.
      if (value != 0) {
         return value - 1;
      }
      throw null;
   }

   /**
    * Maps 0, 1 and 2 to 1, 2 and 3, which are the codes roundingModeName accepts. Any other input
    * is reported and yields 0.
    */
   public static int toJavaRoundingMode(int mode) {
      byte result = 0;
      if (mode != 0) {
         if (mode != 1) {
            if (mode == 2) {
               result = 3;
            } else {
               ErrorLog.report("Unexpected RoundingMode.");
               result = 0;
            }
         } else {
            result = 2;
         }
      } else {
         result = 1;
      }

      return result;
   }

   /**
    * The name analytics logs for a rounding mode: 1 NEAREST, 2 DOWN, 3 UP; any other throws.
    */
   public static String roundingModeName(int mode) {
      switch(mode) {
      case 1:
         return "NEAREST";
      case 2:
         return "DOWN";
      case 3:
         return "UP";
      default:
         throw null;
      }
   }
}
