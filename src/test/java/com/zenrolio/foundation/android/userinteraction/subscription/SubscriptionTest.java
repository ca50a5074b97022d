/*
 * Robolectric tests of the subscription offer screen, its drawer entry and the PurchaseScreens
 * launcher. useStore replaces the shared PurchaseManager singleton with one that holds forever as
 * a product and monthly and annual as subscriptions, over the given BillingStore. open starts
 * SubscriptionActivity through its companion from a host and builds it from the recorded
 * for-result intent. The tests check the plans shown, the purchased extra of the result, the
 * request code 3596, and the placement carried in the KEY_CONFIG extra, which tells which caller
 * opened the screen.
 */
package com.zenrolio.foundation.android.userinteraction.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsActivity;
import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.model.InAppProducts;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfigProvider;
import com.zenrolio.foundation.android.userinteraction.subscription.widget.SubscriptionDrawerListItem;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import subscription.SubscriptionType;
import unnamed.PurchaseScreens;
import unnamed.BillingStore;
import unnamed.InAppPurchaseListener;
import unnamed.PurchaseInfo;
import unnamed.PurchaseManager;
import unnamed.PurchaseRecord;
import unnamed.SetupState;

@RunWith(RobolectricTestRunner.class)
@Config(application = SubscriptionTest.App.class)
public class SubscriptionTest {
    /**
     * Key the subscription screen's result is read with; it differs from the purchase screen's
     * key.
     */
    private static final String EXTRA_PURCHASED = "com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED";
    /**
     * These product instances are used by the config, the manager and the assertions alike, so
     * isPurchased checks exactly what the screen sold.
     */
    public static final Product monthly = new Product.Subscription.Monthly("pro_monthly");
    public static final Product annual = new Product.Subscription.Annual("pro_annual");
    private static final Product forever = new Product.Purchase("pro_forever");

    /**
     * Every config shares the same products and themes; only placement varies, so the tests can
     * read back which caller opened the screen.
     */
    static SubscriptionConfig config(String placement) {
        return new SubscriptionConfig(R.string.subscription_default_title, R.string.localization_premium,
                new InAppProducts(monthly, annual, forever), null, R.style.Theme_Subscription, R.style.Theme_Dialog_NoInternet,
                SubscriptionType.STANDARD, 0, 0, R.string.subscription_default_title, null, Collections.emptyMap(), 0,
                placement, "base", false, false, false, false);
    }

    /** The app configures its subscription screen, as the application of the app does. */
    public static final class App extends Application implements SubscriptionConfigProvider {
        /**
         * Placement "app" marks configs taken from the application; the tests that open the screen
         * directly pass "widget" instead.
         */
        @Override
        public SubscriptionConfig getSubscriptionConfig() {
            return config("app");
        }
    }

