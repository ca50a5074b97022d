package ratingsupport

import android.content.Context
import android.content.SharedPreferences
import com.zenrolio.foundation.android.userinteraction.rating.StarView
import kotlinx.coroutines.CoroutineScope

/**
 * The rating screen's stored state, in one preferences file per persistence scope.
 */
class RatingSettings(context: Context, persistenceScope: String?) {
    val preferences = RatingPreferences(
        context.getSharedPreferences("rating_empower" + (persistenceScope ?: ""), Context.MODE_PRIVATE)
    )

    /** How long the user stayed in the store after the last rating, in milliseconds. */
    val storeData: Long
        get() = preferences.getLong("RATING_STORE_TIME", 0L)
}

/**
 * Preferences with the argument order the rating code uses (value first for ints).
 */
class RatingPreferences(private val preferences: SharedPreferences) {
    fun getInt(defaultValue: Int, key: String): Int = preferences.getInt(key, defaultValue)

    fun putInt(value: Int, key: String) = preferences.edit().putInt(key, value).apply()

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()
}

/**
 * The intro: the stars light up one after another until the user picks one.
 */
fun RatingUpdate(stars: List<StarView>): suspend CoroutineScope.() -> Unit = {
    stars.forEachIndexed { index, star -> star.animateStarIntro(index) }
}

/**
 * After the intro ends or is cut short, the stars lose their highlight.
 */
class RatingCompletionHandler(private val stars: List<StarView>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        stars.forEach { it.reset() }
    }
}
