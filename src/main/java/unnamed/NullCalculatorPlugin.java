/*
 * A do-nothing ThemeModule: it reports state id -1, an empty tag, and false for visible, locked
 * and restorable, and its save, restore and reset hooks do nothing.
 */
package unnamed;

import android.os.Parcelable;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

public class NullCalculatorPlugin implements ThemeModule {

   @Override
   public final int getStateId() {
      return -1;
   }

   @Override
   public final boolean isVisible() {
      return false;
   }

   @Override
   public final void onSave(CalculatorMainActivity activity) {
   }

   @Override
   public final boolean isLocked() {
      return false;
   }

   @Override
   public final void onRestore(CalculatorMainActivity activity, Parcelable state) {
   }

   @Override
   public final boolean isRestorable() {
      return false;
   }

   @Override
   public final String getTag() {
      return "";
   }

   @Override
   public final void onReset() {
   }
}
