/*
 * Reads the rating config out of the activity's intent under a fixed key. The getter is picked by
 * checking RatingConfig's class against a fixed series of extra types, so every call takes the
 * same branch, and the result is cast back to RatingConfig. It is meant to run lazily, once the
 * intent is available.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import extras.ParcelableExtras
import java.io.Serializable

internal class ConfigExtraReader(
    private val activity: Activity,
    private val key: String
) : () -> RatingConfig {
    override fun invoke(): RatingConfig {
        // Fails fast with an IllegalStateException naming the key when the extra is absent, rather
        // than letting a getter fall back to its default or null.
        check(activity.intent.hasExtra(key)) { "Intent does not contain a value with the key: $key." }
        val intent = activity.intent
        // The type never changes, so the branch the when below picks is the same on every call.
        val type = RatingConfig::class.java
        // Reads the extra with the getter matching the config's type
        val value: Any? = when {
            Boolean::class.javaPrimitiveType!!.isAssignableFrom(type) -> intent.getBooleanExtra(key, false)
            Byte::class.javaPrimitiveType!!.isAssignableFrom(type) -> intent.getByteExtra(key, 0)
            Short::class.javaPrimitiveType!!.isAssignableFrom(type) -> intent.getShortExtra(key, 0)
            Char::class.javaPrimitiveType!!.isAssignableFrom(type) -> intent.getCharExtra(key, ' ')
            Int::class.javaPrimitiveType!!.isAssignableFrom(type) -> intent.getIntExtra(key, 0)
            Long::class.javaPrimitiveType!!.isAssignableFrom(type) -> intent.getLongExtra(key, 0L)
            Float::class.javaPrimitiveType!!.isAssignableFrom(type) -> intent.getFloatExtra(key, 0.0f)
            Double::class.javaPrimitiveType!!.isAssignableFrom(type) -> intent.getDoubleExtra(key, 0.0)
            String::class.java.isAssignableFrom(type) -> intent.getStringExtra(key)
            CharSequence::class.java.isAssignableFrom(type) -> intent.getCharSequenceExtra(key)
            // Branches are tried top to bottom and the first match wins, so a class that is both
            // Parcelable and Serializable is read through the Parcelable branch.
            Parcelable::class.java.isAssignableFrom(type) ->
                ParcelableExtras.getParcelableExtra(intent, key, Parcelable::class.java)
            Serializable::class.java.isAssignableFrom(type) ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(key, Serializable::class.java)
                } else {
                    intent.getSerializableExtra(key) as? Serializable
                }
            Bundle::class.java.isAssignableFrom(type) -> intent.getBundleExtra(key)
            BooleanArray::class.java.isAssignableFrom(type) -> intent.getBooleanArrayExtra(key)
            ByteArray::class.java.isAssignableFrom(type) -> intent.getByteArrayExtra(key)
            CharArray::class.java.isAssignableFrom(type) -> intent.getCharArrayExtra(key)
            DoubleArray::class.java.isAssignableFrom(type) -> intent.getDoubleArrayExtra(key)
            FloatArray::class.java.isAssignableFrom(type) -> intent.getFloatArrayExtra(key)
            IntArray::class.java.isAssignableFrom(type) -> intent.getIntArrayExtra(key)
            LongArray::class.java.isAssignableFrom(type) -> intent.getLongArrayExtra(key)
            ShortArray::class.java.isAssignableFrom(type) -> intent.getShortArrayExtra(key)
            else -> throw UnsupportedOperationException("Illegal value type $type for key \"$key\"")
        }
        // A null from any getter, for example a stored value of another type, makes this cast
        // throw instead of returning null.
        return value as RatingConfig
    }
}
