/*
 * Renders equation SVG markup as a picture drawable, with one CSS rule that forces every element's
 * fill to the theme's primary text colour.
 */
package com.zenrolio.photocalc.camera

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG

/** Shows the recognised equation from its SVG, in the theme's text colour. */
class DisplayMathView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var svgText: String? = null
        set(value) {
            field = value
            // The colour is read from the current theme on each assignment, is 0 if the attribute
            // is missing, and the TypedArray is recycled at once.
            val text = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run { getColor(0, 0).also { recycle() } }
            // The mask drops the alpha byte, so opaque 0xFF212121 becomes "#212121".
            val fill = "* { fill: #%06X }".format(0xFFFFFF and text)
            // A null value clears the image.
            setImageDrawable(value?.let { PictureDrawable(SVG.getFromString(it).renderToPicture(RenderOptions().css(fill))) })
        }
}
