/*
 * Abstract activity that adds nothing to the main calculator activity it extends.
 */
package unnamed;

public abstract class BaseCalculatorActivity extends com.zenrolio.calculator.droidphone.CalculatorMainActivity {
   public BaseCalculatorActivity() {
   }
}
