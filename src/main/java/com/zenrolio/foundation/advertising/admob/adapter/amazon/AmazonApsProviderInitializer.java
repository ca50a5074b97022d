/*
 * Registers the Amazon APS provider hook with ProviderRegistry when configure is called. The
 * static enableTesting delegates to the companion, which turns on Amazon SDK testing and logging
 * only on debuggable builds and does nothing otherwise.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon;

import android.content.Context;

import ads.initialization.ProviderRegistry;

import app.android.DeviceInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.amazon.device.ads.AdRegistration;
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

import core.AppContext;

public final class AmazonApsProviderInitializer extends AdProviderInitializer {

    public static final Companion Companion = new Companion(null);

    public static final void enableTesting() {
        Companion.enableTesting();
    }

    @Override
    public void configure(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        
        // The hook's initialize does the provider setup; the first argument is passed as false.
        ProviderRegistry.registerProvider(false, new AmazonApsProviderInitializer$configure$1());
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor taking the marker; it only forwards to the private one and is used
         * for the static Companion field.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void enableTesting() {
            if (((DeviceInfo) AppContext.getDeviceInfo()).isDebuggable()) {
                AdRegistration.enableTesting(true);
                AdRegistration.enableLogging(true);
            }
        }
    }
}
