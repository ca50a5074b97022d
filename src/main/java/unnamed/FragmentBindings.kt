/*
 * Property delegates and a reflective factory for fragment view bindings and arguments.
 * ViewBindingFactory finds a binding class's static bind(View) once and calls it.
 * FragmentViewBindingDelegate caches a binding made from the fragment's current view and clears it
 * when that view's lifecycle is destroyed. FragmentArgument reads and writes fragment arguments
 * keyed by the property's name.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Calls a view-binding class's static bind(View).
 */
class ViewBindingFactory<T : ViewBinding>(bindingClass: Class<T>) {
    /**
     * getMethod throws NoSuchMethodException at construction if the class has no public
     * bind(View).
     */
    private val bindMethod = bindingClass.getMethod("bind", View::class.java)

    @Suppress("UNCHECKED_CAST")
    fun bind(view: View): T = bindMethod.invoke(null, view) as T
}

/**
 * The fragment's binding, made from its view on first read and dropped when the view is destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(private val bind: (View) -> T) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // requireView throws when read before the view exists or after it is gone.
        val value = bind(thisRef.requireView())
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        binding = value
        return value
    }
}

/**
 * A fragment argument kept in the fragment's arguments bundle under the property's name.
 */
class FragmentArgument<T>(private val defaultValue: T?) : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        (thisRef.arguments?.get(property.name) ?: defaultValue) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // Only Parcelable, Boolean, Int and String are stored; any other type, null included,
        // throws.
        when (value) {
            is Parcelable -> args.putParcelable(property.name, value)
            is Boolean -> args.putBoolean(property.name, value)
            is Int -> args.putInt(property.name, value)
            is String -> args.putString(property.name, value)
            else -> throw IllegalArgumentException("Unsupported argument type for ${property.name}")
        }
    }
}
