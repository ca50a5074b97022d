package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of the view lightness check: captures the analyzed view into a bitmap,
 * averages the luminance of all its pixels and publishes whether the view is light.
 */
class ViewLightnessSuspendLambda(private val analyzer: ViewLightDarkAnalyzer) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A failed capture ends the check without emitting anything.
        val bitmap: Bitmap = analyzer.captureViewBitmap(analyzer.view, analyzer.captureSize) ?: return
        var luminanceSum = 0.0
        var pixelCount = 0
        // An empty bitmap leaves pixelCount at zero; 0.0 / 0 is NaN, which fails the >= test, so
        // such a view reads as dark.
        for (y in 0 until bitmap.height) {
            for (x in 0 until bitmap.width) {
                luminanceSum += LuminanceCalculator.luminance(bitmap.getPixel(x, y))
                pixelCount++
            }
        }
        // An average luminance of at least one half counts as a light view.
        val isLight = luminanceSum / pixelCount >= 0.5
        if (analyzer.emitEnabled) {
            analyzer.lightnessState.emit(isLight)
        }
    }
}
