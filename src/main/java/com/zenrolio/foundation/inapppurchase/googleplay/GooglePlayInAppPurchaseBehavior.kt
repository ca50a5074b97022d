/*
 * Connects the app's in-app purchase interface to the Play billing client, with all billing state
 * held in the companion and shared by every instance. Each instance joins a shared list when its
 * lifecycle owner is created, and the first one then starts a single coroutine. That coroutine
 * loads SKU details and owned purchases for each product type, then the in-app purchase history,
 * and fills the shared map and set that instances read. inAppProducts, purchaseStorage and
 * billingClient are lateinit, so they must be assigned before any lifecycle reaches onCreate or
 * any query runs. Query failures are pushed as ConnectionError to every active instance.
 */
package com.zenrolio.foundation.inapppurchase.googleplay

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.zenrolio.foundation.applicationmanagement.market.InAppProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import lib.shared.foundation.app.ApplicationDelegate
import lib.shared.foundation.billing.play.result.PurchaseHistoryQueryResult
import lib.shared.foundation.billing.play.result.PurchasesQueryResult
import lib.shared.foundation.billing.play.result.SkuDetailsQueryResult
import lib.shared.foundation.core.ActivityLaunchMonitor
import lib.shared.foundation.core.SettingsProvider
import lib.shared.foundation.core.config.DebugSettings
import lib.shared.foundation.core.market.InAppPurchaseBehavior
import lib.shared.foundation.core.market.SkuReadyListener
import lib.shared.foundation.data.purchase.ProductType
import lib.shared.foundation.data.purchase.PurchaseStatus
import lib.shared.foundation.data.purchase.PurchaseStatusUpdater
import lib.shared.foundation.data.purchase.PurchaseStorage
import lib.shared.foundation.data.purchase.PurchasesRestoredListener
import kotlin.coroutines.resume

internal class GooglePlayInAppPurchaseBehavior : InAppPurchaseBehavior {
    private var purchaseStatusUpdater: PurchaseStatusUpdater? = null
    private var skuReadyListener: SkuReadyListener? = null
    /**
     * Tracks only attach and detach calls, separately from membership in activeBehaviors.
     */
    private var isAttached = false

    /**
     * onDestroy removes the instance from the shared list but does not cancel a sync that is
     * already running.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(lifecycleOwner: LifecycleOwner) {
            // Must come before startBillingJob, which starts nothing while activeBehaviors is
            // empty.
            activeBehaviors.add(this@GooglePlayInAppPurchaseBehavior)
            startBillingJob()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            activeBehaviors.remove(this@GooglePlayInAppPurchaseBehavior)
        }
    }

    override fun attach(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        purchaseStatusUpdater: PurchaseStatusUpdater,
    ) {
        this.purchaseStatusUpdater = purchaseStatusUpdater
        // If the owner is already past CREATED, the lifecycle library delivers onCreate to the new
        // observer right away, so the sync can start during attach.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        isAttached = true
    }

    /**
     * Reads the shared set that the sync fills; it returns false until the sync has added the
     * product, and the shown code never removes entries.
     */
    override fun isPurchased(product: InAppProduct): Boolean =
        purchasedProducts.contains(product)

    /**
     * The observer stays registered and the instance stays in activeBehaviors; only later status
     * updates to it become no-ops.
     */
    override fun detach() {
        purchaseStatusUpdater = null
        isAttached = false
    }

    override fun hasStoredPurchase(product: InAppProduct): Boolean =
        purchaseStorage.isPurchased(product)

    override fun isAttached(): Boolean =
        isAttached

    override fun launchPurchase(activity: Any, product: InAppProduct) {
        if (!isReady) {
            purchaseStatusUpdater?.update(PurchaseStatus.ConnectionError)
            return
        }

        // This map is filled only by the sync, so a purchase attempted before a successful details
        // query ends here with AppNotPurchasedError.
        val skuDetails = skuDetailsByProduct[product]
        if (skuDetails == null) {
            (ApplicationDelegate.getInstance() as ApplicationDelegate).logger
                .error(RuntimeException("Trying to purchase unknown sku: " + product.productId))
            purchaseStatusUpdater?.update(PurchaseStatus.AppNotPurchasedError)
            return
        }

        ActivityLaunchMonitor.getInstance().onExternalActivityLaunch()

        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        // The untyped activity argument must be an Activity, or this cast throws.
        billingClient.launchBillingFlow(activity as Activity, params)
    }

