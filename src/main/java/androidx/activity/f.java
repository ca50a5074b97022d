/*
 * Delivers a result that is already known for a request code to the activity's result registry.
 * The request code maps to a key, and the key maps to a callback entry. The callback fires only
 * while the key is still marked as pending in e; if no callback is registered, the value is parked
 * in g for later delivery.
 */
package androidx.activity;

import contract.ResultContract;

public final class f implements Runnable {
    public final ComponentActivity.b e;
    public final int c;
    public final ResultContract.ImmediateResult d;

    public f(ComponentActivity.b registry, int requestCode, ResultContract.ImmediateResult result) {
        this.e = registry;
        this.c = requestCode;
        this.d = result;
    }

    @Override
    public final void run() {
        Object value = this.d.value;
        androidx.activity.result.f registry = this.e;
        // An unknown request code yields a null key, and the result is dropped.
        String key = (String) registry.b.get(this.c);
        if (key != null) {
            androidx.activity.result.f.a_2 entry = (androidx.activity.result.f.a_2) registry.f.get(key);
            if (entry != null) {
                androidx.activity.result.a_2 callback = entry.a;
                if (callback != null) {
                    // A callback exists but the key is not in e, so the value is dropped without
                    // being stored.
                    if (registry.e.remove(key)) {
                        callback.a(value);
                    }
                    return;
                }
            }
            // No callback registered yet: keep the result until one is.
            registry.h.remove(key);
            registry.g.put(key, value);
        }
    }
}
