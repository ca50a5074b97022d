package com.zenrolio.foundation.android.components;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class RedistButtonObserver extends ObservableProperty<ButtonRedist.State> {
    public final ButtonRedist button;

    public RedistButtonObserver(ButtonRedist.State initialState, ButtonRedist redistButton) {
        super(initialState);
        this.button = redistButton;
    }

    /**
     * Runs after every change of the property and pushes the new state to the button.
     */
    @Override
    public final void afterChange(KProperty<?> propertyReference, ButtonRedist.State oldValue, ButtonRedist.State newValue) {
        ButtonRedist.applyState(this.button, newValue);
    }
}
