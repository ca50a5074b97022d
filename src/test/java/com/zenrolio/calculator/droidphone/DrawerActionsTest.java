package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.GravityCompat;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseManagerTest;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;
import com.zenrolio.foundation.crosspromotion.CrossPromoApp;

import java.time.Duration;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AndroidViewWrapper;
import unnamed.KeepScreenOnFeature;
import unnamed.MemoryKeysComponent;
import unnamed.PreferenceStore3;
import unnamed.PurchaseManager;
import unnamed.SettingsActivity;

import androidx.preference.SwitchPreferenceCompat;

import org.robolectric.Robolectric;

/**
 * The drawer's Themes item opens the themes screen
 * for its result, and a Settings result with a changed keep-screen-on flag reaches the window; memory
 * buttons switched in Settings (once the upgrade is bought) show or hide the memory keys row on return.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerActionsTest {
    @After
    public void newStoreForTheNextApp() {
        PurchaseManager.instance = null;
        // the memory buttons the upgrade's test turned on stay in this app's preferences
        BaseApplication.storage = null;
        PreferenceStore3.sharedPreferences = null;
    }

    /**
     * Opens the drawer (which wires its items), clicks the item and lets the drawer close, which
     * runs the deferred click.
     */
    static ShadowActivity.IntentForResult clickDrawerItem(CalculatorMainActivity activity, Function<CalculatorMainActivity, View> itemOf) {
        openDrawer(activity);
        View item = itemOf.apply(activity);
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Past the start's offers, opens the drawer, which wires its items. */
    public static void openDrawer(CalculatorMainActivity activity) {
        pastTheStartOffers(activity);
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the start open its offers (the onboarding offer, or on later starts the deferred one) and forgets them. */
    public static void pastTheStartOffers(CalculatorMainActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        activity.showStartupDialogs();
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void themesItemOpensThemesForResult() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        ShadowActivity.IntentForResult started = clickDrawerItem(activity, a -> a.drawerText3);
        assertEquals(ThemesActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3414, started.requestCode);
        assertTrue(started.intent.hasExtra("EXTRA_INPUT"));
        assertTrue(activity.themeChangePending);
    }

    @Test
    public void sudokuItemOpensItsStorePage() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        ShadowActivity.IntentForResult started = clickDrawerItem(activity, a -> a.drawerText8);
        assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
        assertEquals("market://details?id=" + CrossPromoApp.SUDOKU.packageName, started.intent.getDataString());
    }

    @Test
    public void settingsResultAppliesKeepScreenOn() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        ShadowActivity.IntentForResult started = clickDrawerItem(activity, a -> a.drawerText1);
        assertEquals(3416, started.requestCode);

        CalculatorApplicationDelegateBase app = (CalculatorApplicationDelegateBase) BaseApplication.getInstance();
        app.container.resolve(KeepScreenOnFeature.class).setKeepScreenOn(true);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_KEEP_SCREEN_ON_CHANGED", true));
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void memoryButtonsSwitchedInSettingsShowOnReturn() throws Exception {
        // The upgrade is bought from a store that sells (test code), which unlocks the switch.
        PurchaseFromDrawerTest.sellTheAppsProducts(new PurchaseManagerTest.PaidTestStore());
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        PurchaseManager.instance.launchPurchase(activity, PurchaseManager.instance.getProducts().get(0), "UPGRADE_PLACEMENT");
        View memoryKeys = ((AndroidViewWrapper) activity.screen.getComponent(MemoryKeysComponent.class).getLayout().getView()).view;
        boolean shown = memoryKeys.getVisibility() == View.VISIBLE;
        ShadowActivity.IntentForResult started = clickDrawerItem(activity, a -> a.drawerText1);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started.intent).setup().get();
        SettingsActivity.SettingsPreferenceFragment fragment = (SettingsActivity.SettingsPreferenceFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        ((SwitchPreferenceCompat) fragment.findPreference("memory_buttons_key")).performClick();
        settings.finish();
        shadowOf(activity).receiveResult(started.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(shown ? View.GONE : View.VISIBLE, memoryKeys.getVisibility());
    }
}
