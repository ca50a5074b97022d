package unnamed

import android.content.Intent
import android.os.Build
import android.os.Parcelable

/**
 * The typed getter on API 33 and later, the untyped one with a type check before.
 */
fun <T : Parcelable> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<Parcelable>(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
    }
