package com.zenrolio.photocalc.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * The crop frame over the camera preview: the equation is photographed inside it. Its corners are
 * dragged to resize it; outside it the preview is dimmed while the outer frame is visible.
 */
class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @JvmField
    var frameColor = Color.WHITE
    @JvmField
    var frameWidth = 3 * resources.displayMetrics.density

    /** The frame, in this view's coordinates. */
    val frameRect = RectF()
    private var outerFrameVisible = true
    private var listener: (() -> Unit)? = null
    private var draggedCorner = -1
    private val framePaint by lazy { Paint().apply { color = frameColor; style = Paint.Style.STROKE; strokeWidth = frameWidth } }
    private val clearPaint by lazy { Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) } }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setOnCornersPositionsChangedListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setOuterFrameVisible(visible: Boolean) {
        outerFrameVisible = visible
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        frameRect.set(w * 0.1f, h * 0.35f, w * 0.9f, h * 0.6f)
    }

    override fun onDraw(canvas: Canvas) {
        if (outerFrameVisible) {
            canvas.drawColor(0x99000000.toInt())
            canvas.drawRect(frameRect, clearPaint)
        }
        canvas.drawRect(frameRect, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val corners = corners()
                val nearest = corners.indices.minByOrNull { hypot(corners[it].first - event.x, corners[it].second - event.y) } ?: return false
                val touchSlop = 48 * resources.displayMetrics.density
                draggedCorner = if (hypot(corners[nearest].first - event.x, corners[nearest].second - event.y) < touchSlop) nearest else -1
                return draggedCorner >= 0
            }
            MotionEvent.ACTION_MOVE -> if (draggedCorner >= 0) {
                val x = event.x.coerceIn(0f, width.toFloat())
                val y = event.y.coerceIn(0f, height.toFloat())
                if (draggedCorner % 2 == 0) frameRect.left = minOf(x, frameRect.right - MIN_SIZE) else frameRect.right = maxOf(x, frameRect.left + MIN_SIZE)
                if (draggedCorner < 2) frameRect.top = minOf(y, frameRect.bottom - MIN_SIZE) else frameRect.bottom = maxOf(y, frameRect.top + MIN_SIZE)
                invalidate()
                listener?.invoke()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> draggedCorner = -1
        }
        return true
    }

    /** Top-left, top-right, bottom-left, bottom-right. */
    private fun corners() = listOf(
        frameRect.left to frameRect.top, frameRect.right to frameRect.top,
        frameRect.left to frameRect.bottom, frameRect.right to frameRect.bottom
    )

    private companion object {
        const val MIN_SIZE = 80f
    }
}
