/*
 * Zero-argument function object that, when invoked, binds the subscription view layout to the view
 * group given at construction and returns the resulting SubscriptionViewBinding.
 */
package com.zenrolio.foundation.android.userinteraction.subscription;

import android.view.ViewGroup;

import com.zenrolio.foundation.android.userinteraction.subscription.databinding.SubscriptionViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingProvider extends Lambda implements Function0 {
    final ViewGroup group;


    @Override
    public final Object invoke() {
        return SubscriptionViewBinding.bind(group);
    }

    public BindingProvider(ViewGroup group) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.group = group;
    }
}
