package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.zenrolio.foundation.applicationmanagement.market.Product

class PurchaseManager private constructor(
    @JvmField val billingClient: BillingStore,
    @JvmField val entitlements: ProductPurchaseListener,
    val connectionFailed: Any?,
) {

    /**
     * The app's products and subscriptions are sold through store; without one, through the
     * Google Play billing client. Ownership is what the store reports.
     */
    constructor(products: List<Product>, subscriptions: List<Product>, settings: Any?, store: BillingStore?) :
        this(store ?: PlayBillingStandIn(products + subscriptions), OwnedProducts(), settings) {
        this.products = products
        this.subscriptions = subscriptions
    }

    var products: List<Product> = emptyList()
    var subscriptions: List<Product> = emptyList()

    @JvmField val subscribers = LinkedHashSet<Any>()
    var isConnectedFlag = false
    val listeners = ArrayList<ProductListener>()

    /** Every activity result is passed on to the store. */
    @JvmField val activityResultHandler: BillingStore = billingClient

    /**
     * Registered at construction, so billing callbacks reach this instance from the start.
     */
    init {
        billingClient.setListener(BillingClientCallback(this))
    }

    /**
     * A new listener is answered immediately. It gets products when the client is ready, a failure
     * when isConnectedFlag is set but the client is not ready, and otherwise only a log entry
     * until a later notification.
     */
    fun addSubscriber(owner: LifecycleOwner, listener: ProductListener) {
        listeners.add(listener)
        val lifecycle = owner.lifecycle
        lifecycle.addObserver(ProductListenerSubscriber(this, listener))
        if (billingClient.isReady()) {
            notifyListeners(listOf(listener))
        } else if (isConnectedFlag) {
            listener.onProductStateChanged(PurchaseResult.FailedToConnect, "Client failed to connect", false)
        } else {
            Analytics.getInstance().log("Purchase client is not connected yet, waiting...")
        }
    }

    fun isPurchased(product: Product): Boolean {
        return entitlements.isProductOwned(product)
    }

    /** Ads are shown until the user owns any of the app's products or subscriptions. */
    @JvmField val adsPolicy = AdsPolicy()

    /** The subscription offer: there is one while the app sells a subscription the user lacks. */
    @JvmField val purchaseListener = SubscriptionOffer()

    @JvmField val urlOpener: UrlOpener = StoreOpener()

    /** Removing ads is the upgrade: it opens the upgrade purchase. */
    @JvmField val removeAdsFlow = RemoveAdsFlow()

    inner class AdsPolicy {
        fun shouldShowAds(): Boolean = (products + subscriptions).none { isPurchased(it) }
    }

    inner class SubscriptionOffer {
        fun hasSubscription(): Boolean = subscriptions.isNotEmpty() && subscriptions.none { isPurchased(it) }

        fun isAvailable(): Boolean = billingClient.isReady() && hasSubscription()
    }

    /** The upgrade is the first one-time product; other apps open on their store page. */
    inner class StoreOpener : UrlOpener {
        override fun openUpgrade(activity: Activity, placement: String) {
            launchPurchase(activity, products.first(), placement)
        }

        override fun openUrl(activity: Activity, packageName: String) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
    }

    inner class RemoveAdsFlow {
        fun start(activity: Activity, placement: String) {
            urlOpener.openUpgrade(activity, placement)
        }
    }

    /**
     * Only products the store has information for are passed on, and the user status property is
     * refreshed after every notification.
     */
    fun notifyListeners(list: List<ProductListener>) {
        val inAppProducts = billingClient.getProducts()
        val purchases = ArrayList<PurchaseInfo>()
        for (it in inAppProducts) {
            val purchase = billingClient.getProductInfo(it)
            if (purchase != null) {
                purchases.add(purchase)
            }
        }
        val products = purchases.toList()
        for (productListener in list) {
            productListener.onProductsLoaded(products)
        }
        reportUserStatus()
    }

    fun launchPurchase(activity: Activity, product: Product, placement: String?) {
        billingClient.purchase(activity, product, placement)
    }

    fun reportUserStatus() {
        val status = billingClient.getSubscriptionState().toAnalyticsValue()
        Analytics.getInstance().setUserProperty("user_status", status)
    }

    /** Owned products as the store reported them since the start. */
    private class OwnedProducts : ProductPurchaseListener {
        private val owned = LinkedHashSet<Product>()

        override fun isProductOwned(product: Product) = product in owned

        override fun onProductPurchased(product: Product) {
            owned.add(product)
        }

        override fun onProductRefunded(product: Product) {
            owned.remove(product)
        }
    }

    companion object {
        @get:JvmName("instance")
        lateinit var instance: PurchaseManager

        fun getInstance(): PurchaseManager = instance

        /**
         * Throws when instance has not been assigned.
         */
        fun requireInstance(): PurchaseManager = instance
    }

    object Holder {
        @JvmStatic
        fun getInstance(): PurchaseManager = instance
    }
}
