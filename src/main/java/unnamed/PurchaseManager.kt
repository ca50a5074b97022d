package unnamed

import android.app.Activity
import com.zenrolio.foundation.applicationmanagement.market.Product

class PurchaseManager private constructor(
    val billingClient: BillingStore,
    val entitlements: ProductPurchaseListener,
    val connectionFailed: FeatureFlags,
) : PurchaseHandler {

    val subscribers = LinkedHashSet<Any>()
    var isConnectedFlag = false
    val listeners = ArrayList<ProductListener>()

    /**
     * Registered at construction, so billing callbacks reach this instance from the start.
     */
    init {
        billingClient.setCallback(BillingClientCallback(this))
    }

    /**
     * A new listener is answered immediately. It gets products when the client is ready, a failure
     * when isConnectedFlag is set but the client is not ready, and otherwise only a log entry
     * until a later notification.
     */
    fun addSubscriber(owner: n92, listener: ProductListener) {
        listeners.add(listener)
        val lifecycle = owner.lifecycle
        observeLifecycle(lifecycle, null, ProductListenerSubscriber(this, listener), 31)
        if (billingClient.isReady()) {
            notifyListeners(listOf(listener))
        } else if (isConnectedFlag) {
            listener.onProductStateChanged(PurchaseResult.FailedToConnect, "Client failed to connect", false)
        } else {
            AnalyticsServiceHolder.instance.analytics.log("Purchase client is not connected yet, waiting...")
        }
    }

    fun isPurchased(product: Product): Boolean {
        return entitlements.isProductOwned(product)
    }

    /**
     * Only products that have a purchase are passed on, and the user status property is refreshed
     * after every notification.
     */
    fun notifyListeners(list: List<ProductListener>) {
        val inAppProducts = billingClient.getProducts()
        val purchases = ArrayList<PurchaseInfo>()
        for (it in inAppProducts) {
            val purchase = billingClient.getPurchase(it)
            if (purchase != null) {
                purchases.add(purchase)
            }
        }
        val products = ha0.C(purchases)
        for (productListener in list) {
            productListener.onProductsLoaded(products)
        }
        reportUserStatus()
    }

    fun launchPurchase(activity: Activity, product: Product, placement: String?) {
        billingClient.purchase(activity, product, placement)
    }

    fun reportUserStatus() {
        val status = billingClient.getUserStatus().toAnalyticsValue()
        AnalyticsServiceHolder.instance.analytics.setUserProperty("user_status", status)
    }

    companion object {
        var instance: PurchaseManager? = null

        /**
         * Throws IllegalArgumentException when instance has not been assigned.
         */
        fun requireInstance(): PurchaseManager = requireNotNull(instance)
    }
}
