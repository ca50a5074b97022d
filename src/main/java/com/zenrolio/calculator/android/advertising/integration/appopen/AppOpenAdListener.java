/*
 * A Startable whose start() pauses the wrapped lifecycle, while stop() only reads a constant from
 * AppOpenAdManager.
 */
package com.zenrolio.calculator.android.advertising.integration.appopen;

import com.zenrolio.androidx.lifecycle.Lifecycle;
import app.routing.Startable;

public final class AppOpenAdListener implements Startable {
    public final Lifecycle lifecycle;

    public AppOpenAdListener(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public final void stop() {
        int value = AppOpenAdManager.DEFAULT_VALUE;
    }

    public final void start() {
        // DEFAULT_VALUE is assigned in a static block, so it is not a compile-time constant.
        // Reading it therefore makes AppOpenAdManager's static initializer run, once, before the
        // pause.
        int value = AppOpenAdManager.DEFAULT_VALUE;
        this.lifecycle.pause();
    }
}
