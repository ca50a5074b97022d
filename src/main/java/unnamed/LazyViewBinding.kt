package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view binding made by binder on first read and kept for later reads.
 */
class LazyViewBinding<in R, out T>(private val binder: (R) -> T) : ReadOnlyProperty<R, T> {
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value == null) value = binder(thisRef)
        return value as T
    }
}
