package unnamed

import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * Springs that drive a value read and written through the two functions.
 */
object SpringFactory {
    @JvmStatic
    fun create(getter: () -> Float, setter: (Float) -> Unit): SpringAnimation =
        SpringAnimation(Any(), object : FloatPropertyCompat<Any>("value") {
            override fun getValue(target: Any): Float = getter()

            override fun setValue(target: Any, value: Float) {
                setter(value)
            }
        })
}
