/*
 * Clears a detached view that the system InputMethodManager still holds once the owning activity
 * is destroyed. On the first ON_DESTROY seen by any instance, three private InputMethodManager
 * fields are looked up by reflection and cached in static fields shared by every instance, along
 * with the lookup outcome. Later calls reuse that outcome. The cleanup then runs while holding the
 * manager's own lock object.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Field;

@RequiresApi(19)
final class ImmLeaksCleaner implements LifecycleEventObserver {

    // 0: fields not looked up yet, 1: fields resolved, 2: lookup failed
    public static int fieldsState = 0;
    /**
     * Static and shared by every instance; set only on the first lookup and read only when
     * fieldsState is 1.
     */
    public static Field lockField;
    public static Field nextServedViewField;
    public static Field servedViewField;
    public final Activity activity;

    public ImmLeaksCleaner(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only ON_DESTROY triggers work, so every other lifecycle event is ignored.
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        if (fieldsState == 0) {
            try {
                // Marked as failed before the lookups, so a NoSuchFieldException on any of the
                // three leaves the state at 2 and the lookup is never tried again.
                fieldsState = 2;

                servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                servedViewField.setAccessible(true);

                nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                nextServedViewField.setAccessible(true);

                lockField = InputMethodManager.class.getDeclaredField("mH");
                lockField.setAccessible(true);

                // Reached only when all three fields were found and made accessible.
                fieldsState = 1;
            } catch (NoSuchFieldException ignored) {
            }
        }
        if (fieldsState == 1) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            Object lock;
            try {
                // The object held in lockField is used as the lock for the served-view fields; a
                // null lock skips the cleanup.
                lock = lockField.get(inputMethodManager);
                if (lock == null) {
                    return;
                }
            } catch (IllegalAccessException ignored) {
                return;
            }

            synchronized (lock) {
                View view;

                try {
                    view = (View) servedViewField.get(inputMethodManager);
                } catch (IllegalAccessException ignored) {
                    return;
                } catch (ClassCastException ignored) {
                    return;
                }

                if (view != null) {
                    // A view still attached to a window is in use, so nothing is cleared.
                    if (view.isAttachedToWindow()) {
                        return;
                    }
                    // The served view is detached, so drop the pending next served view.
                    try {
                        nextServedViewField.set(inputMethodManager, null);
                    } catch (IllegalAccessException ignored) {
                        return;
                    }
                } else {
                    return;
                }
            }

            // Reached only after the served view was found detached and the next served view was
            // cleared; the returned value is discarded.
            inputMethodManager.isActive();
        }
    }
}
