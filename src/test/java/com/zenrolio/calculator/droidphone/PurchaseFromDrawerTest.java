/*
 * Follows the offers the app makes from its start and its drawer. These are the subscription
 * screen of a first start, the deferred offer and survey of a later session, the upgrade's
 * purchase screen, and the subscription screen opened from the drawer or from a widget action.
 * Each test builds the offer activity from the intent the main activity started, works its
 * buttons, and then finishInto finishes it and feeds its result back. With the default purchase
 * manager a buy sells nothing, so the memory keys and pro mode stay as they were.
 * sellTheAppsProducts, called before launch, swaps in a selling store, and then a buy finishes the
 * main activity and relaunches it.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseManagerTest;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionTest;
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity;
import com.zenrolio.photocalc.camera.BaseCameraActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AndroidViewWrapper;
import unnamed.BillingStore;
import unnamed.MemoryKeysComponent;
import unnamed.PreferenceStore3;
import unnamed.ProFeatureFlag;
import unnamed.ProModeSettings;
import unnamed.PurchaseManager;

/**
 * The offers as the app's start reaches them: with the billing stand-in nothing is sold and the
 * main screen stays as it was; a store that sells (test code) unlocks the memory buttons
 * (a subscription also pro mode, and the relaunch shows the congratulations screen).
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFromDrawerTest {

    /**
     * JUnit applies LauncherKeysTest's FreshApp rule around each test.
     */
    @Rule
    public final LauncherKeysTest.FreshApp freshApp = new LauncherKeysTest.FreshApp();

    /** The app's own products and subscriptions, sold by the given store of test code. */
    public static void sellTheAppsProducts(BillingStore store) {
        // The app's product and subscription lists are kept, and only the store is replaced. This
        // must run before Start.launch to affect the launched screen.
        PurchaseManager app = PurchaseManager.instance;
        PurchaseManager.instance = new PurchaseManager(app.getProducts(), app.getSubscriptions(), null, store);
    }

    static View memoryKeys(CalculatorMainActivity activity) {
        // The memory keys' Android view is unwrapped through AndroidViewWrapper so its visibility
        // can be compared.
        return ((AndroidViewWrapper) activity.screen.getComponent(MemoryKeysComponent.class).getLayout().getView()).view;
    }

    /** The offer's answer comes back to the main screen as it would from the system. */
    static void finishInto(CalculatorMainActivity activity, ShadowActivity.IntentForResult request, Activity offer) {
        offer.finish();
        // The offer's result code and result intent go to the main activity, matched to the
        // original request by its intent. The idle then runs the main screen's handling.
        shadowOf(activity).receiveResult(request.intent, shadowOf(offer).getResultCode(), shadowOf(offer).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFreeFirstStartOpensTheSubscriptionScreenOnceAndClosingItReturnsToTheCalculator() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        // 200 ms of looper time lets the start's delayed offer launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), offer.getComponent().getClassName());
        RatingFeedbackFromStartTest.resume(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A resume with another 200 ms starts nothing more, so the offer is opened only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** In the dark theme the start's subscription screen shows its plans' texts light on its dark page. */
    @Test
    public void inTheDarkThemeThePlansTextsShow() throws Exception {
        ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container.resolve(ProFeatureFlag.class).selectTheme("darkulator_plus");
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SubscriptionActivity offer = Robolectric.buildActivity(SubscriptionActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView plan = offer.findViewById(com.zenrolio.foundation.android.userinteraction.subscription.R.id.plan);
        // A luminance above 0.5 means light text, readable on the dark page.
        assertTrue(Color.luminance(plan.getCurrentTextColor()) > 0.5f);
    }

    @Test
    public void theDeferredOfferOfALaterStartOpensAloneAndTheSurveyFollowsOnTheNextResume() throws Exception {
        // commit writes synchronously, so the flag is in place before the session starts.
        PreferenceStore3.getPreferences().edit().putBoolean("subscription_promotion_displayed", true).commit();
        CalculatorMainActivity activity = RatingFeedbackFromStartTest.startInSession(2);
        RatingFeedbackFromStartTest.resume(activity);
        Intent offer = shadowOf(activity).getNextStartedActivity();
        // The offer's config, a parcelable extra, names the placement "deferred".
        assertEquals("deferred", ((SubscriptionConfig) offer.getParcelableExtra("KEY_CONFIG")).placement);
        // Nothing else is started in the same resume, so the offer opens alone.
        assertNull(shadowOf(activity).getNextStartedActivity());
        RatingFeedbackFromStartTest.resume(activity);
        // The next resume is the one that opens the survey.
        assertEquals(SurveyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUpgradeOwnersLaterStartOpensNoSubscriptionScreen() throws Exception {
        PreferenceStore3.getPreferences().edit().putBoolean("subscription_promotion_displayed", true).commit();
        // the store reports the app's one-time upgrade owned
        PurchaseManager.instance.entitlements.onProductPurchased(PurchaseManager.instance.getProducts().get(0));
        CalculatorMainActivity activity = RatingFeedbackFromStartTest.startInSession(2);
        RatingFeedbackFromStartTest.resume(activity);
        // the start-up dialogs go on at once: the survey, no subscription screen before it
        assertEquals(SurveyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upgradeOpensThePurchaseScreenAndABuyLeavesTheAppUnpaid() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        int memoryKeysShown = memoryKeys(activity).getVisibility();
        // The drawer's fourth item starts the purchase screen for a result, with this request
        // code.
        ShadowActivity.IntentForResult request = DrawerActionsTest.clickDrawerItem(activity, a -> a.drawerText4);
        assertEquals(2546, request.requestCode);

        PurchaseActivity offer = Robolectric.buildActivity(PurchaseActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The purchase screen lists two features and shows a price.
        assertEquals(2, ((RecyclerView) offer.findViewById(R.id.featuresList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.priceText).getVisibility());
        offer.findViewById(R.id.purchaseButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The store sells nothing, so the purchase screen stays open after the buy.
        assertFalse(offer.isFinishing());
        finishInto(activity, request, offer);

        assertFalse(activity.isFinishing());
        // The buy is still offered, and the memory keys and pro mode are unchanged.
        assertTrue(activity.ratingPrompt.isBuyAvailable());
        assertEquals(memoryKeysShown, memoryKeys(activity).getVisibility());
        assertFalse(activity.application.container.resolve(ProModeSettings.class).isProModeOn());
    }

    @Test
    public void subscriptionOpensFromTheDrawerAndTheWidgetActionAndABuyLeavesTheAppUnpaid() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        int memoryKeysShown = memoryKeys(activity).getVisibility();
        DrawerActionsTest.openDrawer(activity);
        activity.subscriptionItem.performClick();
        ShadowActivity.IntentForResult fromDrawer = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SubscriptionActivity.class.getName(), fromDrawer.intent.getComponent().getClassName());
        // The drawer's subscription item starts the subscription screen for a result, with this
        // request code.
        assertEquals(3596, fromDrawer.requestCode);

        // The widget's action, delivered as a new intent, starts the same screen.
        activity.onNewIntent(new Intent("action.start_subscription"));
        ShadowActivity.IntentForResult fromWidget = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SubscriptionActivity.class.getName(), fromWidget.intent.getComponent().getClassName());

        SubscriptionActivity offer = Robolectric.buildActivity(SubscriptionActivity.class, fromWidget.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the app's plans: its two subscriptions and the one-time upgrade, no price known
        assertEquals(Arrays.asList("pro_monthly", "pro_annual", "upgrade"), skus(offer));
        offer.findViewById(com.zenrolio.foundation.android.userinteraction.subscription.R.id.first).performClick();
        // The first plan is selected before the buy.
        offer.findViewById(com.zenrolio.foundation.android.userinteraction.subscription.R.id.purchase_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The failed buy counts one retry and leaves the offer open.
        assertEquals(1, offer.getRetryCount());
        assertFalse(offer.isFinishing());
        // The result is sent back against the widget's request, the one the offer was built from.
        finishInto(activity, fromWidget, offer);

        assertFalse(activity.isFinishing());
        // After the failed buy the app is still unlicensed.
        assertFalse(activity.ratingPrompt.isLicensed());
        assertEquals(memoryKeysShown, memoryKeys(activity).getVisibility());
        assertFalse(activity.application.container.resolve(ProModeSettings.class).isProModeOn());
    }

    @Test
    public void anUpgradeThatATestStoreSellsRelaunchesTheMainScreenWithTheMemoryButtons() throws Exception {
        // The selling store must be installed before launch.
        sellTheAppsProducts(new PurchaseManagerTest.PaidTestStore());
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        ShadowActivity.IntentForResult request = DrawerActionsTest.clickDrawerItem(activity, a -> a.drawerText4);
        PurchaseActivity offer = Robolectric.buildActivity(PurchaseActivity.class, request.intent).setup().get();
        offer.findViewById(R.id.purchaseButton).performClick();
        // The sale finishes the purchase screen at once, without an idle.
        assertTrue(offer.isFinishing());
        finishInto(activity, request, offer);

        // A sale makes the main activity finish and start a fresh copy of itself.
        assertTrue(activity.isFinishing());
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getClass().getName(), relaunch.getComponent().getClassName());
        // The relaunched activity is built from that intent, and after an idle its memory keys are
        // visible.
        CalculatorMainActivity relaunched = (CalculatorMainActivity) Robolectric.buildActivity(activity.getClass(), relaunch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, memoryKeys(relaunched).getVisibility());
    }

    @Test
    public void aSubscriptionThatATestStoreSellsRelaunchesTheMainScreenWithMemoryButtonsAndProMode() throws Exception {
        sellTheAppsProducts(new SubscriptionTest.SellingTestStore());
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        assertFalse(activity.application.container.resolve(ProModeSettings.class).isProModeOn());
        DrawerActionsTest.openDrawer(activity);
        activity.subscriptionItem.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        SubscriptionActivity offer = Robolectric.buildActivity(SubscriptionActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        offer.findViewById(com.zenrolio.foundation.android.userinteraction.subscription.R.id.purchase_button).performClick();
        assertTrue(offer.isFinishing());
        finishInto(activity, request, offer);

        assertTrue(activity.isFinishing());
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        // As with the upgrade, the relaunched activity is built from the started intent.
        CalculatorMainActivity relaunched = (CalculatorMainActivity) Robolectric.buildActivity(activity.getClass(), relaunch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, memoryKeys(relaunched).getVisibility());
        // A subscription also turns pro mode on in the relaunched app.
        assertTrue(relaunched.application.container.resolve(ProModeSettings.class).isProModeOn());
        // The relaunched activity's first start is the congratulations screen.
        assertEquals(CongratulationsActivity.class.getName(), shadowOf(relaunched).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSubscriberGetsNoOfferAndTheDrawerOffersProModeAndOpensTheCamera() throws Exception {
        // the store reports the app's annual subscription owned
        PurchaseManager.instance.entitlements.onProductPurchased(PurchaseManager.instance.getSubscriptions().get(1));
        // The camera permission is granted up front because the drawer item is expected to start
        // the camera activity directly.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The startup dialogs are run by hand, and a subscriber gets nothing started.
        activity.showStartupDialogs();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The request this returns is not needed; the camera's intent is read below with
        // getNextStartedActivity.
        DrawerActionsTest.clickDrawerItem(activity, a -> a.drawerText2);
        assertEquals(View.VISIBLE, activity.drawerSwitch.getVisibility());
        // For a subscriber the drawer shows the pro-mode switch and hides the subscription item.
        assertEquals(View.GONE, activity.subscriptionItem.getVisibility());
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // The started class is loaded by name, and any subclass of BaseCameraActivity is accepted.
        assertTrue(BaseCameraActivity.class.isAssignableFrom(Class.forName(camera.getComponent().getClassName())));
    }

    /** The drawer's "Pro: 30% off" item is padded and centred as the other items. */
    @Test
    public void theDrawersSubscriptionItemIsPaddedAsTheOtherItems() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        DrawerActionsTest.openDrawer(activity);
        assertTrue(activity.subscriptionItem.isShown());
        assertEquals(activity.drawerText1.getPaddingStart(), activity.subscriptionItem.getPaddingStart());
        // The item's start padding and gravity must match the drawer's first item.
        assertEquals(activity.drawerText1.getGravity(), activity.subscriptionItem.getGravity());
    }

    private static List<String> skus(SubscriptionActivity offer) {
        List<String> skus = new ArrayList<>();
        // The SKUs are listed in the order the offer presents its plans.
        for (ProductOffering offering : offer.getProductOfferings()) {
            skus.add(offering.product.getSku());
        }
        return skus;
    }
}
