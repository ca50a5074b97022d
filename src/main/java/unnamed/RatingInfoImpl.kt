package unnamed

import com.zenrolio.foundation.android.BaseApplication
import java.util.Date

/**
 * What the rating rules read back from the rating screen's preferences (the same file as
 * RatingSettings): the last rating, whether the user chose feedback, the first date the rules ran,
 * the session of the last prompt, the time spent in the store and the retry step reached.
 */
class RatingInfoImpl(persistenceScope: String?) : PhotoInfo {
    private val preferences = BaseApplication.getInstance()
        .getSharedPreferences("rating_empower" + (persistenceScope ?: ""), 0)

    init {
        if (!preferences.contains("RATING_FIRST_DATE")) {
            preferences.edit().putLong("RATING_FIRST_DATE", System.currentTimeMillis()).apply()
        }
    }

    override fun getRating(): Int = preferences.getInt("RATING_VALUE", -1)

    override fun isFavorite(): Boolean =
        preferences.getInt("RATING_USER_CHOICE", 0) == RatingUserChoice.FEEDBACK.value

    override fun getDateTaken(): Date = Date(preferences.getLong("RATING_FIRST_DATE", System.currentTimeMillis()))

    override fun getWidth(): Int = preferences.getInt("RATING_SESSION", 0)

    override fun getSize(): Long = preferences.getLong("RATING_STORE_TIME", 0L)

    override fun getHeight(): Int = preferences.getInt("RATING_SHOW_COUNT", 0)

    /** Notes a prompt: the session it came in and, for a retry, the step it used. */
    fun recordShow(sessionCount: Int, step: Int) {
        val editor = preferences.edit().putInt("RATING_SESSION", sessionCount)
        if (step > 0) editor.putInt("RATING_SHOW_COUNT", step)
        editor.apply()
    }
}

/** Whether the rating prompt is due, and the retry step to record when it is shown. */
data class RatingDecision(val isEnabled: Boolean, val recordToStep: Int = 0)
