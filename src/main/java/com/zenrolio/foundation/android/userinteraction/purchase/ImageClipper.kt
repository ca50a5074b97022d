/*
 * Draws its children normally and then erases a region along the bottom edge, which leaves a
 * curved bottom outline with transparent corners. onLayout rebuilds the erase path from the
 * current size, and dispatchDraw paints that path over the children with a CLEAR paint.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

class ImageClipper
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, android.R.color.white)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

    private val path = Path()

    init {
        // The software layer gives the view its own bitmap, so the CLEAR paint erases pixels of
        // this view's layer only.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawn after super.dispatchDraw so the erase lands on top of what the children drew.
        canvas.drawPath(path, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The path encloses the area between the bottom edge and a curve. It starts at the
        // bottom-left, rises to 85% of the height, bends down to the bottom centre and climbs back
        // to 85% at the right edge. For a height of 200 the edges lose 30 px, tapering to nothing
        // at the centre.
        path.apply {
            reset()
            val height = this@ImageClipper.height.toFloat()
            val width = this@ImageClipper.width.toFloat()
            setLastPoint(0f, height)
            lineTo(0f, height - height * 0.15f)
            quadTo(width / 4, height, width * 0.5f, height)
            quadTo(width - width / 4, height, width, height - height * 0.15f)
            lineTo(width, height)
        }
    }
}
