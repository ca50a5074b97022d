package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A control's place for the image of its key: the loader loads the drawable the key names and
 * shows it on the view.
 */
public class ControlSlot {
    public final Context context;
    public final View view;
    public Key key;

    public ControlSlot(Context context, View view) {
        this.context = context;
        this.view = view;
    }
}