    override val isReady: Boolean
        get() = billingClient.isReady && billingSetupFinished

    /**
     * Returns false for every request, so nothing is handled through activity results here.
     */
    override fun onActionDelivered(requestCode: Int, resultCode: Int, data: Any?): Boolean = false

    override fun setOnDetailsReadyListener(skuReadyListener: SkuReadyListener) {
        this.skuReadyListener = skuReadyListener
    }

    override fun setOnPurchasesRestored(listener: PurchasesRestoredListener) {
    }

    override fun supportsActionDelivery(): Boolean = true

    /**
     * State shared by all instances, so one sync serves every screen.
     */
    companion object {
        private var isEnabled: Boolean = true

        lateinit var inAppProducts: List<InAppProduct>

        /**
         * Read once when the class is initialised; the application delegate must implement
         * DebugSettings, or the cast throws.
         */
        private val debugLogEnabled = (ApplicationDelegate.getInstance() as DebugSettings).isDebugLogEnabled()
        private val skuDetailsByProduct = mutableMapOf<InAppProduct, SkuDetails>()
        private val purchasedProducts = mutableSetOf<InAppProduct>()

        private var isInitialized: Boolean = false

        /**
         * Non-null only while a sync runs; clearing it on completion lets a later onCreate start a
         * new sync.
         */
        private var syncJob: Job? = null

        private val activeBehaviors = mutableListOf<GooglePlayInAppPurchaseBehavior>()

        lateinit var purchaseStorage: PurchaseStorage

        lateinit var billingClient: BillingClient
        private var billingSetupFinished = false

        // Starts the billing sync once a behavior is active and no sync is running
        private fun startBillingJob() {
            // If two screens are created while a sync runs, the second sees syncJob set and starts
            // nothing.
            if (activeBehaviors.isNotEmpty() && syncJob == null) {
                // Uses a fresh scope with its own Job on the main thread, so the sync is not tied
                // to any lifecycle owner.
                val job = CoroutineScope(Job() + Dispatchers.Main).launch {
                    for (productType in ProductType.values()) {
                        // A null result means the query failed and is skipped; details for SKUs
                        // not listed in inAppProducts are dropped.
                        querySkuDetails(productType)?.forEach { skuDetails ->
                            getProductBySku(skuDetails.sku)?.let { product ->
                                skuDetailsByProduct[product] = skuDetails
                            }
                        }
                        // Adds straight into the shared set, so a SKU owned under two types is
                        // kept only once.
                        queryPurchases(productType)?.mapNotNullTo(purchasedProducts) { getProductBySku(it) }
                    }
                    // History is queried only once, after both product types, and covers in-app
                    // items only.
                    queryPurchaseHistory()?.mapNotNullTo(purchasedProducts) { getProductBySku(it) }
                    logDebug("Loaded details: ${skuDetailsByProduct.size}")
                    isInitialized = true
                }
                syncJob = job
                // Also runs if the job fails or is cancelled, so syncJob never stays stuck.
                job.invokeOnCompletion {
                    syncJob = null
                }
            }
        }

        private suspend fun querySkuDetails(productType: ProductType): Collection<SkuDetails>? {
            val skuIdentifiers = inAppProducts
                .filter { it.productType == productType }
                .map { it.productId }

            // Returns an empty list rather than null, so no billing call is made and no error is
            // dispatched.
            if (skuIdentifiers.isEmpty()) {
                return emptyList()
            }

            // Every product type other than INAPP is queried as a subscription.
            val skuType = if (productType == ProductType.INAPP) "inapp" else "subs"

            val skuDetailsParams = SkuDetailsParams.newBuilder()
                .setType(skuType)
                .setSkusList(skuIdentifiers)
                .build()

            val result = suspendCancellableCoroutine<SkuDetailsQueryResult> { cont ->
                billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
                    cont.resume(SkuDetailsQueryResult(billingResult, skuDetailsList))
                }
            }

            val billingResult = result.billingResult
            val skuDetailsList = result.skuDetailsList

            // Response code 0 is the billing library's OK code; any other code dispatches an error
            // and returns null.
            return if (billingResult.responseCode == 0) {
                skuDetailsList ?: emptyList()
            } else {
                // Every active instance is told, including detached ones, whose null updater makes
                // the call a no-op.
                activeBehaviors.forEach { behavior ->
                    dispatchStatus(behavior, PurchaseStatus.ConnectionError)
                }
                logError("Failed to query SKU details, resultCode: ${billingResult.responseCode}")
                null
            }
        }

