/*
 * Handles selection changes in a popup's list, making the selection highlight visible again when a
 * real position is selected; nothing happens if the popup has no list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemSelectedListener
implements AdapterView.OnItemSelectedListener {
    public final PopupListWindow owner;

    public DropdownItemSelectedListener(PopupListWindow popupListWindow) {
        this.owner = popupListWindow;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int n, long l) {
        // -1 is AdapterView.INVALID_POSITION, meaning no real item.
        if (n == -1) return;
        DropDownList dropDownList = this.owner.dropDownList;
        if (dropDownList == null) return;
        dropDownList.setListSelectionHidden(false);
    }

    /**
     * Losing the selection leaves the highlight state as it is.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
