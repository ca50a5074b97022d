package unnamed

import android.app.Activity

/**
 * An in-house full-screen page shown in place of an app-open ad; callback runs when it closes.
 */
interface CrossPromoAd {
    fun shouldShow(): Boolean

    fun show(activity: Activity, callback: Runnable): Boolean
}
