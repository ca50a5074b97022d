/*
 * Editor action listener that treats one editor action as confirming the dialog: it forwards a
 * click to the fragment and then dismisses the dialog.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionDismissListener implements TextView.OnEditorActionListener {
    public final EditTextDialogFragment listener;
    public final androidx.appcompat.app.d dialog;

    public EditorActionDismissListener(EditTextDialogFragment editTextDialogFragment, androidx.appcompat.app.d dialog) {
        this.listener = editTextDialogFragment;
        this.dialog = dialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action id returns false, leaving the event to default handling.
        if (actionId != 6) {
            return false;
        }
        SettingsDialogFragment settingsDialogFragment = this.listener;
        BaseDialog shownDialog = this.dialog;
        // The click is delivered before the dismiss, with -1 as the button argument.
        settingsDialogFragment.onClick(shownDialog, -1);
        shownDialog.dismiss();
        return true;
    }
}
