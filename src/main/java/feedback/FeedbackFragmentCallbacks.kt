/*
 * Registered as a FragmentOnAttachListener, it wires each FeedbackFragment that attaches to the
 * host activity. Item clicks pass on only the stage id, stage changes go straight to
 * submitButtonUpdater, and ready messages pass on only their text. Fragments of other types are
 * ignored.
 */
package feedback

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment

/**
 * Hands each attached feedback stage the activity's listeners.
 */
class FeedbackFragmentCallbacks(private val activity: FeedbackActivity) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is FeedbackFragment) {
            fragment.onItemClickListener = { stageId, _ -> activity.stageSelectedListener(stageId) }
            fragment.onStageChangeListener = activity.submitButtonUpdater
            fragment.onMessageReadyListener = { message, _ -> activity.messageListener(message) }
        }
    }
}
