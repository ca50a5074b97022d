/*
 * Connects the app's in-app purchase interface to the Google Play billing library. initialize must
 * run first: it builds the BillingClient once, stores the listener, registers a network callback
 * and adds an application lifecycle observer whose onCreate starts one connect coroutine. Cached
 * SkuDetails feed getPrice and purchase, and purchase also requires isReady. Purchase history is
 * queried from Play once, then kept in application settings and read from there afterwards.
 */
package com.zenrolio.foundation.inapppurchase.googleplay

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.util.Log
import androidx.core.content.getSystemService
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import application.ApplicationServices
import billing.PurchaseHistoryResponse
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.SkuDetails
import com.zenrolio.foundation.advertising.admob.PurchaseAcknowledgementListener
import com.zenrolio.foundation.android.ExternalActivityTracker
import com.zenrolio.foundation.android.FoundationApplication
import com.zenrolio.foundation.applicationmanagement.market.MarketService
import com.zenrolio.foundation.applicationmanagement.market.Product
import connection.ConnectCompletionHandler
import connection.ConnectRoutine
import connection.NetworkCallback
import diagnostics.LogWriter
import diagnostics.TestModeProvider
import inapppurchase.InAppPurchaseClient
import inapppurchase.InAppPurchaseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.SubscriptionLogger
import purchases.InAppProduct
import purchases.ProductPrice
import purchases.PurchaseResult
import purchases.PurchaseStorage
import kotlin.coroutines.resume

class GooglePlayInAppPurchaseClient : InAppPurchaseClient {

    companion object {

        /**
         *  When disabled, purchases are not acknowledged in test mode.
         */
        @JvmField
        var acknowledgementEnabled = true

        /**
         * Returns the stored set whenever the settings key exists, even if it is empty. Otherwise
         * it queries Play and stores the result. A failed query reports FailedToQuery to the
         * listener, stores nothing and returns null, so the next call queries again. Records with
         * skus [a, b] and [b] become {a, b}. A null history is stored as an empty set, so Play is
         * never queried again after that.
         */
        @JvmStatic
        private suspend fun queryPurchaseHistory(client: GooglePlayInAppPurchaseClient): Collection<String>? {
            val settings = FoundationApplication.getApplicationSettings()
            if (settings.contains("IN_APP_PURCHASE_HISTORY_RECORDS")) {
                return settings
                    .get<Set<String>>(
                        "IN_APP_PURCHASE_HISTORY_RECORDS",
                        emptySet()
                    )
            } else {
                // Suspends until the async callback fires once, then resumes with the billing
                // result and records paired together.
                val (billingResult, history) = suspendCancellableCoroutine<PurchaseHistoryResponse> { continuation ->
                    client.billingClient.queryPurchaseHistoryAsync(
                        BillingClient.SkuType.INAPP,
                        PurchaseHistoryResponseListener { billingResult, purchaseHistoryRecords ->
                            continuation.resume(PurchaseHistoryResponse(billingResult, purchaseHistoryRecords))
                        })
                }
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    client.inAppPurchaseClientListener.onResult(PurchaseResult.FailedToQuery)
                    client.logMessage("Failed to query In-app purchase history async, resultCode: ${billingResult.responseCode}")
                    return null
                } else {
                    val ids =
                        history?.flatMap { purchaseHistoryRecord: PurchaseHistoryRecord ->
                            purchaseHistoryRecord.skus
                        } ?: emptyList<String>()
                    val idSet = ids.toSet()
                    settings.set(
                        "IN_APP_PURCHASE_HISTORY_RECORDS",
                        idSet
                    )
                    return idSet
                }
            }
        }

