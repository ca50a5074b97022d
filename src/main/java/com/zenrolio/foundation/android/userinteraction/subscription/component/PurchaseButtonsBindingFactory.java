/*
 * Builds a ViewPurchaseButtonsBinding by running ViewBinder for that class over the ViewGroup
 * given at construction; PurchaseButtons creates one with itself as that group for its binding
 * delegate.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component;

import android.view.ViewGroup;

import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPurchaseButtonsBinding;

import shared.base.android.view.binding.delegate.internal.ViewBinder;

import i.n.b.l_2;
import i.n.c.i_2;
import i.n.c.j_2;

// Binds the view captured at construction, not the argument passed in
public final class PurchaseButtonsBindingFactory extends j_2 implements l_2<PurchaseButtons, ViewPurchaseButtonsBinding> {
    public final ViewGroup group;

    public PurchaseButtonsBindingFactory(ViewGroup viewGroup) {
        super(1);
        group = viewGroup;
    }

    @Override
    public ViewPurchaseButtonsBinding a(PurchaseButtons purchaseButtons) {
        PurchaseButtons purchaseButtons2 = purchaseButtons;
        i_2.e(purchaseButtons2, "it");
        // A new ViewBinder is made on each call, so every invocation runs bind again instead of
        // reusing an earlier result.
        return (ViewPurchaseButtonsBinding) new ViewBinder(ViewPurchaseButtonsBinding.class).bind(group);
    }
}