        private suspend fun queryPurchases(productType: ProductType): Collection<String>? {
            val skuType = if (productType == ProductType.INAPP) "inapp" else "subs"

            val result = suspendCancellableCoroutine<PurchasesQueryResult> { cont ->
                billingClient.queryPurchasesAsync(skuType) { billingResult, purchases ->
                    cont.resume(PurchasesQueryResult(billingResult, purchases))
                }
            }

            val billingResult = result.billingResult
            val purchaseList = result.purchasesList

            return if (billingResult.responseCode == 0) {
                // A set removes duplicates: two purchases that both list "a" yield a single "a".
                val skuSet = mutableSetOf<String>()
                for (purchase in purchaseList) {
                    skuSet.addAll(purchase.skus)
                }
                skuSet.toList()
            } else {
                activeBehaviors.forEach { behavior ->
                    dispatchStatus(behavior, PurchaseStatus.ConnectionError)
                }
                logError("Failed to query purchases, resultCode: ${billingResult.responseCode}")
                null
            }
        }

        // The purchase history is queried once and then served from the stored copy
        private suspend fun queryPurchaseHistory(): Set<String>? {
            val storage = SettingsProvider.getSettings()
            // Once the key exists, the stored set is returned with no billing call, even if it is
            // empty. A failed query stores nothing, so the next sync tries again.
            if (storage.contains("IN_APP_PURCHASE_HISTORY_RECORDS")) {
                return storage.getStringSet("IN_APP_PURCHASE_HISTORY_RECORDS", emptySet())
            }

            val result = suspendCancellableCoroutine<PurchaseHistoryQueryResult> { cont ->
                billingClient.queryPurchaseHistoryAsync("inapp") { billingResult, records ->
                    cont.resume(PurchaseHistoryQueryResult(billingResult, records))
                }
            }

            val billingResult = result.billingResult
            val billingHistory = result.purchaseHistoryRecordList

            return if (billingResult.responseCode == 0) {
                // A null record list gives an empty set, which is still stored and so ends later
                // history queries.
                val skuSet = billingHistory?.flatMap { record ->
                    record.skus
                }.orEmpty().toSet()

                storage.putStringSet("IN_APP_PURCHASE_HISTORY_RECORDS", skuSet)
                skuSet
            } else {
                activeBehaviors.forEach { behavior ->
                    dispatchStatus(behavior, PurchaseStatus.ConnectionError)
                }
                logError("Failed to query In-app purchase history async, resultCode: ${billingResult.responseCode}")
                null
            }
        }

        private fun dispatchStatus(
            behavior: GooglePlayInAppPurchaseBehavior,
            status: PurchaseStatus,
        ) {
            // Does nothing for an instance that has been detached.
            behavior.purchaseStatusUpdater?.update(status)
        }

        /**
         * Linear search; if two products share an id, the first one wins.
         */
        fun getProductBySku(productSku: String): InAppProduct? =
            inAppProducts.firstOrNull { it.productId == productSku }

        /**
         * Logs on every call, unlike logDebug, and passes through the logger's log method rather
         * than error.
         */
        private fun logError(message: String) {
            (ApplicationDelegate.getInstance() as ApplicationDelegate).logger.log(message)
        }

        fun logDebug(message: String) {
            // The flag is read once, so changing the debug setting later has no effect until the
            // class is loaded again.
            if (debugLogEnabled) {
                (ApplicationDelegate.getInstance() as ApplicationDelegate).logger.log(message)
            }
        }
    }
}
