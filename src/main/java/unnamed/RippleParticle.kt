/*
 * Holds one ripple particle's state: position, motion, easing and lifetime settings, a Paint in
 * the given colour, radii derived from the size, and a random jitter drawn once at construction.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Paint

class RippleParticle(val center: Vector2, val color: Int, size: SizeWithMass, val easing: Shape, var lifetimeMillis: Long = -1L, val fadeOut: Boolean = true, val velocity: Vector2 = Vector2(0.0F, 0.0F), val acceleration: Vector2 = Vector2(), hasJitter: Boolean = true, val isActive: Boolean = true, val speed: Float = -1.0F, scale: Float = 1.0F, val clipToBounds: Boolean = true) {
    var progress: Float = 0.0f
    val innerRadius: Float = size.mass
    /**
     * Converts sizeInDp to pixels with the system density, so 10 dp at density 2.0 gives 20 px,
     * also the starting currentRadius.
     */
    val outerRadius: Float = size.sizeInDp * Resources.getSystem().displayMetrics.density
    val paint: Paint = Paint()
    var currentRadius: Float = this.outerRadius

    val fadeDistance: Float = 60.0F

    var alpha: Int = 255
    val displayDensity: Float = Resources.getSystem().displayMetrics.density

    var jitter: Float = 0.0f

    init {

        if (hasJitter) {
            val min = displayDensity * 0.29f
            // Jitter is uniform in [min, 4·min) times scale, where min is 0.29 dp in pixels: at
            // density 2 and scale 1, 0.58 to 2.32.
            jitter = (min + RandomSource.shared.platformRandom().nextFloat() * (min * 3.0f)) * scale
        }
        paint.color = this.color
    }
}
