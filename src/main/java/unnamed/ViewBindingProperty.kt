package unnamed

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Binds the view that viewProvider finds in an activity with the static bind(View) of the
 * binding class.
 */
class ViewBindingProperty<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val viewProvider: (Activity) -> View,
) {
    fun bind(activity: Activity): T =
        bindingClass.cast(bindingClass.getMethod("bind", View::class.java).invoke(null, viewProvider(activity)))!!
}
