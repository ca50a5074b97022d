/*
 * Reports a null value through ErrorReporter rather than throwing here.
 */
package unnamed;

public class ContractChecks {
   public static void requireNonNull(Object value) {
      if (value == null) {
         ErrorReporter.report("Contract requires not NULL failed.");
      }

   }
}
