/*
 * Dialog fragment that creates a CompatDialog using the fragment's theme, and applies dialog
 * styles through that dialog's own window-feature request.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {
    public ThemedDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CompatDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof CompatDialog) {
            CompatDialog themedDialog = (CompatDialog) dialog;
            // Style 0 and any unlisted style request nothing; styles 1 and 2 request feature 0x1;
            // style 3 adds window flags 24 before making the same request.
            switch (style) {
                case 1:
                case 2:
                    themedDialog.supportRequestWindowFeature(0x1);
                    break;
                case 3:
                    dialog.getWindow().addFlags(24);
                    themedDialog.supportRequestWindowFeature(0x1);
                    break;
            }
        }
        else
            super.setupDialog(dialog, style);
    }

    /**
     * Passes the content layout resource id through to DialogFragment.
     */
    public ThemedDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
