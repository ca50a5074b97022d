/*
 * Exposes an androidx Lifecycle for an implementing object.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
