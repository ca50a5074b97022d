/*
 * A property delegate that computes a default on first read, keeps the value in memory, and on
 * each real change writes it to a shared preference store and then runs an optional callback.
 * Reads use double-checked locking on the instance, and writes lock the same monitor.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class CachedApplicationSetting<T>(private val key: String, private val onChange: ((T) -> Unit)? = null) : ReadWriteProperty<Any?, T> {
          companion object {
            /**
             * Built on first access to cache and then shared by every instance.
             */
            private val cacheHolder = lazy {
              AppProvider()
            }

            val cache: PreferenceStore2
              get() = cacheHolder.value
          }

          // Marks a value that has not been computed yet
          private object UNSET

          /**
           * Holds UNSET until the first read; it is volatile so the unlocked check in getValue
           * sees values set by other threads.
           */
          @Volatile private var value = UNSET as Any

          override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            if (this.value === UNSET) {
              synchronized(this) {
                if (this.value === UNSET) {
                  this.value = computeDefault()
                }
              }
            }
            @Suppress("UNCHECKED_CAST")
            return this.value as T
          }

          override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            synchronized(this) {
              // Comparing through getValue computes the default first if needed, so setting a
              // value equal to the current one writes nothing and skips onChange.
              if (this.getValue(thisRef, property) != value) {
                this.value = value

                // Save to preferences
                when (value) {
                  is String -> cache.putString2(key, value)
                  is Boolean -> cache.putBoolean2(key, value)
                  is Int -> cache.putInt2(value, key)
                  is Long -> cache.putLong2(key, value)
                  is Double -> cache.putDouble(key, value)
                  is Float -> cache.putFloat2(key, value)
                  else -> {
                    // Types outside these six are reported instead of being written to the store.
                    ErrorReporter.report("Only primitive types can be stored by CachedApplicationSetting")
                  }
                }

                // Call onChange callback if provided
                onChange?.invoke(value)
              }
            }
          }

          protected abstract fun computeDefault(): T
        }
