/*
 * Finds the view to bind in an activity: the view with the given id when one is set, otherwise the
 * first child of the host's content frame.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import androidx.core.app.ComponentActivity
import androidx.core.view.get

internal class ContentViewFinder(
    @param:IdRes private val viewId: Int,
    private val host: ComponentActivity
) : (Activity) -> View {
    override fun invoke(it: Activity): View {
        // requireViewById throws IllegalArgumentException when no view has this id.
        return if (viewId != View.NO_ID) {
            ActivityCompat.requireViewById(it, viewId)
        } else {
            // The NO_ID path reads from the host and ignores the activity argument; it throws if
            // the content frame has no children yet, so it must run after the layout is set.
            ActivityCompat.requireViewById<ViewGroup>(host, android.R.id.content)[0]
        }
    }
}
