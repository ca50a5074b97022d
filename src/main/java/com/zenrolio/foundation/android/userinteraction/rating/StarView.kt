/*
 * Draws a rating star as two stacked copies of one drawable, a plain base star and a tinted
 * highlight copy that starts fully transparent, with a translucent ripple circle painted beneath
 * them in onDraw. animateStarIntro staggers by star index: the first phase fades the highlight in
 * while the ripple grows, then, after a pause, the second phase shrinks the ripple. Each of these
 * phases suspends until its animator ends. rippleScale is the shared state between the animators
 * and onDraw, and every write to it invalidates the view so the next frame redraws the circle.
 * reset clears the ripple and the highlight, and collapse squashes the whole view horizontally to
 * zero width.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.zenrolio.foundation.android.userinteraction.R
import com.google.android.material.math.MathUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

public class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val baseStar: AppCompatImageView
    private val highlightStar: AppCompatImageView
    /**
     * The color is resolved on first read, but highlightPaint and init both read it while the view
     * is being built, so it resolves during construction.
     */
    private val highlightColorLazy: Lazy<Int> = lazy {
        context.getColorResource<Int>(R.color.redist_rating_empower_positive)
    }
    /**
     * The highlight's RGB with alpha 0.2 × 255 = 51; onDraw overwrites the alpha every frame, so
     * only the RGB lasts.
     */
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val tint: Int = highlightColor
        val alpha: Float = 0.2f
        color = Color.argb(
            (255 * alpha).toInt(),
            (tint shr 16) and 0xFF,
            (tint shr 8) and 0xFF,
            tint and 0xFF
        )
    }

    @Suppress("RedundantVisibilityModifier")
    public var animating: Boolean = false

    /**
     * Each assignment calls invalidate, which makes animator updates redraw the ripple without
     * extra calls.
     */
    private var rippleScale: Float by InvalidatingRippleProperty(0f, this)
    private val highlightColor: Int
        get() = highlightColorLazy.value

    init {
        baseStar = AppCompatImageView(context)
        baseStar.setImageResource(R.drawable.rating_star_3_default)
        addView(baseStar)
        highlightStar = AppCompatImageView(context).apply {
            alpha = 0f
            setImageResource(R.drawable.rating_star_3_default)
            ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_IN)
            val tint = ColorStateList.valueOf(highlightColor)
            ImageViewCompat.setImageTintList(this, tint)
        }
        addView(highlightStar)
        // FrameLayout normally skips its own onDraw; without this line the ripple circle would
        // never be painted.
        setWillNotDraw(false)
    }

    @Suppress("RedundantVisibilityModifier")
    public fun collapse() {
        // A collapse that is already running makes further calls no-ops; only collapse itself sets
        // this flag.
        if (animating) {
            return
        }
        val scaleDown = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f)
        scaleDown.interpolator = AccelerateInterpolator()
        scaleDown.duration = 140L
        scaleDown.doOnStart { animating = true }
        scaleDown.start()
        scaleDown.doOnEnd { animating = false }
    }

    @Suppress("RedundantVisibilityModifier")
    public suspend fun animateStarIntro(starIndex: Int) {
        val phase1 = ValueAnimator().apply {
            duration = ANIMATION_DURATION
            // The stagger: with 220 ms per step, star index 2 waits 440 ms before starting, and
            // index 0 starts at once.
            startDelay = duration * starIndex
            setFloatValues(0f, 1f)
            addUpdateListener {
                rippleScale = it.animatedValue as Float
                highlightStar.alpha = it.animatedValue as Float
            }
        }

        phase1.start()
        // Suspends until phase1 ends. If the coroutine is cancelled, the animator is cancelled
        // too, and the listener then cancels rather than resumes the continuation.
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation {
                phase1.cancel()
            }
            phase1.addListener(ContinuationAnimatorListener(continuation))
        }

        // Holds the fully grown ripple and highlight for a further 220 ms before the ripple
        // shrinks.
        delay(ANIMATION_DURATION)

        // Only the ripple animates back to zero; the highlight star stays at alpha 1 after the
        // intro.
        val phase2 = ValueAnimator().apply {
            duration = ANIMATION_DURATION
            setFloatValues(1f, 0f)
            addUpdateListener {
                rippleScale = it.animatedValue as Float
            }
        }

        phase2.start()
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation {
                phase2.cancel()
            }
            phase2.addListener(ContinuationAnimatorListenerOutro(continuation))
        }
    }

    @Suppress("RedundantVisibilityModifier")
    public fun reset() {
        rippleScale = 0f
        highlightStar.alpha = 0f
    }

    override fun onDraw(canvas: Canvas) {
        val tintAlpha: Float = 0.2f
        // The fill alpha tracks the ripple size: at rippleScale 0.5 it is 0.1 × 255 = 25.5,
        // rounded to 26. At full scale the radius is half the width.
        val alpha = (MathUtils.lerp(0f, tintAlpha, rippleScale) * 255).roundToInt()
        highlightPaint.alpha = alpha
        canvas.drawCircle(0.5f * width, 0.5f * height, 0.5f * width * rippleScale, highlightPaint)
    }

    public fun setColorFilter(color: Int) {
        baseStar.setColorFilter(color)
    }

    public fun clearTint() {
        baseStar.clearColorFilter()
    }

    private class InvalidatingRippleProperty(
        initial: Float,
        private val view: StarView
    ) : ObservableProperty<Float>(initial) {
        override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
            view.invalidate()
        }
    }

    private class ContinuationAnimatorListener(
        private val continuation: CancellableContinuation<Unit>
    ) : AnimatorListenerAdapter() {

        /**
         * Android calls onAnimationCancel before onAnimationEnd, so this flag is already false by
         * the time a cancelled run reaches onAnimationEnd.
         */
        private var succeeded: Boolean = true

        override fun onAnimationCancel(animation: Animator) {
            succeeded = false
        }

        override fun onAnimationEnd(animation: Animator) {
            // Detaching means a restarted animator would not try to resume this continuation
            // again.
            animation.removeListener(this)
            // Skips the continuation when it has already been cancelled, such as by
            // invokeOnCancellation after the coroutine was cancelled.
            if (continuation.isActive) {
                if (succeeded) {
                    continuation.resume(Unit)
                } else {
                    continuation.cancel()
                }
            }
        }
    }

    /**
     * Behaves the same as ContinuationAnimatorListener: it resumes on a normal end and cancels the
     * continuation after an animator cancel.
     */
    private class ContinuationAnimatorListenerOutro(
        private val continuation: CancellableContinuation<Unit>
    ) : AnimatorListenerAdapter() {

        private var succeeded: Boolean = true

        override fun onAnimationCancel(animation: Animator) {
            succeeded = false
        }

        override fun onAnimationEnd(animation: Animator) {
            animation.removeListener(this)
            if (continuation.isActive) {
                if (succeeded) {
                    continuation.resume(Unit)
                } else {
                    continuation.cancel()
                }
            }
        }
    }

    public companion object {
        private const val ANIMATION_DURATION: Long = 220L
    }
}

// Resolves a color resource either as a color int or as a ColorStateList, depending on T.
private inline fun <reified T : Any> Context.getColorResource(resId: Int): T {
    val type = T::class
    return if (type == Int::class) {
        ContextCompat.getColor(this, resId) as T
    } else {
        // T is fixed at each call site, so any type besides Int or ColorStateList fails here at
        // run time, not at compile time.
        if (type != ColorStateList::class) {
            throw IllegalStateException("Unknown type")
        }
        checkNotNull(ContextCompat.getColorStateList(this, resId)) as T
    }
}
