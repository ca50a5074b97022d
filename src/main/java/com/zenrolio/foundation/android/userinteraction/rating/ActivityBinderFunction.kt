/*
 * Adapts an ActivityViewBinder into a plain function that binds and returns the view binding for
 * whichever activity is passed in.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import androidx.viewbinding.ViewBinding
import binder.ActivityViewBinder

internal class ActivityBinderFunction<T : ViewBinding>(
    private val binder: ActivityViewBinder<T>
) : (Activity) -> T {
    override fun invoke(activity: Activity): T = binder.bind(activity)
}
