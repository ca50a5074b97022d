package com.zenrolio.foundation.android.components;

import unnamed.ObservableProperty;
import unnamed.PropertyReference;

public final class RedistButtonObserver extends ObservableProperty {
    public final RedistButton button;

    public RedistButtonObserver(Object obj, RedistButton redistButton) {
        super(obj);
        this.button = redistButton;
    }

    /**
     * Runs after every change of the property and pushes the new state to the button. A value that
     * is not a RedistButton.State fails the cast.
     */
    @Override
    public final void afterChange(PropertyReference propertyReference, Object oldValue, Object newValue) {
        RedistButton.applyState(this.button, (RedistButton.State) newValue);
    }
}
