/*
 * Two small function objects for the price button. One inflates its view binding into the
 * ViewGroup captured at construction. The other forwards each action to a PriceButton's onClick.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view

import android.view.ViewGroup
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPriceButtonBinding
import viewbinding.ViewBindingCreator

// Binds the layout to the captured group; the argument itself is not used
internal class PriceButtonBindingFactory(private val group: ViewGroup) : (ViewGroup) -> ViewPriceButtonBinding {

    override fun invoke(binding: ViewGroup): ViewPriceButtonBinding {
        return ViewBindingCreator(ViewPriceButtonBinding::class.java).create(group)
    }
}

/**
 * Lets the receiver's onClick be passed anywhere an (Action) -> Unit callback is expected.
 */
private class PriceButtonActionHandler(private val receiver: PriceButton) : (PriceButton.Model.Action) -> Unit {

    override fun invoke(action: PriceButton.Model.Action) {
        receiver.onClick(action)
    }
}
