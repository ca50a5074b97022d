package unnamed

import android.graphics.Bitmap

/** A screen holding the captured frame the equation sheet recognises. */
interface FrameProvider {
    fun getCurrentFrame(): Bitmap?

    fun getViewModel(): Any?
}