        @JvmStatic
        private fun connect(client: GooglePlayInAppPurchaseClient) {
            // A new connection is launched only while connectJob is null, so repeated onCreate
            // callbacks cannot start parallel connection jobs.
            if (client.connectJob == null) {
                // Uses a fresh scope on the main thread with a SupervisorJob, so a failure in
                // ConnectRoutine does not cancel any parent job.
                val job = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch(block = ConnectRoutine(client))
                client.connectJob = job
                // The field is set before the handler is registered. If the job has already
                // completed, invokeOnCompletion runs the handler at once, and connectJob is
                // already set when it does.
                job.invokeOnCompletion(ConnectCompletionHandler(client))
            }
        }

    }

    override val isSupported: Boolean = true

    private val storage: PurchaseStorage

    private lateinit var inAppPurchaseClientListener: InAppPurchaseListener

    private var billingClientInstance: BillingClient? = null

    /**
     * Throws IllegalStateException if used before initialize has built the client.
     */
    private val billingClient: BillingClient
        get() = checkNotNull(billingClientInstance)

    /**
     * Products without an entry count as unknown: getPrice returns null and purchase fails for
     * them.
     */
    private val skuDetailsByProduct = LinkedHashMap<InAppProduct, SkuDetails>()

    /**
     * Starts false, and isReady stays false until it is set.
     */
    private var setupFinished: Boolean

    /**
     * Holds the product list given to initialize and is searched by findProductBySku.
     */
    private val pendingProducts: ArrayList<InAppProduct>

    private val enabled: Boolean

    private var connectJob: Job? = null

    private val marketService: MarketService = MarketService(
        SubscriptionLogger(LogWriter(), "subscriptionLogger"),
        (ApplicationServices.getInstance() as ApplicationServices).getLogger()
    )

    constructor(storage: PurchaseStorage, enabled: Boolean = false) {
        this.enabled = enabled
        setupFinished = false
        pendingProducts = ArrayList<InAppProduct>()
        this.storage = storage
    }

    /**
     * Casts the product to Product, so any other InAppProduct type throws. priceAmountMicros is
     * the price times 1,000,000, so 990000 stands for 0.99.
     */
    override fun getPrice(product: InAppProduct): ProductPrice? {
        val details = skuDetailsByProduct[product]
        return if (details == null) null else ProductPrice(
            (product as Product).sku,
            details.price,
            details.priceAmountMicros
        )
    }

    /**
     * Sets up the billing client and registers for network and lifecycle events.
     */
    override fun initialize(productList: List<InAppProduct>, listener: InAppPurchaseListener) {
        // Makes initialize run only once. A second call keeps the first listener and product list
        // and ignores the new arguments.
        if (billingClientInstance != null) {
            return
        }
        this.inAppPurchaseClientListener = listener
        pendingProducts.addAll(productList)
        billingClientInstance = BillingClient.newBuilder(FoundationApplication.getInstance())
            .setListener(PurchasesUpdatedListenerHolder(this))
            .enablePendingPurchases()
            .build()
        val connectivityManager =
            FoundationApplication.getInstance()
                .getSystemService<ConnectivityManager>()
                ?: throw IllegalStateException(
                    "The service ${ConnectivityManager::class.java.simpleName} could not be retrieved."
                )
        // Registration needs network-state permission. Without it the SecurityException is logged
        // and setup continues with no network callback.
        try {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                NetworkCallback(this)
            )
        } catch (securityException: SecurityException) {
            (ApplicationServices.getInstance() as ApplicationServices).getLogger().logError("RD-1423", securityException)
        }
        // addObserver replays lifecycle states the application has already reached, so onCreate,
        // and with it connect, fires even when initialize runs late.
        FoundationApplication.getInstance().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                connect(this@GooglePlayInAppPurchaseClient)
            }
        })
    }

    /**
     * Throws before initialize, because billingClient is read first.
     */
    override fun isReady() = billingClient.isReady && setupFinished


    /**
     * Both early exits report FailedToPurchase at once. The result of a launched flow arrives
     * later through PurchasesUpdatedListenerHolder.
     */
    override fun purchase(activity: Activity, product: InAppProduct) {
        if (!isReady()) {
            inAppPurchaseClientListener.onResult(PurchaseResult.FailedToPurchase)
            return
        }
        val details = skuDetailsByProduct[product]
        if (details == null) {
            (ApplicationServices.getInstance() as ApplicationServices).getLogger()
                .logException(RuntimeException("Trying to purchase unknown sku: ${product.id}"))
            inAppPurchaseClientListener.onResult(PurchaseResult.FailedToPurchase)
            return
        }
        ExternalActivityTracker.getInstance().onExternalActivityStarting()
        val createBillingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(details)
        val build = createBillingFlowParams.build()
        // The returned BillingResult is not examined here.
        billingClient.launchBillingFlow(activity, build)
    }

    /**
     * Skipped only when acknowledgement is disabled and the app reports test mode. Otherwise the
     * token is sent, and the outcome goes to PurchaseAcknowledgementListener.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        if (!acknowledgementEnabled && (ApplicationServices.getInstance() as TestModeProvider).isTestMode()) {
            logDebugMessage("Skipping acknowledgement for ${purchase.a()}")
            return
        }
        val tokenToAck = purchase.purchaseToken
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(tokenToAck).build()
        billingClient.acknowledgePurchase(params, PurchaseAcknowledgementListener(this))
    }

    /**
     * Linear search that returns the first product whose id equals the sku, or null if none
     * matches.
     */
    fun findProductBySku(sku: String): InAppProduct? {
        return pendingProducts.firstOrNull { it.id == sku }
    }

    fun logMessage(message: String?) {
        (ApplicationServices.getInstance() as ApplicationServices).getLogger().log(message)
    }

    /**
     * Writes only in test mode, to both the application logger and logcat under the
     * GooglePlayInApp tag.
     */
    fun logDebugMessage(message: String?) {
        if ((ApplicationServices.getInstance() as TestModeProvider).isTestMode()) {
            (ApplicationServices.getInstance() as ApplicationServices).getLogger().log(message)
            Log.i("GooglePlayInApp", message)
        }
    }

    /**
     * Empty, because purchase results come through the listener set on the BillingClient in
     * initialize.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
