package androidx.activity;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Field;

/**
 * Observer that acts only on ON_DESTROY, clearing the input method manager's pending served view
 * when its current served view is no longer attached.
 */
@RequiresApi(19)
final class ImmLeaksCleaner implements LifecycleEventObserver {

    // 0: fields not looked up yet, 1: fields resolved, 2: lookup failed
    public static int d = 0;
    public static Field e;
    public static Field g;
    public static Field f;
    public final Activity c;

    public ImmLeaksCleaner(Activity activity) {
        this.c = activity;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        if (d == 0) {
            try {
                // Marked failed before the lookup, so a missing field leaves 2 and the lookup is
                // never retried.
                d = 2;

                f = InputMethodManager.class.getDeclaredField("mServedView");
                f.setAccessible(true);

                g = InputMethodManager.class.getDeclaredField("mNextServedView");
                g.setAccessible(true);

                e = InputMethodManager.class.getDeclaredField("mH");
                e.setAccessible(true);

                // Reached only when all three fields resolved.
                d = 1;
            } catch (NoSuchFieldException ignored) {
            }
        }
        if (d == 1) {
            InputMethodManager inputMethodManager = (InputMethodManager) c.getSystemService("input_method");
            Object lock;
            try {
                // The object held in field e is used as the lock for the served-view fields; a
                // null lock skips the cleanup.
                lock = e.get(inputMethodManager);
                if (lock == null) {
                    return;
                }
            } catch (IllegalAccessException ignored) {
                return;
            }

            synchronized (lock) {
                View view;

                try {
                    view = (View) f.get(inputMethodManager);
                } catch (IllegalAccessException ignored) {
                    return;
                } catch (ClassCastException ignored) {
                    return;
                }

                // A null or still-attached served view is left untouched.
                if (view != null) {
                    if (view.isAttachedToWindow()) {
                        return;
                    }
                    // The served view is detached, so drop the pending next served view.
                    try {
                        g.set(inputMethodManager, null);
                    } catch (IllegalAccessException ignored) {
                        return;
                    }
                } else {
                    return;
                }
            }

            inputMethodManager.isActive();
        }
    }
}
