/*
 * Adapts one delegate object to four callback interfaces. Each callback casts the delegate to its
 * own expected type, so an instance can only serve the callback that matches the object it wraps,
 * and any other callback fails with a ClassCastException. The reward and touch-exploration
 * callbacks pass straight through to static helpers. The purchase callback turns billing result
 * codes into listener calls and, on success, acknowledges purchases, replaces stored purchase
 * records and writes subscription data. The async function wraps a capture in a future bounded by
 * a timeout when its input is true.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.zenrolio.foundation.advertising.admob.rewarded.AdMobRewardedAdUnit;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionTracker;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.search.SearchBar;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ListenerWrapper implements OnUserEarnedRewardListener, PurchasesUpdatedListener, AsyncFunction, TouchExplorationStateChangeListener {
    /**
     * Set once at construction; its runtime type decides which of the callbacks may be used.
     */
    public final Object delegate;

    public ListenerWrapper(Object obj) {
        this.delegate = obj;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        AdMobRewardedAdUnit.handleUserEarnedReward((AdMobRewardedAdUnit) this.delegate, rewardItem);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        GooglePlayInAppPurchaseClient googlePlayInAppPurchaseClient = (GooglePlayInAppPurchaseClient) this.delegate;
        boolean acknowledgeEnabled = GooglePlayInAppPurchaseClient.AcknowledgeEnabled;
        // Field a holds the response code. Code 0 skips every check and reaches the success path
        // at the end, and each nonzero code returns early after at most one listener call.
        int responseCode = billingResult.a;
        if (responseCode != 0) {
            PurchaseResult canceledResult = PurchaseResult.PurchaseFlowCanceled;
            // Code 1 skips the nested block and reaches the canceled branch below, which is the
            // only branch that passes true as the third argument.
            if (responseCode != 1) {
                PurchaseResult failedResult = PurchaseResult.FailedToPurchase;
                // Codes 2, 3 and 12 share the network-error branch after this block; any code
                // other than 1, 2, 3, 7 or 12 is logged and reported as an unknown error.
                if (responseCode != 2 && responseCode != 3) {
                    if (responseCode == 7) {
                        // Item already owned: report the owned products again
                        List<Purchase> ownedPurchases = list;
                        // A null list returns with no callback. Owned products are only announced
                        // again on this path: nothing is acknowledged, stored or written to the
                        // subscription tracker.
                        if (ownedPurchases != null) {
                            for (Purchase purchase : ownedPurchases) {
                                // Only purchases whose c() returns 1 are handled; the rest are
                                // skipped.
                                if (purchase.c() != 1) {
                                    continue;
                                }
                                ArrayList<String> productIds = purchase.b();
                                ArrayList<Product> ownedProducts = new ArrayList<>();
                                // Ids from b() that findProductBySku cannot match are dropped
                                // silently, so a purchase can yield zero products and no callback.
                                for (String productId : productIds) {
                                    Product findProductBySku = googlePlayInAppPurchaseClient.findProductBySku(productId);
                                    if (findProductBySku != null) {
                                        ownedProducts.add(findProductBySku);
                                    }
                                }
                                for (Product product : ownedProducts) {
                                    InAppPurchaseListener inAppPurchaseListener = googlePlayInAppPurchaseClient.purchaseListener;
                                    // A missing listener ends in an exception from Intrinsics
                                    // rather than a silent skip, so the listener must be set
                                    // before any purchase flow reports back.
                                    if (inAppPurchaseListener != null) {
                                        inAppPurchaseListener.onProductPurchased(product);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("inAppPurchaseClientListener");
                                        throw null;
                                    }
                                }
                            }
                            return;
                        }
                        return;
                    } else if (responseCode != 12) {
                        GooglePlayInAppPurchaseClient.logMessage("onPurchasesUpdated() got unknown resultCode: " + responseCode);
                        InAppPurchaseListener unknownErrorListener = googlePlayInAppPurchaseClient.purchaseListener;
                        if (unknownErrorListener != null) {
                            unknownErrorListener.onPurchaseError(failedResult, "Unknown error", false);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("inAppPurchaseClientListener");
                            throw null;
                        }
                    }
                }
                InAppPurchaseListener networkErrorListener = googlePlayInAppPurchaseClient.purchaseListener;
                if (networkErrorListener != null) {
                    networkErrorListener.onPurchaseError(failedResult, "Network error", false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("inAppPurchaseClientListener");
                    throw null;
                }
            }
            GooglePlayInAppPurchaseClient.logDebug("User canceled the purchase flow");
            InAppPurchaseListener canceledListener = googlePlayInAppPurchaseClient.purchaseListener;
            if (canceledListener != null) {
                canceledListener.onPurchaseError(canceledResult, "User canceled", true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("inAppPurchaseClientListener");
                throw null;
            }
        }
        // Each purchase with c() equal to 1 is handled on its own, in list order; a null list does
        // nothing.
        List<Purchase> purchases = list;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.c() != 1) {
                    continue;
                }
                if (purchase.c() == 1 && !purchase.g()) {
                    // Acknowledged only while g() is false, so a purchase for which g() is already
                    // true is not acknowledged again.
                    googlePlayInAppPurchaseClient.acknowledgePurchase(purchase);
                }
                ArrayList<String> productIds = purchase.b();
                ArrayList<Product> purchasedProducts = new ArrayList<>();
                for (String productId : productIds) {
                    Product findProductBySku = googlePlayInAppPurchaseClient.findProductBySku(productId);
                    if (findProductBySku != null) {
                        purchasedProducts.add(findProductBySku);
                    }
                }
                // The stored list changes only when at least one product id matched.
                if (!purchasedProducts.isEmpty()) {
                    // Replace any stored record with the same sku by the new one
                    PurchaseRecord purchaseRecord = googlePlayInAppPurchaseClient.toPurchase(purchase);
                    // Rebuilt as a new list instead of edited in place: for stored skus [A, B] and
                    // a new record with sku B, the result is [A, new B], so the replacement moves
                    // to the end.
                    Iterable storedPurchases = googlePlayInAppPurchaseClient.purchases;
                    ArrayList otherPurchases = new ArrayList();
                    for (Object obj : storedPurchases) {
                        if (!Intrinsics.areEqual(((PurchaseRecord) obj).sku, purchaseRecord.sku)) {
                            otherPurchases.add(obj);
                        }
                    }
                    googlePlayInAppPurchaseClient.purchases = CollectionsKt.plus(otherPurchases, purchaseRecord);
                }
                for (Product product : purchasedProducts) {
                    InAppPurchaseListener inAppPurchaseListener = googlePlayInAppPurchaseClient.purchaseListener;
                    if (inAppPurchaseListener != null) {
                        inAppPurchaseListener.onProductPurchased(product);
                        // Subscriptions also get tracker entries after the listener call. Each key
                        // is a fixed prefix joined to the sku, so sku s1 gives the key
                        // subscribeds1.
                        if (product instanceof Product.Subscription) {
                            PurchaseInfo purchaseInfo = googlePlayInAppPurchaseClient.getPurchaseInfo(product);
                            SubscriptionTracker subscriptionTracker = googlePlayInAppPurchaseClient.subscriptionTracker;
                            Product.Subscription subscription = (Product.Subscription) product;
                            String currencyCode = purchaseInfo != null ? purchaseInfo.currencyCode : null;
                            Long priceMicros = purchaseInfo != null ? purchaseInfo.priceMicros : null;
                            Integer trialPeriod = purchaseInfo != null ? purchaseInfo.trialPeriod : null;
                            String sku = subscription.getSku();
                            KeyValueStore store = subscriptionTracker.store;
                            store.putBoolean("subscribed" + sku, true);
                            // Currency and price are written only as a pair; if either is null,
                            // both keys stay unchanged.
                            if (currencyCode != null && priceMicros != null) {
                                store.putString("currency_code" + sku, currencyCode);
                                store.putLong("price_micros" + sku, priceMicros);
                            }
                            // A positive trial length is stored as is; zero or less stores 0 and
                            // marks the trial complete; with no trial info, 7 is stored and
                            // completion is not marked.
                            if (trialPeriod != null) {
                                if (trialPeriod.intValue() > 0) {
                                    String trialPeriodKey = StringUtils.concat("trial_period", sku);
                                    // Here putInt takes the value first and the key second.
                                    store.putInt(trialPeriod, trialPeriodKey);
                                } else {
                                    store.putInt(0, "trial_period" + sku);
                                    store.putBoolean("trial_complete" + sku, true);
                                }
                            } else {
                                store.putInt(7, "trial_period" + sku);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("inAppPurchaseClientListener");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public ListenableFuture apply(Object obj) {
        // The delegate supplies the timeout, scheduler and capture results; the input must be a
        // Boolean, or the cast fails.
        CapturePipeline.TimeoutConfig timeoutConfig = (CapturePipeline.TimeoutConfig) this.delegate;
        Boolean enabled = (Boolean) obj;
        // Any input other than TRUE, including null and FALSE, returns the absent immediate future
        // without touching the capture results.
        if (Boolean.TRUE.equals(enabled)) {
            long timeoutNanos = timeoutConfig.timeoutNanos;
            ScheduledExecutorService scheduledExecutorService = timeoutConfig.scheduler;
            CaptureResults captureResults = timeoutConfig.captureResults;
            CaptureResultChecker resultChecker = new CaptureResultChecker();
            // Integer division truncates: 2500000 ns gives 2 ms, and anything under 1000000 ns
            // gives 0 ms.
            long timeoutMillis = timeoutNanos / 1000000L;
            CapturePipeline.CompleterHolder completerHolder = new CapturePipeline.CompleterHolder(resultChecker);
            // The holder is attached to the capture results before its future gets a listener or a
            // timeout wrapper.
            captureResults.attach(completerHolder);
            CancelOnFailure cancelOnFailure = new CancelOnFailure(1, captureResults, completerHolder);
            CallbackExecutor callbackExecutor = captureResults.executor;
            CaptureCallbacks.ResultFuture resultFuture = completerHolder.future;
            // cancelOnFailure runs on the capture results' executor once the holder's future
            // completes.
            resultFuture.addListener(cancelOnFailure, callbackExecutor);
            // The caller receives the timeout-wrapped future, not the holder's raw future.
            return CaptureCallbacks.create(new TimeoutFutureResolver(resultFuture, scheduledExecutorService, timeoutMillis));
        }
        return ImmediateFutures.Absent.INSTANCE;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        SearchBar.a((SearchBar) this.delegate, enabled);
    }
}
