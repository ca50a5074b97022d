/*
 * Wraps a FragmentViewBinder as a plain Fragment-to-FragmentThemesBinding function, so calling it
 * just delegates to the binder's bind.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import androidx.fragment.app.Fragment
import com.zenrolio.foundation.android.userinteraction.themes.databinding.FragmentThemesBinding
import unnamed.FragmentViewBinder

internal class ThemesBindingReference(private val binder: FragmentViewBinder<FragmentThemesBinding>) :
        (Fragment) -> FragmentThemesBinding {
    override fun invoke(fragment: Fragment): FragmentThemesBinding = binder.bind(fragment)
}
