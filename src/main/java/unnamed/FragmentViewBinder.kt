package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Binds a fragment's view through the static bind(View) of the generated binding class.
 */
class FragmentViewBinder<T>(bindingClass: Class<T>) {
    private val bindMethod = bindingClass.getMethod("bind", View::class.java)

    @Suppress("UNCHECKED_CAST")
    fun bind(fragment: Fragment): T = bindMethod.invoke(null, fragment.requireView()) as T
}
