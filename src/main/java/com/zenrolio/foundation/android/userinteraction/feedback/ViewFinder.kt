/*
 * Finds the root view for a view binding. A given id is looked up in the activity passed in,
 * whereas -1 ignores that activity and uses the host's content view. requireViewById throws when
 * no view matches.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.app.ComponentActivity

class ViewFinder(
    private val id: Int,
    private val host: ComponentActivity,
) : (Activity) -> View {
    override operator fun invoke(activity: Activity): View {
        // -1 selects the first child of the content view as the binding root
        return if (id != -1) {
            ActivityCompat.requireViewById(activity, id)
        } else {
            ActivityCompat.requireViewById<ViewGroup>(host, android.R.id.content).getChildAt(0)
        }
    }
}
