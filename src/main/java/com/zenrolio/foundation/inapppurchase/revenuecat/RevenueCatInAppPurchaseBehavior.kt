/*
 * Connects the RevenueCat Purchases singleton to InAppPurchaseBehavior. Each time the lifecycle
 * owner resumes, a background coroutine gets purchaser info, loads store details for both product
 * types into productDetails, and then, on the main thread, reconciles stored ownership and reports
 * the details to eventListener. purchase depends on that loaded map. restorePurchases2 and the
 * resume path share applyPurchaserInfo to reconcile purchase state. Small listener classes turn
 * RevenueCat's callback APIs into suspending calls, so errors come back as an empty list or null
 * instead of exceptions.
 */
package com.zenrolio.foundation.inapppurchase.revenuecat

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.ExternalActivityTracker
import com.zenrolio.foundation.android.market.InAppPurchaseBehavior
import com.zenrolio.foundation.applicationmanagement.market.InAppProduct
import com.zenrolio.foundation.applicationmanagement.market.InAppProductDetails
import com.zenrolio.foundation.applicationmanagement.market.InAppProductType
import com.zenrolio.foundation.applicationmanagement.market.InAppPurchaseError
import com.zenrolio.foundation.applicationmanagement.market.ProductPurchaseStorage
import com.zenrolio.foundation.applicationmanagement.market.RestorePurchasesListener
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.GetSkusResponseListener
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener

import core.common.config.settings.ApplicationSettings

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

