/*
 * Draws a filled circle and a tick that grow with fraction, which only the 300 ms animator in
 * animatorSet changes; each update stores the new value and invalidates, so draw repaints, and
 * until the animator runs fraction stays 0 and nothing is drawn.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The check mark of a selected theme preview: a filled circle with a tick that grows in as its
 * animator set is seeked from 0 to its duration.
 */
class ArrowDrawable(context: Context, sizeDp: Int) : Drawable() {
    /**
     * Eight pixels per dp of sizeDp: density 2 and sizeDp 3 give 48 px, used for width, height and
     * every coordinate in draw.
     */
    private val size = (context.resources.displayMetrics.density * sizeDp * 8).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private var fraction = 0f

    val animatorSet = AnimatorSet().apply {
        play(ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidateSelf()
            }
        })
    }

    override fun draw(canvas: Canvas) {
        if (fraction <= 0f) return
        val r = size / 2f
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        paint.style = Paint.Style.FILL
        paint.color = 0xFF2196F3.toInt()
        // Alpha is set after color because setting the color also replaces the alpha with the
        // color's own.
        paint.alpha = (255 * fraction).toInt()
        canvas.drawCircle(r, r, r * fraction, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = size / 10f
        paint.color = 0xFFFFFFFF.toInt()
        paint.alpha = (255 * fraction).toInt()
        path.reset()
        path.moveTo(size * 0.28f, size * 0.52f)
        path.lineTo(size * 0.44f, size * 0.68f)
        // The tick's second stroke ends at (0.28, 0.68) of size at fraction 0 and reaches (0.72,
        // 0.34) at 1; with size 48 that is (13.44, 32.64) to (34.56, 16.32).
        path.lineTo(size * 0.28f + (size * 0.72f - size * 0.28f) * fraction, size * 0.68f - size * 0.34f * fraction)
        canvas.drawPath(path, paint)
        canvas.restore()
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
