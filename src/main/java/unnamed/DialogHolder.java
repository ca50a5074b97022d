package unnamed;

import android.app.Dialog;

/**
 * A presenter that holds the dialog its DialogShower shows.
 */
public class DialogHolder implements ViewHolder<Object> {
    public Dialog dialog;
}
