/*
 * Button listener that runs a DialogButtonAction and then dismisses the given AlertDialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final DialogButtonAction cameraController;
    public final AlertDialog dialog;

    public DismissDialogClickListener(DialogButtonAction cameraController, AlertDialog dialog) {
        this.cameraController = cameraController;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The action runs while the dialog is still showing. If perform throws, dismiss is not
        // reached and the dialog stays open.
        this.cameraController.perform();
        this.dialog.dismiss();
    }
}
