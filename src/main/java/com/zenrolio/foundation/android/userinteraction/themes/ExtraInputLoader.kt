/*
 * Turns one intent extra into the theme screen's input object and fails fast when the key is
 * absent. The invoke method tests the input class against each type an Intent can carry, reads the
 * extra with the getter for the first match, and casts the result. Each call rereads the
 * activity's current intent, so a later setIntent changes what it returns.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import unnamed.getParcelableExtraCompat
import java.io.Serializable

// Reads the required theme screen input from the activity's intent extras.
class ExtraInputLoader(private val activity: Activity, private val key: String) : Function0<ThemesActivity.ChangeTheme.Input> {
    override fun invoke(): ThemesActivity.ChangeTheme.Input {
        // The key must be present, but a present key holding another type still makes the
        // primitive getters below return their default, such as false or 0.
        check(activity.intent.hasExtra(key)) {
            "Intent does not contain a value with the key: $key."
        }
        val intent = activity.intent
        // Each flag asks whether the input class is a subtype of one carriable type; the result
        // depends only on that fixed class, so the same branch is taken on every call.
        val isBoolean = Boolean::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isByte = Byte::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isShort = Short::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isChar = Char::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isInt = Int::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isLong = Long::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isFloat = Float::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isDouble = Double::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isString = String::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isCharSequence = CharSequence::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isParcelable = Parcelable::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isSerializable = Serializable::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isBundle = Bundle::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isBooleanArray = BooleanArray::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isByteArray = ByteArray::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isCharArray = CharArray::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isDoubleArray = DoubleArray::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isFloatArray = FloatArray::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isIntArray = IntArray::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isLongArray = LongArray::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        val isShortArray = ShortArray::class.java.isAssignableFrom(ThemesActivity.ChangeTheme.Input::class.java)
        // The first true flag wins, so an input class that is both Parcelable and Serializable is
        // read through the Parcelable getter.
        val value: Any? = when {
            isBoolean -> intent.getBooleanExtra(key, false)
            isByte -> intent.getByteExtra(key, 0.toByte())
            isShort -> intent.getShortExtra(key, 0.toShort())
            isChar -> intent.getCharExtra(key, ' ')
            isInt -> intent.getIntExtra(key, 0)
            isLong -> intent.getLongExtra(key, 0L)
            isFloat -> intent.getFloatExtra(key, 0f)
            isDouble -> intent.getDoubleExtra(key, 0.0)
            // A missing or non-string value makes the string getter return null, which is turned
            // into an error here instead of reaching the cast.
            isString -> intent.getStringExtra(key)
                ?: throw IllegalStateException("Intent does not contain a string value with the key: $key.")
            // Unlike the string branch, a null here passes on to the final cast.
            isCharSequence -> intent.getCharSequenceExtra(key)
            // Picks the typed API 33 getter or the older untyped one.
            isParcelable -> intent.getParcelableExtraCompat(key, Parcelable::class.java)
            // On API 33 and above the typed getter is used; below it, the untyped result is safely
            // cast, so a mismatch gives null.
            isSerializable -> when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.getSerializableExtra(key, Serializable::class.java)
                else -> intent.getSerializableExtra(key) as? Serializable
            }
            isBundle -> intent.getBundleExtra(key)
            isBooleanArray -> intent.getBooleanArrayExtra(key)
            isByteArray -> intent.getByteArrayExtra(key)
            isCharArray -> intent.getCharArrayExtra(key)
            isDoubleArray -> intent.getDoubleArrayExtra(key)
            isFloatArray -> intent.getFloatArrayExtra(key)
            isIntArray -> intent.getIntArrayExtra(key)
            isLongArray -> intent.getLongArrayExtra(key)
            isShortArray -> intent.getShortArrayExtra(key)
            else -> throw UnsupportedOperationException(
                "Illegal value type " + ThemesActivity.ChangeTheme.Input::class.java.toString() + " for key \"" + key + "\""
            )
        }
        // The cast is unchecked against the generic result: null throws NullPointerException, and
        // a value of the wrong class throws ClassCastException.
        return value as ThemesActivity.ChangeTheme.Input
    }
}
