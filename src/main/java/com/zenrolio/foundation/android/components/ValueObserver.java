/*
 * Reacts to each change of an observed RedistButton.State value by handing the new state to the
 * stored button through RedistButton.updateState; the initial value goes straight to the
 * superclass.
 */
package com.zenrolio.foundation.android.components;

import app.checks.k_2;

import ej.a_2;

import ij.i_2;

public final class ValueObserver extends a_2<RedistButton.State> {
    public final RedistButton button;

    public ValueObserver(Object initialValue, RedistButton button) {
        super(initialValue);
        this.button = button;
    }

    @Override
    public final void c(Object oldValue, Object newValue, i_2 property) {
        k_2.f(property, "property");
        // Both values arrive as Object and are cast, so a non-null value that is not a
        // RedistButton.State fails here with ClassCastException.
        RedistButton.State newItem = (RedistButton.State) newValue;
        RedistButton.State oldItem = (RedistButton.State) oldValue;
        RedistButton.updateState(button, newItem);
    }
}
