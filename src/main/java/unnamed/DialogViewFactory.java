/*
 * A serializable factory that builds the content view of an interaction dialog from its config,
 * the dialog itself and its callbacks.
 */
package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig;

import java.io.Serializable;

public interface DialogViewFactory extends Serializable {
	View createView(InteractionDialogConfig interactionDialogConfig, InteractionDialog interactionDialog, DialogCallbacks callbacks);
}
