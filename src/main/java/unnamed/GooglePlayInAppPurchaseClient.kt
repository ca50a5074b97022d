/*
 * Connects to the Google Play Billing library and loads the configured products and the purchases
 * the user owns. It then answers questions about ownership, prices and purchase state, and starts
 * purchase flows. initialize builds the billing client and registers callbacks, each handed this
 * client. startSetupPurchaseJob then runs one coroutine in a fixed order: connect, query one-time
 * and subscription details, query owned one-time products and owned subscriptions, detect
 * cancellations, and report to the listener. The shared maps, the purchases list and
 * productsLoaded are filled by that job and read by isReady, launchPurchaseFlow, getPurchaseInfo
 * and getPurchaseOf.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner

import com.android.billingclient.api.Purchase
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionLogger
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionPeriods

import java.util.LinkedHashMap

import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implements BillingStore for Play Billing; productFilter is stored as
 * inAppPurchaseClientPurchaseProvider and decides which configured products count as owned in
 * getPurchaseState and in cancellation detection.
 */
class GooglePlayInAppPurchaseClient(
    productConfig: ProductConfig,
    productFilter: ProductPurchaseListener
) : BillingStore {

    val productConfig = productConfig
    /**
     * Null until initialize runs; billingClient() throws IllegalStateException while it is null,
     * so every path that talks to the store needs initialize first.
     */
    var billingClient: BillingHelper? = null
    /**
     * Assigned only in initialize; any result callback reached before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inAppPurchaseClientListener: InAppPurchaseListener
    val inAppPurchaseClientPurchaseProvider = productFilter
    /**
     * Holds the first setup job; while it is non-null, startSetupPurchaseJob returns without
     * launching another.
     */
    var setupJob: Job? = null
    /**
     * Keyed by configured Product, in the order the setup job inserted them; only products whose
     * SKU matched a returned detail are present, so a missing key means unknown to the store.
     */
    val productDetails = LinkedHashMap<Product, ProductDetails>()
    /**
     * Set true by the setup job once both detail queries succeed, before owned purchases are
     * queried, so isReady can be true while purchases is still empty.
     */
    var productsLoaded = false
    /**
     * Filled only for one-time products found in owned one-time purchases; a later purchase with
     * the same product overwrites the token.
     */
    val purchaseTokens = LinkedHashMap<Product, String>()
    val supportsPurchases = true
    /**
     * Consulted by acknowledgePurchase to skip purchases with any listed SKU, and pruned when a
     * product is found canceled.
     */
    val acknowledgedSkus = arrayListOf<String>()
    /**
     * Replaced as a whole at the end of a successful setup run with one-time records followed by
     * subscription records.
     */
    var purchases: List<PurchaseRecord> = emptyList()
    val trialStore = TrialStore(BaseApplication.getInstance())
    /**
     * Its preferences hold per-SKU keys (subscribed, trial_complete, renew_reported,
     * currency_code, price_micros, trial_period) read during the subscription pass and cleared on
     * cancellation.
     */
    val subscriptionLogger = SubscriptionLogger(
        PreferencesStorage(PreferencesProvider(), "subscriptionLogger"),
        UsageLogger.instance
    )

    override fun isSupported(): Boolean = supportsPurchases

    /**
     * Builds the client with pending one-time purchases enabled and automatic reconnection, then
     * registers a network callback, a process start callback and debug menu items. It does not
     * connect; that happens in startSetupPurchaseJob.
     */
    override fun initialize(listener: InAppPurchaseListener) {
        // A second call returns here, so the listener and callbacks are registered only once.
        if (billingClient != null) {
            return
        }
        inAppPurchaseClientListener = listener
        val application = BaseApplication.getInstance()
        val builder = BillingService.Builder(application)
        val pendingPurchasesBuilder = PendingPurchasesConfig.newBuilder()
        pendingPurchasesBuilder.enableOneTimeProducts()
        builder.pendingPurchasesConfig = pendingPurchasesBuilder.build()
        builder.enableReconnection = true
        // Purchase updates from the store go to this handler, not to launchPurchaseFlow's caller.
        builder.purchasesUpdatedListener = PurchasesUpdatedHandler(this)
        billingClient = builder.build()
        val cm = ContextCompat.getSystemService(BaseApplication.getInstance(), ConnectivityManager::class.java)
            ?: throw IllegalStateException("The service ConnectivityManager could not be retrieved.")
        // Registering the network callback may throw SecurityException; it is logged and
        // initialization continues without that callback.
        try {
            cm.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                ConnectivityCallback(
                    this
                )
            )
        } catch (e: SecurityException) {
            UsageLogger.instance.error("RD-1423", e)
        }

        ProcessLifecycleOwner.get().lifecycle.observeLifecycle(onStart = AppStartCallback(this))

        // Adds one debug menu item per one-time product, each wired to a ConsumeCallback for that
        // product.
        if (DebugMenu.isEnabled()) {
            val purchases =
                productConfig.products.filterIsInstance<Product.Purchase>()
            for (purchase in purchases) {
                DebugMenu.addItem(
                    DebugMenu.Category(
                        "Google in-app Purchase",
                        expanded = true
                    ),
                    "Consume purchase",
                    "Click to consume ${purchase.sku}",
                    ConsumeCallback(
                        this,
                        purchase
                    )
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // no operation
    }

    override fun getOffers(): List<ProductOffer> {
        return emptyList()
    }

    override fun getProducts(): List<Product> {
        return productConfig.products
    }

    /**
     * Returns the first record whose product list contains the product, or null before setup has
     * filled purchases.
     */
    override fun getPurchaseOf(product: Product): PurchaseRecord? {
        return purchases.firstOrNull { it.products.contains(product) }
    }

    /**
     * Reports failure through the listener and returns when the client is not ready or the product
     * has no loaded details; otherwise it starts the store's billing flow with that product's
     * details.
     */
    override fun launchPurchaseFlow(
        activity: Activity,
        product: Product,
        flags: String?
    ) {
        if (this.isReady()) {
            val details = productDetails[product]
            if (details == null) {
                val error = RuntimeException("Trying to purchase unknown sku: ${product.sku}")
                UsageLogger.instance.logException(error)
                inAppPurchaseClientListener.onResult(
                    PurchaseResult.FailedToPurchase,
                    "Unknown SKU",
                    false
                )
                return
            }
            val params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
            // Subscriptions need an offer token in the flow parameters; the selected offer is
            // force-unwrapped, so a subscription with no selectable offer throws here.
            if (details.type == "subs") {
                val offer = OfferSelector.selectOffer(details, product)!!
                params.setOfferToken(offer.token)
            }
            val finalParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(params.build())).build()
            billingClient().launchBillingFlow(
                activity,
                finalParams
            )
        } else {
            inAppPurchaseClientListener.onResult(
                PurchaseResult.FailedToPurchase,
                "Client is not ready",
                false
            )
        }
    }

    /**
     * Derives the state from the owned configured products plus the trial store flag.
     */
    override fun getPurchaseState(): SetupState {
        val products =
            productConfig.products.filter { inAppPurchaseClientPurchaseProvider.isProductOwned(it) }

        // For example, nothing owned and trialStore.value false gives FREE; nothing owned but the
        // flag true falls through to CANCELED.
        if (products.isEmpty() && !this.trialStore.value) {
            return SetupState.FREE
        }
        val hasNoAds = products.any { it == this.productConfig.noAdsProduct }
        val hasPremium = products.any { this.productConfig.premiumProducts.contains(it) }

        // Owning the no-ads product and any premium product gives NO_ADS_PREMIUM; owning only
        // products that are neither also ends in CANCELED.
        return if (hasNoAds && hasPremium) {
            SetupState.NO_ADS_PREMIUM
        } else if (hasNoAds) {
            SetupState.NO_ADS
        } else {
            if (hasPremium) SetupState.PREMIUM else SetupState.CANCELED
        }
    }

    /**
     * Returns null when details are missing or the detail type does not match the product kind.
     * One-time products use the one-time offer with no second price.
     */
    override fun getPurchaseInfo(product: Product): ProductOffer? {
        val details = productDetails[product] ?: return null
        return when (product) {
            is Product.Purchase -> {
                if (details.type != "inapp") return null
                val oneTime = details.oneTimeOffer ?: return null
                ProductOffer(
                    product.sku, oneTime.price, oneTime.microPrice,
                    null, 0, oneTime.currency, 0
                )
            }
            is Product.Subscription -> {
                if (details.type != "subs") return null
                // Each helper may yield null for a subscription without a usable offer or pricing
                // phase, and then no offer is returned.
                val offer = OfferSelector.selectOffer(details, product) ?: return null
                val pricingPhase = OfferSelector.findPricingPhase(offer) ?: return null
                val finalPhase = OfferSelector.findFinalPhase(offer)
                val price = pricingPhase.price
                val microPrice = pricingPhase.priceMicros
                val currency = pricingPhase.currency
                val days = OfferSelector.parsePeriodInDays(offer)
                val finalPrice = finalPhase?.price
                val finalMicroPrice = finalPhase?.priceMicros
                // With a final phase, its price fills the first price slots and the selected
                // pricing phase's price fills the second. Without one, the pricing phase price is
                // used alone with 0 as second micro price.
                if (finalPrice != null && finalMicroPrice != null) {
                    ProductOffer(
                        product.sku, finalPrice, finalMicroPrice,
                        price, microPrice, currency, days
                    )
                } else {
                    ProductOffer(product.sku, price, microPrice, null, 0, currency, days)
                }
            }
        }
    }

    /**
     * Sends at most one acknowledge request per purchase, using its token, and lets
     * AcknowledgeCallback handle the result.
     */
    fun acknowledgePurchase(data: Purchase) {
        if (!AcknowledgeEnabled && DebugMenu.isEnabled()) {
            logDebug(
                "Skipping acknowledgement for ${data.products}"
            )
        } else {
            // Walks every SKU of the purchase. If any is in acknowledgedSkus the loop stops with
            // no request; only after the last SKU is checked is the request sent. For example,
            // products [a, b] with b listed sends nothing.
            val iterator = data.products.iterator()
            while (true) {
                if (iterator.hasNext()) {
                    val next = iterator.next() as String
                    if (this.acknowledgedSkus.contains(next)) {
                        break
                    }
                } else {
                    billingClient().acknowledgePurchase(
                        AcknowledgeParams.newBuilder()
                            .setPurchaseToken(data.purchaseToken)
                            .build(), AcknowledgeCallback(this, data)
                    )
                    break
                }
            }
        }
    }

    /**
     * SKUs that match no configured product are dropped from the record, and a null order id
     * becomes an empty string.
     */
    fun toPurchase(purchase: Purchase): PurchaseRecord {
        val mappedProducts =
            purchase.products.mapNotNull { findProductBySku(it) }

        return PurchaseRecord(
            mappedProducts,
            purchase.getPurchaseTime(),
            purchase.getOrderId() ?: "",
            purchase.isAutoRenewing(),
            purchase.getPurchaseToken(),
            purchase.getQuantity(),
            when (purchase.getPurchaseState()) {
                // Maps the Play Billing purchase state constants; any other value throws
                // IllegalStateException from error.
                0 -> PurchaseRecord.PurchaseState.UNSPECIFIED_STATE
                1 -> PurchaseRecord.PurchaseState.PURCHASED
                2 -> PurchaseRecord.PurchaseState.PENDING
                else -> error("Unknown purchase state: ${purchase.getPurchaseState()}")
            }
        )
    }

    /**
     * Ready needs a connected client, by either readiness check, and product details loaded by the
     * setup job.
     */
    override fun isReady(): Boolean {
        val client = billingClient()
        val isReady = client.isReady || client.isReadyInternal()
        return isReady && productsLoaded
    }

    /**
     * Throws IllegalStateException when initialize has not yet created the client.
     */
    fun billingClient(): BillingHelper {
        return checkNotNull(billingClient)
    }

    /**
     * Runs the whole load once per client; every failed stage returns from the coroutine, and
     * later stages, including onProductsLoaded, are then skipped.
     */
    fun startSetupPurchaseJob() {
        if (setupJob != null) {
            return
        }
        // The coroutine runs on the main dispatcher, so the shared maps and lists are written on
        // the main thread.
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val job = scope.launch {
            // Suspends until BillingConnectionListener resumes with the connection outcome; false
            // ends the job.
            val connected = suspendCancellableCoroutine<Boolean> { continuation ->
                try {
                    billingClient().startConnection(
                        BillingConnectionListener(this@GooglePlayInAppPurchaseClient, continuation)
                    )
                } catch (e: SecurityException) {
                    // The continuation may already be resumed, so resuming again is guarded; the
                    // exception is logged after it.
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                    UsageLogger.instance.logException(e)
                }
            }
            if (!connected) {
                return@launch
            }

            // Details of one-time products
            val inAppClass: KClass<*> = Product.Purchase::class
            // The class is fixed, so this always yields the one-time product type string for the
            // queries below.
            val inAppType = when (inAppClass) {
                Product.Purchase::class -> "inapp"
                Product.Subscription::class -> "subs"
                else -> error("Unknown type!")
            }
            val inAppItems = productConfig.products.filterIsInstance<Product.Purchase>().map { product ->
                ProductDetailsQuery.Item.newBuilder()
                    .setProductId(product.sku)
                    .setProductType(inAppType)
                    .build()
            }
            // No one-time products configured means no query and an empty list; a null list marks
            // a failed query.
            val inAppDetails: List<ProductDetails>? = if (inAppItems.isEmpty()) {
                emptyList()
            } else {
                val params = ProductDetailsQuery.newBuilder().setProductList(inAppItems).build()
                val client = billingClient()
                val response = suspendCancellableCoroutine<ProductDetailsResponse> { continuation ->
                    client.queryProductDetailsAsync(params, ProductDetailsListener(continuation))
                }
                val billingResult = response.billingResult
                // Code 0 is the library's OK response; any other code reports FailedToQuery to the
                // listener and ends the job.
                if (billingResult.responseCode == 0) {
                    response.productDetailsList ?: emptyList()
                } else {
                    inAppPurchaseClientListener.onResult(
                        PurchaseResult.FailedToQuery,
                        "Failed to query product details",
                        false
                    )
                    logMessage("Failed to query product details, resultCode: ${billingResult.responseCode}")
                    null
                }
            }
            if (inAppDetails == null) {
                return@launch
            }

            // Details of subscriptions
            val subscriptionClass: KClass<*> = Product.Subscription::class
            val subscriptionType = when (subscriptionClass) {
                Product.Purchase::class -> "inapp"
                Product.Subscription::class -> "subs"
                else -> error("Unknown type!")
            }
            val subscriptionItems = productConfig.products.filterIsInstance<Product.Subscription>().map { product ->
                ProductDetailsQuery.Item.newBuilder()
                    .setProductId(product.sku)
                    .setProductType(subscriptionType)
                    .build()
            }
            val subscriptionDetails: List<ProductDetails>? = if (subscriptionItems.isEmpty()) {
                emptyList()
            } else {
                val params = ProductDetailsQuery.newBuilder().setProductList(subscriptionItems).build()
                val client = billingClient()
                val response = suspendCancellableCoroutine<ProductDetailsResponse> { continuation ->
                    client.queryProductDetailsAsync(params, ProductDetailsListener(continuation))
                }
                val billingResult = response.billingResult
                if (billingResult.responseCode == 0) {
                    response.productDetailsList ?: emptyList()
                } else {
                    inAppPurchaseClientListener.onResult(
                        PurchaseResult.FailedToQuery,
                        "Failed to query product details",
                        false
                    )
                    logMessage("Failed to query product details, resultCode: ${billingResult.responseCode}")
                    null
                }
            }
            if (subscriptionDetails == null) {
                return@launch
            }

            // union builds a set, so details equal to one already seen appear once.
            val allDetails = inAppDetails.union(subscriptionDetails)
            // Cleared before refilling, so details for products no longer returned do not linger
            // from an earlier load.
            productDetails.clear()
            for (details in allDetails) {
                val product = findProductBySku(details.productId)
                if (product != null) {
                    productDetails[product] = details
                }
            }
            productsLoaded = true

            // Owned one-time products
            val inAppPurchaseClass: KClass<*> = Product.Purchase::class
            val inAppPurchaseType = when (inAppPurchaseClass) {
                Product.Purchase::class -> "inapp"
                Product.Subscription::class -> "subs"
                else -> error("Unknown type!")
            }
            val inAppClient = billingClient()
            val inAppResponse = suspendCancellableCoroutine<PurchasesResponse> { continuation ->
                inAppClient.queryPurchasesAsync(
                    PurchasesQuery.newBuilder().setProductType(inAppPurchaseType).build(),
                    PurchasesListener(continuation)
                )
            }
            val inAppResult = inAppResponse.billingResult
            // Every unacknowledged owned purchase is sent to acknowledgePurchase, and one-time
            // products get their token recorded.
            val inAppPurchases: List<Purchase>? = if (inAppResult.responseCode == 0) {
                val purchasesList = inAppResponse.purchasesList
                for (purchase in purchasesList) {
                    if (!purchase.isAcknowledged) {
                        acknowledgePurchase(purchase)
                    }
                    for (sku in purchase.products) {
                        val product = findProductBySku(sku)
                        if (product is Product.Purchase) {
                            purchaseTokens[product] = purchase.purchaseToken
                        }
                    }
                }
                purchasesList
            } else {
                inAppPurchaseClientListener.onResult(
                    PurchaseResult.FailedToQuery,
                    "Failed to query purchase details",
                    false
                )
                logMessage("Failed to query purchases, resultCode: ${inAppResult.responseCode}")
                null
            }
            if (inAppPurchases == null) {
                return@launch
            }

            // Owned subscriptions
            val subscriptionPurchaseClass: KClass<*> = Product.Subscription::class
            val subscriptionPurchaseType = when (subscriptionPurchaseClass) {
                Product.Purchase::class -> "inapp"
                Product.Subscription::class -> "subs"
                else -> error("Unknown type!")
            }
            val subscriptionClient = billingClient()
            val subscriptionResponse = suspendCancellableCoroutine<PurchasesResponse> { continuation ->
                subscriptionClient.queryPurchasesAsync(
                    PurchasesQuery.newBuilder().setProductType(subscriptionPurchaseType).build(),
                    PurchasesListener(continuation)
                )
            }
            val subscriptionResult = subscriptionResponse.billingResult
            // For each owned configured subscription with a subscribed flag stored, logs a
            // trial-complete event once and logs renewals by elapsed billing periods.
            val subscriptionPurchases: List<Purchase>? = if (subscriptionResult.responseCode == 0) {
                val purchasesList = subscriptionResponse.purchasesList
                for (purchase in purchasesList) {
                    if (!purchase.isAcknowledged) {
                        acknowledgePurchase(purchase)
                    }
                    for (sku in purchase.products) {
                        val product = findProductBySku(sku)
                        if (product is Product.Subscription) {
                            val logger = subscriptionLogger
                            val purchaseTime = purchase.purchaseTime
                            val usageLogger = logger.usageLogger
                            val productSku = product.sku
                            val preferences = logger.preferences
                            if (preferences.contains("subscribed$productSku")) {
                                val currentTimeMillis = System.currentTimeMillis()
                                // The stored trial length is multiplied by 86400000 ms, one day,
                                // so trial_period is treated as days; trial_complete stops the
                                // event from repeating.
                                if (!preferences.getBoolean("trial_complete$productSku", false) &&
                                    currentTimeMillis - purchaseTime >
                                    preferences.getInt(7, "trial_period$productSku") * 86400000L
                                ) {
                                    usageLogger.logEvent(
                                        AnalyticsEvent("TrialComplete", EventParam.create("product", productSku))
                                    )
                                    preferences.setBoolean("trial_complete$productSku", true)
                                }
                                val period = SubscriptionPeriods.getPeriodMillis(product)
                                // Subscriptions whose period is not positive skip renewal
                                // tracking, which also avoids dividing by zero.
                                if (period > 0L) {
                                    // Number of billing periods passed since the trial ended
                                    val renewCount = (currentTimeMillis - purchaseTime -
                                        preferences.getInt(7, "trial_period$productSku") * 86400000L) / period
                                    // Integer division counts whole periods after the trial. With
                                    // stored trial 3, a 30-day period and 70 days elapsed, (70 −
                                    // 3) / 30 = 2, so SubscriptionRenew2 is logged once and 2 is
                                    // stored.
                                    if (renewCount > 0L &&
                                        renewCount != preferences.getLong("renew_reported$productSku", 0L)
                                    ) {
                                        usageLogger.logEvent(
                                            AnalyticsEvent(
                                                "SubscriptionRenew$renewCount",
                                                EventParam.create("product", productSku)
                                            )
                                        )
                                        preferences.setLong("renew_reported$productSku", renewCount)
                                    }
                                }
                            }
                        }
                    }
                }
                purchasesList
            } else {
                inAppPurchaseClientListener.onResult(
                    PurchaseResult.FailedToQuery,
                    "Failed to query purchase details",
                    false
                )
                logMessage("Failed to query purchases, resultCode: ${subscriptionResult.responseCode}")
                null
            }
            if (subscriptionPurchases == null) {
                return@launch
            }

            val inAppRecords = inAppPurchases.map { toPurchase(it) }
            val subscriptionRecords = subscriptionPurchases.map { toPurchase(it) }
            // Built only after both purchase queries succeed, so getPurchaseOf never sees a
            // half-updated list from this run.
            purchases = inAppRecords + subscriptionRecords
            val inAppSkus = inAppPurchases.flatMap { it.products }
            val subscriptionSkus = subscriptionPurchases.flatMap { it.products }
            val purchasedSkus = inAppSkus + subscriptionSkus

            // Products owned before but missing from the store now were canceled
            for (product in productConfig.products) {
                // A product the filter reports owned but whose SKU appears in neither store list
                // is treated as canceled.
                if (inAppPurchaseClientPurchaseProvider.isProductOwned(product) &&
                    !purchasedSkus.contains(product.sku)
                ) {
                    if (product is Product.Subscription) {
                        val offer = getPurchaseInfo(product)
                        val logger = subscriptionLogger
                        val currency = offer?.currency
                        val priceMicros = offer?.priceMicros
                        val preferences = logger.preferences
                        val productSku = product.sku
                        // The cancel type compares the current price with the saved one, only when
                        // the currency matches and a non-zero price was saved. For example, saved
                        // 4990000 and current 5990000 micros in the same currency give
                        // price_increased.
                        val cancelType = if (currency != null && priceMicros != null) {
                            val savedCurrency = preferences.getString("currency_code$productSku")
                            val savedPriceMicros = preferences.getLong("price_micros$productSku", 0L)
                            if (currency == savedCurrency && savedPriceMicros != 0L) {
                                if (priceMicros > savedPriceMicros) {
                                    "price_increased"
                                } else if (priceMicros < savedPriceMicros) {
                                    "price_decreased"
                                } else {
                                    "other"
                                }
                            } else {
                                "other"
                            }
                        } else {
                            "other"
                        }
                        logger.usageLogger.logEvent(
                            AnalyticsEvent(
                                "SubscriptionCancel",
                                EventParam.create("product", productSku),
                                EventParam.create("type", cancelType)
                            )
                        )
                        // Removing every per-SKU key resets tracking, so a later subscription
                        // starts again from the subscribed check.
                        preferences.remove("subscribed$productSku")
                        preferences.remove("trial_complete$productSku")
                        preferences.remove("renew_reported$productSku")
                        preferences.remove("currency_code$productSku")
                        preferences.remove("price_micros$productSku")
                        preferences.remove("trial_period$productSku")
                        // Setting this flag makes getPurchaseState return CANCELED instead of FREE
                        // when nothing is owned.
                        trialStore.value = true
                    }
                    // Done for both product kinds, so a canceled product is no longer counted as
                    // acknowledged.
                    acknowledgedSkus.remove(product.sku)
                }
            }
            // Passes the products that have details, in insertion order, and the raw SKUs from
            // both purchase lists, including SKUs not in the configuration.
            inAppPurchaseClientListener.onProductsLoaded(
                productDetails.keys.toList(),
                purchasedSkus.toList()
            )
        }
        setupJob = job
        // The handler receives this client once the job completes, whether it finished, returned
        // early or failed.
        job.invokeOnCompletion(SetupJobCompletionHandler(this))
    }

    /**
     * Linear search over the configured products; the first product with an equal SKU wins when
     * SKUs repeat.
     */
    fun findProductBySku(sku: String): Product? {
        return productConfig.products.find { it.sku == sku }
    }

    companion object {
        @JvmStatic
        fun logMessage(message: String) {
            UsageLogger.instance.log(message)
        }

        @JvmStatic
        fun logDebug(message: String) {
            // Debug messages go to both the usage log and logcat, and only while the debug menu is
            // enabled.
            if (DebugMenu.isEnabled()) {
                UsageLogger.instance.log(message)
                Log.i("GooglePlayInApp", message)
            }
        }

        @JvmField
        val AcknowledgeEnabled = true
    }
}
