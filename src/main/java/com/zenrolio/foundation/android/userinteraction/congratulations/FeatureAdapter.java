/*
 * Shows feature strings in a RecyclerView, one row inflated from item_congratulations_feature per
 * list entry. Each FeatureViewHolder owns a LazyViewBinding built from a
 * FeatureBindingInitializer. onBindViewHolder reads the row binding through that delegate to set
 * the row's text. The list is stored as given, not copied.
 */
package com.zenrolio.foundation.android.userinteraction.congratulations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.userinteraction.congratulations.databinding.ItemCongratulationsFeatureBinding;

import java.util.List;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import unnamed.LazyViewBinding;
import unnamed.ErrorReporter;

public final class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder> {
    public final List<String> features;

    public FeatureAdapter(List<String> features) {
        super();
        this.features = features;
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRes = R.layout.item_congratulations_feature;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout parameters.
        View view = inflater.inflate(layoutRes, parent, false);
        if (view != null) {
            return new FeatureViewHolder(view);
        }
        // A null inflation result goes to ErrorReporter.fail, and the method returns null.
        ErrorReporter.fail("Required value was null.");
        return null;
    }

    /**
     * position indexes features directly, so it must stay between 0 and getItemCount() - 1.
     */
    @Override
    public void onBindViewHolder(FeatureViewHolder holder, int position) {
        ((ItemCongratulationsFeatureBinding) holder.bindingDelegate.getValue(holder,
                FeatureViewHolder.delegatedProperties[0])).featureText.setText(features.get(position));
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    public static final class FeatureViewHolder extends RecyclerView.ViewHolder {
        // Describes the delegated "binding" property for the binding delegate
        public static final KProperty[] delegatedProperties = new KProperty[]{
                new PropertyReference1Impl(FeatureViewHolder.class, "binding",
                        "getBinding()Lcom/zenrolio/foundation/android/userinteraction/congratulations/databinding/ItemCongratulationsFeatureBinding;",
                        0)
        };
        /**
         * Created once per holder in the constructor; onBindViewHolder reads the binding from it,
         * passing delegatedProperties[0] as the property.
         */
        public final LazyViewBinding bindingDelegate;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            FeatureBindingInitializer initializer = new FeatureBindingInitializer(this);
            this.bindingDelegate = new LazyViewBinding<>(initializer);
        }
    }
}
