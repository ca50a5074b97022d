package subscriptionui

import app.subscription.ui2.SubscriptionFragment
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.foundation.applicationmanagement.market.Product
import unnamed.ProductListener
import unnamed.PurchaseInfo
import unnamed.PurchaseResult

/**
 * The subscription screen's link to the store: the configured products the store has details for
 * become the screen's offerings, and a purchase of one of them closes the screen as purchased.
 */
class SubscriptionPurchaseListener(private val activity: SubscriptionActivity) : ProductListener {

    override fun onProductsLoaded(list: List<PurchaseInfo>) {
        val products = activity.config.inAppProducts.let { listOf(it.first, it.second, it.third) }
        activity.productOfferings.clear()
        for (product in products) {
            if (list.any { it.sku == product.sku }) {
                activity.productOfferings.add(activity.createProductOffering(product, list))
            }
        }
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? SubscriptionFragment)?.showOfferings()
    }

    override fun onProductPurchased(product: Product) {
        activity.purchasedProducts.add(product)
        activity.purchased = true
        activity.finish()
    }

    override fun onProductCancelled(product: Product?) {
    }

    override fun onProductRefunded(product: Product?) {
    }

    override fun onProductStateChanged(purchaseResult: PurchaseResult?, message: String?, flag: Boolean) {
        activity.retryCount++
    }
}
