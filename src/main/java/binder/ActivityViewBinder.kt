package binder

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Binds a view-binding class to the view that viewProvider finds in the activity, through the
 * binding's static bind(View).
 */
class ActivityViewBinder<T : ViewBinding>(
    bindingClass: Class<T>,
    private val viewProvider: (Activity) -> View,
) {
    private val bindMethod = bindingClass.getMethod("bind", View::class.java)

    @Suppress("UNCHECKED_CAST")
    fun bind(activity: Activity): T = bindMethod.invoke(null, viewProvider(activity)) as T
}
