/*
 * Cancels the dialog when any of its buttons is clicked, whichever button it was.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
