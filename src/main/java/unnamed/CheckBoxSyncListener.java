/*
 * On any check change of the observed button, clears both checkboxes and reports their states and
 * the new checked value to the owner.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class CheckBoxSyncListener implements CompoundButton.OnCheckedChangeListener {
   public final CheckBox firstCheckBox;
   public final CheckBoxGroupHost owner;
   public final CheckBox secondCheckBox;

   public CheckBoxSyncListener(CheckBoxGroupHost owner, CheckBox firstCheckBox, CheckBox secondCheckBox) {
      super();
      this.firstCheckBox = firstCheckBox;
      this.secondCheckBox = secondCheckBox;
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      CheckBox first = this.firstCheckBox;
      // Both boxes are cleared before their states are read, so the reported states are taken
      // after clearing.
      first.setChecked(false);
      CheckBox second = this.secondCheckBox;
      second.setChecked(false);
      boolean firstChecked = first.isChecked();
      boolean secondChecked = second.isChecked();
      // Argument order is a null first argument, the first box's state, the triggering checked
      // value, then the second box's state.
      this.owner.onSelectionChanged(null, firstChecked, isChecked, secondChecked);
   }
}
