package com.zenrolio.calculator.droidphone;

/**
 * Told once when the calculator view model has its stored state.
 */
public interface ReadyCallback {
    void onReady();
}
