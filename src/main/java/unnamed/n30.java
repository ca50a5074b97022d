/*
 * Wraps a version-specific camera manager implementation and caches per-camera characteristics, so
 * each camera id is queried once. The static factory chooses the implementation from the SDK
 * level. b(cameraId) fills the cache lazily under a lock. The nested a callback forwards
 * availability events to an executor until it is switched off.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Set;
import java.util.concurrent.Executor;

public final class n30 {
    /**
     * Cache keyed by camera id, with an initial capacity of 4; every access is synchronized on the
     * map itself.
     */
    public final ArrayMap b = new ArrayMap<>(4);
    public final r30 a;

    public n30(r30 impl) {
        a = impl;
    }

    public static n30 a(Context context, Handler handler) {
        int sdkVersion;
        // Picks the newest matching implementation, e.g. SDK 29 gets p30; only the pre-28 r30
        // receives the handler, wrapped in r30.a.
        return new n30((sdkVersion = Build.VERSION.SDK_INT) >= 30 ? new q30(context, null)
                : sdkVersion >= 29 ? new p30(context, null)
                : sdkVersion >= 28 ? new o30(context, null) : new r30(context, new r30.a(handler)));
    }

    public final j20 b(String cameraId) throws CameraAccessExceptionCompat {
        j20 characteristicsCompat;
        // The lock is held across the implementation call, so first lookups are serialized and two
        // threads never build separate entries for one id.
        synchronized (b) {
            characteristicsCompat = (j20) b.get(cameraId);
            if (characteristicsCompat == null) {
                try {
                    CameraCharacteristics characteristics = a.c(cameraId);
                    characteristicsCompat = new j20(characteristics, cameraId);
                    b.put(cameraId, characteristicsCompat);
                } catch (AssertionError e) {
                    throw new CameraAccessExceptionCompat(10002, e.getMessage(), e);
                }
            }
        }
        return characteristicsCompat;
    }

    public interface b {
        void a(yd3 executor, oz.b callback);

        void b(CameraManager.AvailabilityCallback callback);

        CameraCharacteristics c(String cameraId) throws CameraAccessExceptionCompat;

        Set<Set<String>> d() throws CameraAccessExceptionCompat;

        void e(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat;
    }

    public static final class a extends CameraManager.AvailabilityCallback {
        public final Object c = new Object();
        /**
         * Set by a() and never cleared; it is guarded by c together with every event check.
         */
        public boolean d = false;
        public final yd3 a;
        public final oz.b b;

        public a(yd3 executor, oz.b callback) {
            a = executor;
            b = callback;
        }

        /**
         * After a() returns, no new events are scheduled, though tasks already handed to the
         * executor may still run.
         */
        public final void a() {
            synchronized (c) {
                d = true;
                return;
            }
        }

        @Override
        public final void onCameraAccessPrioritiesChanged() {
            synchronized (c) {
                if (!d) {
                    a.execute(new dz(this, 1));
                }
            }
        }

        @Override
        public final void onCameraAvailable(String cameraId) {
            synchronized (c) {
                if (!d) {
                    a.execute(new cz(1, this, cameraId));
                }
            }
        }

        @Override
        public final void onCameraUnavailable(String cameraId) {
            synchronized (c) {
                if (!d) {
                    a.execute(new ez(1, this, cameraId));
                }
            }
        }
    }
}
