/*
 * A dialog fragment that builds a Material alert with a title, a message and one positive button.
 * Pressing the button logs the got-it event, and cancelling the dialog logs the close event.
 * Callers make it through newInstance.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenrolio.calculator.droidphone.R

/**
 * Tells the user about the photo solver once its promotion is complete; "Got it" and closing are
 * logged apart.
 */
class WhatsNewDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.whats_new_title)
            .setMessage(R.string.whats_new_photocalc_message)
            .setPositiveButton(R.string.whats_new_got_it) { _, _ ->
                Analytics.sendEvent(AnalyticsEvents.whatsNewDialogGotIt)
            }
            .create()

    /**
     * Only cancelling reaches here. The positive button dismisses the dialog without cancelling
     * it, so one closing sends only one of the two events.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Analytics.sendEvent(AnalyticsEvents.whatsNewDialogClose)
    }

    companion object {
        /**
         * Lets Java call newInstance() directly, without going through Companion.
         */
        @JvmStatic
        fun newInstance(): WhatsNewDialog = WhatsNewDialog()
    }
}
