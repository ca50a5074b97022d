/*
 * Uses the type-safe getParcelableExtra on API 33 and above. Below that it uses the deprecated
 * untyped call plus Class.cast, which throws ClassCastException on a mismatched type.
 */
package extras

import android.content.Intent
import android.os.Parcelable
import android.os.Build

/**
 * Typed parcelable extras on every API level.
 */
object ParcelableExtras {
    @JvmStatic
    fun <T : Parcelable> getParcelableExtra(intent: Intent, key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(key, type)
        } else {
            @Suppress("DEPRECATION")
            type.cast(intent.getParcelableExtra(key))
        }
}
