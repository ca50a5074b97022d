/*
 * Wraps a BillingStore, delegating every call except queryPurchases, whose listener is wrapped so
 * purchase updates are reconciled before they arrive. On each update the reporter collects SKUs
 * that have purchase records, passes them to the tracker, and uses what it returns as the
 * repurchaseable SKUs. It logs a one-time legacy event when tracked SKUs lack records and a
 * revoked event for each owned SKU that is untracked and absent from the update. It then gives the
 * listener a merged SKU list.
 */
package unnamed

import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.applicationmanagement.market.Product

internal class DelegatingBillingStore @JvmOverloads constructor(
    private val delegate: BillingStore,
    private val config: OwnedSkuTracker,
    private val entitlementChecker: ProductPurchaseListener,
    private val legacySettings: LegacySettings,
    private val eventLogger: AnalyticsService = AnalyticsService.AnalyticsServiceHolder.getInstance()
) : BillingStore by delegate {
    override fun queryPurchases(listener: InAppPurchaseListener) {
        // Other listener callbacks pass straight through the wrapper.
        delegate.queryPurchases(LegacyPurchaseReporter(listener, this))
    }

    private class LegacyPurchaseReporter(
        private val listener: InAppPurchaseListener,
        private val store: DelegatingBillingStore
    ) : InAppPurchaseListener {
        override fun onProductPurchased(product: Product) {
            listener.onProductPurchased(product)
        }

        override fun onPurchaseResult(
            result: PurchaseResult,
            product: String,
            isConsumed: Boolean
        ) {
            listener.onPurchaseResult(result, product, isConsumed)
        }

        override fun onPurchasesUpdated(products: List<Product>, purchasedProductSkus: List<String>) {
            val delegate = store.delegate
            // SKUs of the delegate's products that have a purchase record.
            val ownedSkusFromPurchases = delegate.getProducts()
                .asSequence()
                .filter { delegate.getPurchaseRecord(it) != null }
                .map { it.sku }
                .toSet()
            val eventLogger = store.eventLogger
            // The tracker is updated with the recorded SKUs before the comparisons below.
            val repurchaseableSkus = store.config.updateOwnedSkus(ownedSkusFromPurchases)
            // Ownership according to the entitlement checker, independent of purchase records.
            val ownedSkus = delegate.getProducts()
                .asSequence()
                .filter { store.entitlementChecker.isProductOwned(it) }
                .map { it.sku }
                .toSet()
            // Repurchaseable SKUs with no current record; e.g. repurchaseable {a,b} and recorded
            // {b} give {a}, and no records at all give every repurchaseable SKU.
            val lostSkus: Collection<String> = when {
                ownedSkusFromPurchases.isEmpty() -> repurchaseableSkus.toSet()
                ownedSkusFromPurchases is Set -> repurchaseableSkus.filterNotTo(mutableSetOf()) { it in ownedSkusFromPurchases }
                else -> LinkedHashSet(repurchaseableSkus).apply { removeAll(ownedSkusFromPurchases) }
            }
            if (lostSkus.isNotEmpty()) {

                val s = "LEGACY_PURCHASES_REPORTED_EVENTS"
                // Persisted event names, read so the legacy event is logged at most once for this
                // storage.
                val seenEvents = BaseApplication.getStorage().getStringSet2(s)
                val seenEvents2 = seenEvents?.toSet() ?: emptySet()
                if ("LegacyPurchasesKept" !in seenEvents2) {
                    // The name is saved before logging, so later updates skip this branch.
                    BaseApplication.getStorage().putStringSet2(
                        s,
                        (seenEvents2.toSet() + listOf("LegacyPurchasesKept")).toSet()
                    )
                    eventLogger.setProperty("legacy_purchase", "true")
                    eventLogger.logEvent(
                        Event2(
                            "LegacyPurchasesKept",
                            DebugSettingsHelper.create(
                                Property,
                                "product",
                                lostSkus.sorted().joinToString(","),
                                null
                            )
                        )
                    )
                }
            }
            val purchasedSkusSet = purchasedProductSkus.toSet()
            // Owned SKUs that are neither in this update nor repurchaseable; e.g. owned {a,b,c},
            // purchased {a}, repurchaseable {b} leaves {c}, logged once.
            val newPurchases =
                ownedSkus
                    .filterNot { it in purchasedSkusSet }
                    .filterNot { it in repurchaseableSkus }
            newPurchases.forEach {
                eventLogger.logEvent(
                    Event2(
                        "PurchaseRevoked",
                        DebugSettingsHelper.create(Property, "product", it, null)
                    )
                )
            }
            // Repurchaseable SKUs come first, then this update's; distinct keeps the first copy,
            // so [b] plus [a,b] gives [b,a].
            val updatedPurchases = (repurchaseableSkus + purchasedProductSkus)
                .distinct()

            // Products pass through unchanged; only the SKU list is replaced.
            listener.onPurchasesUpdated(
                products,
                updatedPurchases
            )
        }
    }

    companion object
}
