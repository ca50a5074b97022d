package bindingdelegate

import android.app.Activity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property that binds on first read (after setContentView) and keeps the binding.
 */
fun <A : Activity, T : ViewBinding> activityViewBinding(activity: A, bind: (A) -> T): ActivityBindingProperty<A, T> =
    ActivityBindingProperty(bind)

class ActivityBindingProperty<A : Activity, T : ViewBinding>(private val bind: (A) -> T) : ReadOnlyProperty<A, T> {
    private var binding: T? = null

    override fun getValue(thisRef: A, property: KProperty<*>): T = binding ?: bind(thisRef).also { binding = it }
}
