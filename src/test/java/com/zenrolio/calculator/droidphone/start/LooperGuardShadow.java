package com.zenrolio.calculator.droidphone.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import unnamed.ExceptionLooperTask;

/**
 * Test host only: the crash handler's main-looper guard re-enters Looper.loop(), which on a device
 * keeps serving the main thread but under Robolectric blocks the test thread for good. The guard is
 * not posted here; every other front-of-queue post goes through.
 */
@Implements(Handler.class)
public class LooperGuardShadow {
    @RealObject
    private Handler realHandler;

    @Implementation
    protected boolean postAtFrontOfQueue(Runnable runnable) {
        if (runnable instanceof ExceptionLooperTask) {
            return true;
        }
        return reflector(HandlerReflector.class, realHandler).postAtFrontOfQueue(runnable);
    }

    @ForType(Handler.class)
    interface HandlerReflector {
        @Direct
        boolean postAtFrontOfQueue(Runnable runnable);
    }
}
