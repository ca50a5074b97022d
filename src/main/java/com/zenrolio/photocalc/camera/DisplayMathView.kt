package com.zenrolio.photocalc.camera

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.caverock.androidsvg.SVG

/** Shows the recognised equation from its SVG. */
class DisplayMathView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var svgText: String? = null
        set(value) {
            field = value
            setImageDrawable(value?.let { PictureDrawable(SVG.getFromString(it).renderToPicture()) })
        }
}
