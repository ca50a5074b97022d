package listeners

import android.content.DialogInterface
import android.view.ViewGroup

/**
 * OK of the drawer header's "Input text" dialog (kind 1: the debug menu's unlock code typed into
 * [view]'s edit_text). The check of the code (unnamed.DebugUnlockValidator, which sets the unlocked
 * flag) needs the stored code, which is not in the build, so no text unlocks the menu: the dialog
 * only closes and the menu stays off.
 */
class InputDialogClickListener(private val view: ViewGroup, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
