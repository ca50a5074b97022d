package unnamed;

import android.content.Context;

/**
 * The steps list: the steps under the calculation they are of, ending in its result.
 */
public class ScrollListControl extends ListControl<HistoryEntry, DisplaySnapshot, DisplaySnapshot> {
    public ScrollListControl(Context context) {
        super(context);
    }

    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
