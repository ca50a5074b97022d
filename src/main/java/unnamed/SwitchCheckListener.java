package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.zenrolio.calculator.droidphone.CalculatorDrawerSwitchItem;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItemView;

/**
 * Turns a drawer switch's check change into a click of its row. Kind 0 is the calculator's pro-mode
 * switch: while switching is not allowed the switch springs back, and the click still goes out.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DrawerSwitchItemView item;
    public final View.OnClickListener listener;
    public final int kind;

    public SwitchCheckListener(DrawerSwitchItemView item, View.OnClickListener listener, int kind) {
        this.item = item;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind == 0 && !((CalculatorDrawerSwitchItem) item).allowSwitch) {
            button.setOnCheckedChangeListener(null);
            button.setChecked(!isChecked);
            button.setOnCheckedChangeListener(this);
        }
        listener.onClick(item);
    }
}
