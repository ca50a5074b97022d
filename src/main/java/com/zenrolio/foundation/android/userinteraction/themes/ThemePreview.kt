package com.zenrolio.foundation.android.userinteraction.themes

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updateLayoutParams
import com.makeramen.roundedimageview.RoundedImageView
import unnamed.ArrowDrawable
import unnamed.ErrorLog
import unnamed.ImageDrawable

class ThemePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val selectedColor = 1358954496
    private val prevColor = -849977231

    private val colorEvaluator = ArgbEvaluator()
    private val imageView = RoundedImageView(context, attrs, defStyleAttr)
    /**
     * No synchronization; the drawable is created on first use, in init.
     */
    private val arrowDrawable by lazy(LazyThreadSafetyMode.NONE) {
        ArrowDrawable(context, 5)
    }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        val arrowImageView = AppCompatImageView(context)
        addView(arrowImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        arrowImageView.updateLayoutParams<LayoutParams> {
            gravity = Gravity.CENTER
        }
        // This is the same instance that updateState seeks, so seeking it changes what the centred
        // arrow shows.
        arrowImageView.setImageDrawable(arrowDrawable)
    }

    fun updateState(
        isSelected: Boolean,
        isPrevSelected: Boolean,
        isCurrentThemeDark: Boolean,
        isPrevThemeDark: Boolean,
        progress: Float
    ) {
        val prevColorFilter = when {
            isPrevSelected -> prevColor
            isPrevThemeDark -> selectedColor
            else -> Color.TRANSPARENT
        }

        val selectedColorFilter = when {
            isSelected -> prevColor
            isCurrentThemeDark -> selectedColor
            else -> Color.TRANSPARENT
        }
        // A progress of 0 gives the start overlay and 1 gives the end overlay. Alpha is
        // interpolated too, so a TRANSPARENT end fades the tint out completely.
        val color = colorEvaluator.evaluate(progress, prevColorFilter, selectedColorFilter) as Int
        // SRC_OVER draws the tint over the image, so a TRANSPARENT filter leaves the preview
        // unchanged.
        imageView.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_OVER)

        val prevDuration = if (isPrevSelected) {
            MAX_TRANSITION_TIME
        } else {
            0L
        }
        val duration = if (isSelected) {
            MAX_TRANSITION_TIME
        } else {
            0L
        }
        arrowDrawable?.run {
            // Example: prevDuration 300, duration 0 and progress 0.25 give 300 + (0 - 300) * 0.25
            // = 225.
            val playTime = (prevDuration + (duration - prevDuration) * progress).toLong()
            // Seeks the arrow animation to the play time matching the current progress
            val animatorSet = animator.animatorSet
            // An infinite set cannot be seeked while reversing, so the arrow is left as it is.
            if (animatorSet.isReversing && animatorSet.totalDuration() == -1L) {
                ErrorLog.report("Error: Cannot seek in reverse in an infinite AnimatorSet")
                return
            }
            // A totalDuration of -1 means infinite, so any non-negative time is accepted.
            // Otherwise playTime must lie within 0..totalDuration. Out-of-range times fall through
            // to the report below.
            if ((animatorSet.totalDuration() == -1L || playTime <= animatorSet.totalDuration()) && playTime >= 0L) {
                animatorSet.initAnimation()
                // A started set only needs its seek state moved. The running animation applies the
                // new time.
                if (animatorSet.isStarted) {
                    animatorSet.seekState.setPlayTime(playTime, animatorSet.isReversing)
                } else {
                    if (animatorSet.isReversing) {
                        ErrorLog.report("Error: Something went wrong. mReversing should not be set when AnimatorSet is not started.")
                        return
                    }
                    // A play time of -1 means nothing has been seeked yet. Children are reset and
                    // seeked to 0 first, so the jump starts from their initial values.
                    if (animatorSet.seekState.playTime == -1L) {
                        animatorSet.updateEventIndex(0L)
                        if (!animatorSet.isInitialized()) {
                            animatorSet.seekPending = true
                            animatorSet.resetChildren(false)
                        }
                        animatorSet.seekState.setPlayTime(0L, animatorSet.isReversing)
                    }
                    // Applying the values, recording the time and notifying listeners keeps the
                    // drawable's frame in step with playTime.
                    animatorSet.animateBasedOnPlayTime(playTime, 0L, animatorSet.isReversing)
                    animatorSet.seekState.setPlayTime(playTime, animatorSet.isReversing)
                    val listeners = animatorSet.updateListeners
                    if (listeners != null) {
                        var i = 0
                        while (i < listeners.size) {
                            listeners[i].onAnimationUpdate()
                            i++
                        }
                    }
                }
                invalidateSelf()
                return
            }
            ErrorLog.report("Error: Play time should always be in between0 and duration.")
        }
    }

    var imageResource: Int
        get() = 0
        set(value) {
            imageView.setImageResource(value)
            // This cast throws if the resource does not produce an ImageDrawable. Filtering
            // smooths the bitmap scaled by CENTER_CROP.
            val imageDrawable = imageView.drawable as ImageDrawable
            imageDrawable.filterBitmap = true
        }

    var borderColor: Int
        get() = imageView.getBorderColor()
        set(value) {
            imageView.setBorderColor(value)
        }

    companion object {
        const val DEFAULT_INDEX = 0

        private const val MAX_TRANSITION_TIME = 300L
    }
}
