package unnamed

import com.zenrolio.foundation.applicationmanagement.market.Product

/**
 * Passes the store's events to the manager: purchases go to the entitlements and to every product
 * listener, errors to the listeners' onProductStateChanged, and a loaded store lists its products
 * in the manager's subscribers, marks the client connected and sends the listeners its products.
 */
class BillingClientCallback(private val manager: PurchaseManager) : InAppPurchaseListener {

    override fun onProductPurchased(product: Product) {
        manager.entitlements.onProductPurchased(product)
        for (listener in manager.listeners.toList()) {
            listener.onProductPurchased(product)
        }
        manager.reportUserStatus()
    }

    override fun onPurchaseError(result: PurchaseResult, message: String, isErrorExpected: Boolean) {
        for (listener in manager.listeners.toList()) {
            listener.onProductStateChanged(result, message, isErrorExpected)
        }
    }

    override fun onPurchasesUpdated(products: List<Product>, purchasedSkus: List<String>) {
        manager.subscribers.addAll(products)
        for (product in products) {
            if (product.sku in purchasedSkus) {
                manager.entitlements.onProductPurchased(product)
            }
        }
        manager.isConnectedFlag = true
        manager.notifyListeners(manager.listeners.toList())
    }
}