    /**
     * Replaces the static singleton, then idles the main looper so work the manager posts when
     * created is done before any screen opens.
     */
    private static void useStore(BillingStore store) {
        PurchaseManager.instance = new PurchaseManager(Collections.singletonList(forever), Arrays.asList(monthly, annual), null, store);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the way the app does (request code 3596) and returns it with its request. */
    private static SubscriptionActivity open(ShadowActivity.IntentForResult[] request) {
        Activity host = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        SubscriptionActivity.Companion.start(host, config("widget"));
        // The request is handed back through the one-element array because the method already
        // returns the activity; the first test checks its request code.
        request[0] = shadowOf(host).getNextStartedActivityForResult();
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, request[0].intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theScreenShowsTheStoresPlansAndABuyWithTheStandInLeavesTheAppUnpaid() {
        useStore(null);
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SubscriptionActivity activity = open(request);
        assertEquals(3596, request[0].requestCode);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.plans).getVisibility());
        // One offering per product; index 1 is the annual plan.
        assertEquals(3, activity.getProductOfferings().size());
        assertEquals("1 year", activity.getProductOfferings().get(1).period);
        // The second plan card shows the annual period split over two lines.
        assertEquals("1\nyear", ((TextView) activity.findViewById(R.id.second).findViewById(R.id.plan)).getText().toString());

        activity.findViewById(R.id.purchase_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With no store, the buy tap leaves the screen open and the annual plan unpurchased.
        assertFalse(activity.isFinishing());
        assertFalse(PurchaseManager.instance.isPurchased(annual));
        assertTrue(PurchaseManager.instance.purchaseListener.hasSubscription());
        activity.finish();
        // The default is true, so false proves the screen explicitly wrote it.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra(EXTRA_PURCHASED, true));
    }

    @Test
    public void aPlanThatATestStoreSellsClosesTheScreenAsPurchased() {
        useStore(new SellingTestStore());
        SubscriptionActivity activity = open(new ShadowActivity.IntentForResult[1]);

        // The first card is the monthly plan; selecting it before buying makes the test store's
        // purchase report monthly.
        activity.findViewById(R.id.first).performClick();
        activity.findViewById(R.id.purchase_button).performClick();

        // The test store completes inside purchase, so the screen is already finishing right after
        // the click.
        assertTrue(activity.isFinishing());
        assertTrue(PurchaseManager.instance.isPurchased(monthly));
        // The default is false here, so true proves the screen wrote the purchased flag.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(EXTRA_PURCHASED, false));
        assertFalse(PurchaseManager.instance.purchaseListener.hasSubscription());
    }

    @Test
    public void theDrawerItemShowsWhileTheSubscriptionIsOfferedAndOpensTheScreenForItsPlacement() {
        useStore(null);
        ComponentActivity host = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Built with the backgroundColors attribute, as it would be when inflated from a layout.
        SubscriptionDrawerListItem item = new SubscriptionDrawerListItem(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.backgroundColors, "@color/subscription_drawer_item").build());
        host.setContentView(item);
        // With no store the subscription is still offered, so the item shows.
        assertEquals(View.VISIBLE, item.getVisibility());

        item.performClick();

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SubscriptionActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3596, started.requestCode);
        SubscriptionConfig opened = started.intent.getParcelableExtra("KEY_CONFIG");
        // The drawer item opens the screen with its own placement, not the app's or the widget's.
        assertEquals("subscriptionDrawerListItem", opened.placement);
    }

    @Test
    public void theLauncherOpensTheOfferForAPlacementAndTheCongratulationsOnTheUnlockedFeatures() {
        Activity host = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PurchaseScreens screens = new PurchaseScreens();

        // The offer is started for a result with request code 3596, carrying the placement passed
        // to launchSubscription.
        screens.launchSubscription(host, "widget");
        ShadowActivity.IntentForResult offer = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(3596, offer.requestCode);
        assertEquals("widget", ((SubscriptionConfig) offer.intent.getParcelableExtra("KEY_CONFIG")).placement);

        screens.launchCongratulations(host);
        // Congratulations is started without a result, so it is read with getNextStartedActivity.
        Intent congratulations = shadowOf(host).getNextStartedActivity();
        assertEquals(CongratulationsActivity.class.getName(), congratulations.getComponent().getClassName());
        CongratulationsConfig shown = congratulations.getParcelableExtra("KEY_CONFIG");
        // The features shown come from the CongratulationsConfig that PurchaseScreens builds.
        assertEquals(Arrays.asList("Memory buttons", "Pro mode"), shown.featuresList);
    }

    /** Test-only store: connected, prices the products the app sells at 1.99 and completes every purchase. */
    public static final class SellingTestStore implements BillingStore {
        private InAppPurchaseListener listener;

        public boolean isReady() { return true; }
        public boolean isSubscribed() { return false; }
        public void onActivityResult(int requestCode, int resultCode, Intent data) { }
        /**
         * Completes inside the call, which is why the purchase test needs no looper idle after its
         * click.
         */
        public void purchase(Activity activity, Product product, String placement) { listener.onProductPurchased(product); }
        public void setListener(InAppPurchaseListener listener) { this.listener = listener; }
        public PurchaseRecord getOffer(Product product) { return null; }
        /**
         * Lists every product and subscription the manager holds as sellable, so all three plans
         * get a price; it reads the singleton at call time, so useStore must have set the manager
         * first.
         */
        public List<Product> getProducts() {
            List<Product> sold = new ArrayList<>(PurchaseManager.instance.getProducts());
            sold.addAll(PurchaseManager.instance.getSubscriptions());
            return sold;
        }
        public List getPurchases() { return Collections.emptyList(); }
        public SetupState getSubscriptionState() { return SetupState.FREE; }
        /**
         * Every product is priced at 1.99, keyed by its SKU.
         */
        public PurchaseInfo getProductInfo(Product product) { return new PurchaseInfo(product.getSku(), "1.99"); }
    }
}