abstract class RevenueCatInAppPurchaseBehavior(productPurchaseStorage: ProductPurchaseStorage) :
    InAppPurchaseBehavior(productPurchaseStorage) {

    /**
     * Keyed by product and filled only by the resume refresh. Later refreshes overwrite entries
     * per product, and nothing removes an entry.
     */
    private val productDetails = mutableMapOf<InAppProduct, SkuDetails>()
    /**
     * Becomes true after the first refresh that gets purchaser info, even if both sku queries
     * failed and returned empty lists. Nothing sets it back to false.
     */
    private var productsLoaded = false

    override fun setupInAppPurchase() {
        // lifecycleOwner must be set before this call, or the !! throws. Each call adds another
        // observer, so each extra call adds another refresh per resume.
        lifecycleOwner!!.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                GlobalScope.launch {
                    // A failed purchaser-info call aborts the whole refresh, so no details load,
                    // and purchase keeps posting ConnectionError until a later resume succeeds.
                    val purchaserInfo = fetchPurchaserInfo() ?: return@launch
                    // The two queries run one after the other. union returns a set, so a
                    // SkuDetails appearing in both lists is kept once.
                    val responses =
                        fetchSkus(InAppProductType.INAPP).union(
                            fetchSkus(InAppProductType.SUBSCRIPTION)
                        )
                    // Store skus that match no known product are dropped.
                    responses.forEach { sku ->
                        getProductBySku(sku.sku)?.let { product ->
                            productDetails[product] = sku
                        }
                    }
                    productsLoaded = true
                    // Ownership changes and the listener callback happen on the main thread, after
                    // the map is filled.
                    withContext(Dispatchers.Main) {
                        applyPurchaserInfo(purchaserInfo)
                        eventListener?.onProductDetailsReceived(productDetails.map { (product, details) ->
                            InAppProductDetails(
                                product.sku,
                                details.a(),
                                details.b()
                            )
                        })
                    }
                }
            }
        })
    }

    /**
     * Only products of the requested type are queried. For example, with two INAPP products and
     * one SUBSCRIPTION product, an INAPP call passes two skus to getNonSubscriptionSkus.
     */
    internal suspend fun fetchSkus(productType: InAppProductType): List<SkuDetails> =
        suspendCancellableCoroutine { cont ->
            val revenueCatSkus = products
                .filter { it.productType == productType }
                .map { it.sku }

            // SkusCallback resumes with an empty list on error, so this call never throws a
            // PurchasesError.
            val callback = SkusCallback(cont, this, productType)

            when (productType) {
                InAppProductType.SUBSCRIPTION -> Purchases.sharedInstance.getSubscriptionSkus(
                    revenueCatSkus,
                    callback
                )
                InAppProductType.INAPP -> Purchases.sharedInstance.getNonSubscriptionSkus(
                    revenueCatSkus,
                    callback
                )
            }
        }

    override fun hasDetails(product: InAppProduct): Boolean {
        return productDetails.containsKey(product)
    }

    /**
     * A purchase needs a finished refresh and details for this product. Otherwise an error is
     * posted and no flow starts.
     */
    override fun purchase(product: InAppProduct) {
        if (!productsLoaded) {
            postError(InAppPurchaseError.ConnectionError)
            return
        }

        val purchaseDetails = productDetails[product]
        if (purchaseDetails == null) {
            logError("Unable to fins SkuDetails for ${product.sku}")
            postError(InAppPurchaseError.AppNotPurchasedError)
            return
        }

        // The tracker is told before the external purchase screen opens. currentActivity must be
        // non-null here.
        ExternalActivityTracker.getInstance().onExternalActivityStarting()
        Purchases.sharedInstance.purchaseProduct(
            currentActivity!!,
            purchaseDetails,
            object : MakePurchaseListener {
                override fun onCompleted(purchase: Purchase, info: PurchaserInfo) {
                    // Only a purchaseState of 1 leads to onProductPurchased. Any other state ends
                    // the purchase with no error and no ownership change.
                    if (purchase.purchaseState == 1) {
                        val purchasedProduct = getProductBySku(purchase.sku)
                        if (purchasedProduct != null) {
                            onProductPurchased(purchasedProduct)
                        } else {
                            logError("Unable to find purchased product")
                            postError(InAppPurchaseError.AppNotPurchasedError)
                        }
                    }
                }

                // A user cancellation is not reported as an error.
                override fun onError(error: PurchasesError, userCancelled: Boolean) {
                    if (!userCancelled) {
                        logError("Failed to purchase: ${error.message}")
                        postError(InAppPurchaseError.AppNotPurchasedError)
                    }
                }
            })
    }

    /**
     * Restores through RevenueCat and applies the result like the resume path does. The listener
     * receives true when markAsPurchased returned true for at least one product.
     */
    override fun restorePurchases2(listener: RestorePurchasesListener) {
        Purchases.sharedInstance.restorePurchases(object : ReceivePurchaserInfoListener {
            override fun onReceived(purchaserInfo: PurchaserInfo) {
                val hasActiveProducts = applyPurchaserInfo(purchaserInfo)
                listener.onRestored(hasActiveProducts)
            }

            override fun onError(error: PurchasesError) {
                logError("Failed to restore purchases: ${error.message}")
                listener.onError()
            }
        })
    }

    /**
     * Sorts each product into one of three cases. For example, with purchases {A}: a product B
     * already stored as purchased is revoked, A is marked purchased, and an unpurchased C is
     * marked not purchased. The android.test.purchased sku is never revoked by this check.
     */
    private fun applyPurchaserInfo(purchaserInfo: PurchaserInfo): Boolean {
        val purchases =
            purchaserInfo.purchasedNonSubscriptionSkus.union(
                purchaserInfo.activeSubscriptions
            )

        var hasActiveProducts = false
        products.forEach { product ->
            if (isPurchased(product) &&
                !purchases.contains(product.sku) &&
                "android.test.purchased" != product.sku
            ) {
                revokePurchase(product)
            } else if (purchases.contains(product.sku)) {
                // markAsPurchased comes first in the expression, so it still runs for every
                // purchased product after hasActiveProducts is already true.
                hasActiveProducts = markAsPurchased(product) || hasActiveProducts
            } else {
                markAsNotPurchased(product)
            }
        }
        return hasActiveProducts
    }

    /**
     * The first call, judged by a persisted flag, restores purchases. Later calls only query
     * purchaser info. Either way, an error resumes with null.
     */
    internal suspend fun fetchPurchaserInfo(): PurchaserInfo? =
        suspendCancellableCoroutine { cont ->
            val settings = ApplicationDelegateBase.getApplicationSettings()
            // Purchases are restored only once; afterwards the purchaser info is just queried
            if (!settings.getBoolean("PURCHASES_AUTO_RESTORED", false)) {
                Purchases.sharedInstance.restorePurchases(
                    AutoRestoreListener(
                        settings,
                        cont,
                        this
                    )
                )
            } else {
                Purchases.sharedInstance.getPurchaserInfo(PurchaserInfoCallback(cont, this))
            }
        }

    /**
     * Turns a sku query into a continuation result, with errors logged and mapped to an empty
     * list.
     */
    private class SkusCallback(
        private val cont: CancellableContinuation<List<SkuDetails>>,
        private val behavior: RevenueCatInAppPurchaseBehavior,
        productType: InAppProductType
    ) : GetSkusResponseListener {

        override fun onError(error: PurchasesError) {
            behavior.logError("Failed to query skus: ${error.message}")
            cont.resume(emptyList())
        }

        override fun onReceived(storeProducts: List<SkuDetails>) {
            cont.resume(storeProducts)
        }
    }

    /**
     * The restored flag is written only on success, so a failed auto-restore is tried again on the
     * next resume.
     */
    private class AutoRestoreListener(
        private val settings: ApplicationSettings,
        private val cont: CancellableContinuation<PurchaserInfo?>,
        private val behavior: RevenueCatInAppPurchaseBehavior
    ) : ReceivePurchaserInfoListener {

        override fun onError(error: PurchasesError) {
            behavior.logError("Failed to auto restore purchases: ${error.message}")
            cont.resume(null)
        }

        override fun onReceived(purchaserInfo: PurchaserInfo) {
            settings.setBoolean("PURCHASES_AUTO_RESTORED", true)
            cont.resume(purchaserInfo)
        }
    }

    /**
     * Plain purchaser-info query, used after auto-restore has already succeeded once.
     */
    private class PurchaserInfoCallback(
        private val cont: CancellableContinuation<PurchaserInfo?>,
        private val behavior: RevenueCatInAppPurchaseBehavior
    ) : ReceivePurchaserInfoListener {

        override fun onError(error: PurchasesError) {
            behavior.logError("Failed to get purchaser info: ${error.message}")
            cont.resume(null)
        }

        override fun onReceived(purchaserInfo: PurchaserInfo) {
            cont.resume(purchaserInfo)
        }
    }
}
