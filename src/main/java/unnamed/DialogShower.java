/*
 * Binds a holder by showing its dialog; a holder that is not a DialogHolder throws
 * ClassCastException.
 */
package unnamed;

public class DialogShower extends ViewBinder {
    public DialogShower(LayoutBuilder lb) {
        super(lb);
    }

    @Override
    public final void show(ViewHolder holder) {
        ((DialogHolder)holder).dialog.show();
    }
}
