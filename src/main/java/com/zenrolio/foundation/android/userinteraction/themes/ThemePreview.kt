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
import com.makeramen.roundedimageview.RoundedDrawable
import com.makeramen.roundedimageview.RoundedImageView
import unnamed.ArrowDrawable
import unnamed.ErrorLog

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
            // A totalDuration of -1 means infinite, so any non-negative time is accepted.
            // Otherwise playTime must lie within 0..totalDuration. Out-of-range times fall through
            // to the report below.
            if ((animatorSet.totalDuration == -1L || playTime <= animatorSet.totalDuration) && playTime >= 0L) {
                // Applies the values at that time and notifies the update listeners, so the
                // drawable's frame keeps in step with playTime.
                animatorSet.currentPlayTime = playTime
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
            // This cast throws if the resource does not produce a RoundedDrawable. Filtering
            // smooths the bitmap scaled by CENTER_CROP.
            val imageDrawable = imageView.drawable as RoundedDrawable
            imageDrawable.setFilterBitmap(true)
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
