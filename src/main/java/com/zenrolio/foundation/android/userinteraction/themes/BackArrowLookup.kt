/*
 * Invoking this function fetches the activity's view by its id, throwing IllegalArgumentException
 * when no match exists.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat

class BackArrowLookup(
    private val activity: Activity,
    private val id: Int
) : Function0<View> {
    override fun invoke(): View {
        return ActivityCompat.requireViewById(activity, id)
    }
}
