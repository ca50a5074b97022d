package ui.anim

import android.animation.ValueAnimator
import androidx.core.animation.doOnEnd
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * The feedback window's views: the decor view, the content's grandparent (whose height is
 * animated) and the content view.
 */
class ActivityViewHolder(val decorView: ViewGroup, val view: ViewGroup, val contentView: ViewGroup)

/**
 * The one animator that animates the feedback window's height.
 */
object AnimatorHolder {
    @JvmField
    val animator: ValueAnimator = ValueAnimator.ofInt(0, 0).setDuration(250)
}

/**
 * Animates the root's height from its old to its new content height.
 */
class HeightAnimator(private val holder: ActivityViewHolder) : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) {
        val animator = AnimatorHolder.animator
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
        val original = holder.view.layoutParams.height
        animator.setIntValues(from, to)
        animator.doOnEnd { holder.view.layoutParams = holder.view.layoutParams.apply { height = original } }
        animator.addUpdateListener {
            holder.view.layoutParams = holder.view.layoutParams.apply { height = it.animatedValue as Int }
        }
        animator.start()
    }
}

/**
 * Before each draw, compares the content's height with the last one and animates a change.
 */
class ContentHeightObserver(
    private val holder: ActivityViewHolder,
    private val animate: (Int, Int) -> Unit,
) : ViewTreeObserver.OnPreDrawListener {
    private var lastHeight = -1

    override fun onPreDraw(): Boolean {
        val height = holder.contentView.height
        if (lastHeight != -1 && height != lastHeight && !AnimatorHolder.animator.isRunning) {
            animate(lastHeight, height)
        }
        lastHeight = height
        return true
    }
}

/**
 * Runs its action when the view is detached.
 */
class DetachListener(private val action: (View) -> Unit) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) = action(v)
}

class RemovePreDrawListenerAction(
    private val holder: ActivityViewHolder,
    private val listener: ViewTreeObserver.OnPreDrawListener,
) : (View) -> Unit {
    override fun invoke(view: View) = holder.view.viewTreeObserver.removeOnPreDrawListener(listener)
}

/**
 * Cancels the window height animator.
 */
object AnimatorCancelAction : (View) -> Unit {
    override fun invoke(view: View) = AnimatorHolder.animator.cancel()
}
