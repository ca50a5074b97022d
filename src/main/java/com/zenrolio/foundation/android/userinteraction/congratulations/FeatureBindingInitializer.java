/*
 * Supplies a view holder's row binding by binding the layout already inflated as that holder's
 * itemView.
 */
package com.zenrolio.foundation.android.userinteraction.congratulations;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.userinteraction.congratulations.databinding.ItemCongratulationsFeatureBinding;

import kotlin.jvm.functions.Function1;

public final class FeatureBindingInitializer implements Function1 {
    public final RecyclerView.ViewHolder holder;

    public FeatureBindingInitializer(RecyclerView.ViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The invoke argument is ignored; the binding always comes from the holder given to the
        // constructor.
        return ItemCongratulationsFeatureBinding.bind(this.holder.itemView);
    }
}
