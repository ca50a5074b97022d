/*
 * Recomputes the image matrix on each layout, in setFrame. The image is scaled so its width equals
 * the view's, then shifted so its bottom meets the view's bottom, cropping from the top. For
 * example, a 1080x600 view with a 540x400 image gives scale 2 and a scaled height of 800. The
 * image is shifted up by 200 px, so its top 200 px are cut off.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Scales its image to the view's width and keeps it centred at the bottom. */
class BottomCenteredImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // MATRIX makes the view draw with the imageMatrix set in setFrame, unchanged.
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        // Without a drawable there is nothing to scale.
        val image = drawable ?: return changed
        // Drawables without an intrinsic size report -1; they keep the previous matrix.
        if (image.intrinsicWidth > 0) {
            val scale = (r - l).toFloat() / image.intrinsicWidth
            imageMatrix = Matrix().apply {
                setScale(scale, scale)
                postTranslate(0f, (b - t) - image.intrinsicHeight * scale)
            }
        }
        return changed
    }
}
