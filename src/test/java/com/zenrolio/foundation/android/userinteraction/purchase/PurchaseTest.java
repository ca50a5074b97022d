/*
 * Robolectric tests of the one-time purchase offer screen. Each test first installs a fresh
 * PurchaseManager singleton around a chosen BillingStore, then launches PurchaseActivity through
 * its contract intent. The tests cover three stores: none (null), the paid test store of
 * PurchaseManagerTest, and the offline store below. For each, they check the shown price, whether
 * the buy tap closes the screen, whether the product ends up purchased, and the boolean the screen
 * leaves under the purchased extra of its result intent.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.foundation.android.userinteraction.TextValue;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BillingStore;
import unnamed.InAppPurchaseListener;
import unnamed.PurchaseInfo;
import unnamed.PurchaseManager;
import unnamed.PurchaseRecord;
import unnamed.PurchaseResult;
import unnamed.SetupState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseTest {
    /**
     * Key the result intent is read with; it has to match the extra the screen writes, or
     * purchasedResult would only ever see its default.
     */
    private static final String EXTRA_PURCHASED = "com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED";
    private final Product upgrade = new Product.Purchase("upgrade");

    /**
     * PurchaseManager.instance is static shared state, so it is replaced before the activity is
     * built and the screen picks up this store rather than one left by an earlier test. The
     * manager knows upgrade as its only product and has no subscriptions.
     */
    private PurchaseActivity open(BillingStore store) {
        PurchaseManager.instance = new PurchaseManager(Collections.singletonList(upgrade), Collections.emptyList(), null, store);
        PurchaseConfig config = new PurchaseConfig(upgrade, new TextValue.Raw("Calculator"), TextValue.Empty.INSTANCE,
                TextValue.Empty.INSTANCE, TextValue.Empty.INSTANCE, "UPGRADE_PLACEMENT", R.style.Theme_Purchase,
                R.style.Theme_Dialog_NoInternet, null, null, null, null, false);
        Intent intent = PurchaseActivity.PurchaseContract.Companion.createIntent(RuntimeEnvironment.getApplication(), config);
        // setup() drives the activity through create, start and resume; idling the main looper
        // afterwards runs work the screen posted while starting, before any view is read.
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean purchasedResult(Activity activity) {
        // The default is true, so a false here proves the screen explicitly wrote false rather
        // than leaving the extra out.
        return shadowOf(activity).getResultIntent().getBooleanExtra(EXTRA_PURCHASED, true);
    }

    @Test
    public void theOfferOpensAndABuyWithTheStoreStandInLeavesTheAppUnpaid() {
        PurchaseActivity activity = open(null);
        RecyclerView features = activity.findViewById(R.id.featuresList);
        assertEquals(2, features.getAdapter().getItemCount());
        // With no store there is no price to show, so the price text stays empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.priceText)).getText().toString());

        activity.findViewById(R.id.purchaseButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With no store, the buy tap neither closes the screen nor unlocks the product; the screen
        // is finished by hand so its result can be read.
        assertFalse(activity.isFinishing());
        assertFalse(PurchaseManager.instance.isPurchased(upgrade));
        activity.finish();
        assertFalse(purchasedResult(activity));
    }

    @Test
    public void aPurchaseThatTheTestStoreCompletesUnlocksTheProduct() {
        PurchaseActivity activity = open(new PurchaseManagerTest.PaidTestStore());
        // The price shown comes from the paid test store through the manager.
        assertEquals("2.99", ((TextView) activity.findViewById(R.id.priceText)).getText().toString());

        // No looper idle follows the click: the test expects the purchase to complete and the
        // screen to close within the click itself.
        activity.findViewById(R.id.purchaseButton).performClick();

        assertTrue(activity.isFinishing());
        assertTrue(purchasedResult(activity));
        assertTrue(PurchaseManager.instance.isPurchased(upgrade));
    }

    @Test
    public void aStoreThatCannotSellShowsTheNoInternetDialogAndClosingItClosesTheOffer() {
        PurchaseActivity activity = open(new OfflineTestStore());
        // The offline store reports its error inside this click, so the dialog is already showing
        // when it is looked up.
        activity.findViewById(R.id.purchaseButton).performClick();

        // getLatestDialog returns the dialog most recently shown during this test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close_button).performClick();
        // Idling runs whatever the close button posted, after which the offer itself is expected
        // to be finishing with a false result.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertFalse(purchasedResult(activity));
    }

    /** Test-only store that never connects: every purchase reports that it cannot sell. */
    static final class OfflineTestStore implements BillingStore {
        /**
         * Registered through setListener; purchase reports through it, so it has to be set before
         * a buy tap reaches purchase.
         */
        private InAppPurchaseListener listener;

        public boolean isReady() { return false; }
        public boolean isSubscribed() { return false; }
        public void onActivityResult(int requestCode, int resultCode, Intent data) { }
        /**
         * Reports the failure synchronously with PurchaseNotReadyToSell, the outcome the screen
         * answers with its no-internet dialog.
         */
        public void purchase(Activity activity, Product product, String placement) { listener.onPurchaseError(PurchaseResult.PurchaseNotReadyToSell, "offline", false); }
        public void setListener(InAppPurchaseListener listener) { this.listener = listener; }
        public PurchaseRecord getOffer(Product product) { return null; }
        public List<Product> getProducts() { return Collections.emptyList(); }
        public List getPurchases() { return Collections.emptyList(); }
        public SetupState getSubscriptionState() { return SetupState.FREE; }
        public PurchaseInfo getProductInfo(Product product) { return null; }
    }
}
