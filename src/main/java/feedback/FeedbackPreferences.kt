package feedback

import android.content.Context
import com.zenrolio.foundation.android.BaseApplication

/**
 * Remembers in the app's default preferences whether the user ever chose an issue on the feedback
 * screen (read back by RatingPolicy).
 */
object FeedbackPreferences {
    @JvmStatic
    var issueWasSelected: Boolean
        get() = preferences().getBoolean("issueWasSelected", false)
        set(value) = preferences().edit().putBoolean("issueWasSelected", value).apply()

    private fun preferences() = BaseApplication.getInstance().let {
        it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
