/*
 * A horizontal RecyclerView that scrolls itself for as long as it is attached to a window. A
 * ValueAnimator emits a steadily growing offset, and the update listener scrolls by the difference
 * from currentOffset. Attaching resets that offset and starts the animator, and detaching cancels
 * it. All touches are swallowed.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlin.math.roundToLong

internal class FeaturesCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Holds the last animated value that was applied, so each update scrolls only by the change
     * since the previous frame.
     */
    private var currentOffset = START_OFFSET

    // Scrolls endlessly; the direction follows the locale's layout direction
    private val autoScrollAnimator = ValueAnimator().apply {

        val locale = Locale.getDefault()
        val isLTRLayout = TextUtils.getLayoutDirectionFromLocale(locale) == ViewCompat.LAYOUT_DIRECTION_LTR
        // The xor with true negates the flag: LTR gives false and direction 1, while RTL gives
        // true and direction -1, so the target becomes -Int.MAX_VALUE.
        val direction = if (isLTRLayout xor true) -1 else 1

        setIntValues(START_OFFSET, direction * Int.MAX_VALUE)
        // The animator covers Int.MAX_VALUE pixels in eight times that many milliseconds, so with
        // the linear interpolator it moves 1 px every 8 ms, about 125 px per second.
        duration = (Int.MAX_VALUE.toFloat() * 8f).roundToLong()
        interpolator = LinearInterpolator()
        addUpdateListener {
            val offset = it.animatedValue as Int
            // For example, going from 32 to 40 calls scrollBy(8, 0); for RTL the deltas are
            // negative.
            scrollBy(offset - currentOffset, 0)
            currentOffset = offset
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animator starts again from START_OFFSET, so without this reset the first delta would
        // be a large jump back by the old offset.
        currentOffset = START_OFFSET
        autoScrollAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoScrollAnimator.cancel()
    }

    // Touches are consumed so the carousel can't be scrolled by hand
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent) = true


    private class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    private companion object {
        const val START_OFFSET = 0
    }
}
