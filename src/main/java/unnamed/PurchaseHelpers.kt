package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.core.view.doOnPreDraw
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig

/** One row of the purchase screen's feature list. */
data class FeatureItem(val title: CharSequence, val summary: CharSequence)

/** Posted when a purchase completes on the purchase screen. */
data class PurchaseCompleteEvent(val placement: String)

/** Gives the purchase screen its config when the caller passes none. */
interface PurchaseConfigSource {
    fun config(): PurchaseConfig
}

object MissingDependency {
    fun throwFor(type: Class<*>): Nothing = throw IllegalStateException("Missing dependency: ${type.name}")
}

/** Screen aspect ratios (long side over short side) from which the header sits lower. */
object AspectRatioThresholds {
    const val LARGE = 19f / 9f
    const val MEDIUM = 16f / 9f
}

/** The first length characters, or the whole string when it is shorter. */
fun String.truncate(length: Int): String = if (this.length <= length) this else substring(0, length)

/** Sound and haptic feedback of the screen's views follow the config; null keeps the default. */
class ActivityHelper {
    fun setup(activity: Activity, isVibrationEnabled: Boolean?, isSoundEnabled: Boolean?) {
        val root = activity.window.decorView
        isVibrationEnabled?.let { root.isHapticFeedbackEnabled = it }
        isSoundEnabled?.let { root.isSoundEffectsEnabled = it }
    }
}

/** Runs a transition on a view once it is laid out, before it is first drawn. */
object TransitionHelper {
    fun apply(view: View, transition: (View) -> Unit) {
        view.doOnPreDraw { transition(it) }
    }
}

/** Fades the view in. */
class ContentFadeIn : (View) -> Unit {
    override fun invoke(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(300L)
    }
}

/** Slides the view up from below its own height. */
class ContainerSlideIn : (View) -> Unit {
    override fun invoke(view: View) {
        view.translationY = view.height.toFloat()
        view.animate().translationY(0f).setDuration(300L)
    }
}

/** Closes the screen that showed the no-internet dialog when the dialog goes away. */
class NoInternetDismissListener(private val activity: Activity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        activity.finish()
    }
}
