package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Removes a product listener from the manager when its owner is destroyed.
 */
class ProductListenerSubscriber(
    private val manager: PurchaseManager,
    private val listener: ProductListener,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        manager.listeners.remove(listener)
    }
}
