/*
 * Tests the purchase manager either with a null billing store or with PaidTestStore, which
 * completes every purchase at once. Each manager offers the upgrade product. A recorder subscriber
 * appends one string per callback, so tests compare the exact event order as well as ownership and
 * the ads policy. Further tests cover subscription availability and the store page intent. The
 * last one checks pro mode as a StoreStatsSource reports it after the static
 * PurchaseManager.instance is swapped.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.BillingStore;
import unnamed.InAppPurchaseListener;
import unnamed.ProductListener;
import unnamed.PurchaseInfo;
import unnamed.PurchaseManager;
import unnamed.PurchaseRecord;
import unnamed.PurchaseResult;
import unnamed.SetupState;
import unnamed.StoreStatsSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseManagerTest {
    /**
     * One in-app product; PaidTestStore lists a product with the same sku.
     */
    private final Product upgrade = new Product.Purchase("upgrade");
    private final List<String> events = new ArrayList<>();

    /**
     * Even with a null store the manager has a client that reports ready, as the first test
     * checks.
     */
    private PurchaseManager manager(BillingStore store) {
        return new PurchaseManager(Collections.singletonList(upgrade), Collections.emptyList(), null, store);
    }

    private ProductListener recorder() {
        return new ProductListener() {
            // Each callback adds one line: the event and sku, the result name for state changes,
            // or the count for loads.
            public void onProductCancelled(Product product) { events.add("cancelled " + product.getSku()); }
            public void onProductPurchased(Product product) { events.add("purchased " + product.getSku()); }
            public void onProductRefunded(Product product) { events.add("refunded " + product.getSku()); }
            // Only the result's enum name is kept; message and expected are dropped.
            public void onProductStateChanged(PurchaseResult result, String message, boolean expected) { events.add(result.name()); }
            public void onProductsLoaded(List<? extends PurchaseInfo> list) { events.add("loaded " + list.size()); }
        };
    }

    @Test
    public void theStoreStandInIsAvailableButABuyNeverCompletes() {
        PurchaseManager manager = manager(null);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The subscriber is tied to this activity, which the destroyed-screen test depends on.
        manager.addSubscriber(activity, recorder());
        // The idle lets the product load report through the recorder before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.billingClient.isReady());
        assertTrue(manager.subscribers.contains(upgrade));

        manager.launchPurchase(activity, upgrade, "UPGRADE_PLACEMENT");

        // Exact list: one product loaded, then a failed result and no purchased event.
        assertEquals(List.of("loaded 1", "PurchaseFailed"), events);
        assertFalse(manager.isPurchased(upgrade));
        // Ads still show because nothing was bought.
        assertTrue(manager.adsPolicy.shouldShowAds());
    }

    @Test
    public void aPurchaseThatATestStoreCompletesIsOwnedAndReported() {
        PurchaseManager manager = manager(new PaidTestStore());
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // No idle here, yet the expected list still starts with "loaded 1", so with this store the
        // load is reported without running the looper.
        manager.addSubscriber(activity, recorder());

        manager.launchPurchase(activity, upgrade, "UPGRADE_PLACEMENT");

        assertEquals(List.of("loaded 1", "purchased upgrade"), events);
        assertTrue(manager.isPurchased(upgrade));
        // Owning the upgrade turns ads off.
        assertFalse(manager.adsPolicy.shouldShowAds());
    }

    @Test
    public void aListenerOfADestroyedScreenHearsNoMore() {
        PurchaseManager manager = manager(new PaidTestStore());
        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
        manager.addSubscriber(screen.get(), recorder());
        // After the destroy only the load event from subscribe time remains; the purchase below
        // reaches no listener.
        screen.destroy();

        manager.launchPurchase(screen.get(), upgrade, "UPGRADE_PLACEMENT");

        assertEquals(List.of("loaded 1"), events);
    }

    @Test
    public void theSubscriptionIsOfferedUntilItIsOwned() {
        // The manager's only subscription product, next to the in-app upgrade.
        Product annual = new Product.Subscription.Annual("pro_annual");
        PurchaseManager manager = new PurchaseManager(Collections.singletonList(upgrade), Collections.singletonList(annual), null, new PaidTestStore());
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        assertTrue(manager.purchaseListener.hasSubscription());
        assertTrue(manager.purchaseListener.isAvailable());

        // Buying the in-app upgrade leaves the subscription on offer.
        manager.launchPurchase(activity, upgrade, "UPGRADE_PLACEMENT");
        assertTrue(manager.purchaseListener.hasSubscription());

        // Buying the subscription ends the offer, and isAvailable turns false with it.
        manager.launchPurchase(activity, annual, "widget");
        assertFalse(manager.purchaseListener.hasSubscription());
        assertFalse(manager.purchaseListener.isAvailable());
    }

    @Test
    public void anotherAppOpensOnItsStorePage() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

        // The package name becomes the id of a market details URI opened with ACTION_VIEW.
        manager(null).urlOpener.openUrl(activity, "com.example.other");

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.example.other", opened.getDataString());
    }

    @Test
    public void proModeStaysLockedWithTheStoreStandInAndUnlocksOnceATestStoreSellsTheUpgrade() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        StoreStatsSource store = new StoreStatsSource();
        PurchaseManager.instance = manager(null);
        shadowOf(Looper.getMainLooper()).idle();
        // A purchase that never completes leaves pro mode locked though the store is available.
        PurchaseManager.instance.launchPurchase(activity, upgrade, "UPGRADE_PLACEMENT");
        assertTrue(store.isAvailable());
        assertFalse(store.isProModeAvailable());

        PurchaseManager.instance = manager(new PaidTestStore());
        PurchaseManager.instance.launchPurchase(activity, upgrade, "UPGRADE_PLACEMENT");
        // The same source now answers for the replaced instance, whose store completed the
        // upgrade.
        assertTrue(store.isProModeAvailable());
    }

    /** Test-only store: connected, offers its products at 2.99 and completes every purchase. */
    public static final class PaidTestStore implements BillingStore {
        /**
         * Set by the manager through setListener; purchase uses it, so calling purchase before
         * setListener throws NullPointerException.
         */
        private InAppPurchaseListener listener;

        public boolean isReady() { return true; }
        public boolean isSubscribed() { return false; }
        public void onActivityResult(int requestCode, int resultCode, Intent data) { }
        /**
         * Completes at once on the calling thread, which is why no looper idle follows a launch.
         */
        public void purchase(Activity activity, Product product, String placement) { listener.onProductPurchased(product); }
        public void setListener(InAppPurchaseListener listener) { this.listener = listener; }
        public PurchaseRecord getOffer(Product product) { return null; }
        /**
         * Lists one product with sku "upgrade", matching the products the tests configure.
         */
        public List<Product> getProducts() { return Collections.singletonList(new Product.Purchase("upgrade")); }
        public List getPurchases() { return Collections.emptyList(); }
        /**
         * FREE and not subscribed, so ownership can only come from purchases made during the test.
         */
        public SetupState getSubscriptionState() { return SetupState.FREE; }
        /**
         * Every product is priced 2.99 whatever its sku.
         */
        public PurchaseInfo getProductInfo(Product product) { return new PurchaseInfo(product.getSku(), "2.99"); }
    }
}
