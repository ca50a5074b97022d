/*
 * Checks pro mode for a user who owns the one-time upgrade. launchAsOwner sets up a purchase
 * manager whose paid test store holds the upgrade as purchased, turns the subscription flag off,
 * and then launches the app. The tests open the drawer, click its switch, and read the pro-mode
 * setting, the badge image, and the pro key row. press clicks keys and returns the current operand
 * as text, so each key sequence is checked against an expected display value.
 * proModeOnWithTaxRate10 turns pro mode on and fixes the rate at 10%. The @After hook resets the
 * static purchase manager, flag and stores so that none of them leaks into the next test.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.preference.Preference;

import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseManagerTest;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AbstractImageLayout;
import unnamed.AndroidViewWrapper;
import unnamed.PreferenceStore3;
import unnamed.ProModeSettings;
import unnamed.DecimalNumber;
import unnamed.EditTextDialogFragment;
import unnamed.ProButtonsLayout;
import unnamed.ProButtonsWideLayout;
import unnamed.PurchaseManager;
import unnamed.SceneItem;
import unnamed.SettingsActivityTest;
import unnamed.SubscriptionFlags;
import unnamed.TaxSettings;
import unnamed.ThemeManager;
import unnamed.WholeNumberKeypad;

/**
 * The drawer's pro-mode switch for a user who owns the upgrade: a click turns pro mode over and the
 * precision badge in the display's status line follows it, in either layout.
 */
@RunWith(RobolectricTestRunner.class)
public class ProModeSwitchTest {
    @After
    public void newStoreForTheNextApp() {
        // Puts back the two values launchAsOwner changes: no purchase manager, and subscriptions
        // enabled.
        PurchaseManager.instance = null;
        SubscriptionFlags.subscriptionEnabled = true;
        // Pro mode turned on stays in the app's preferences.
        BaseApplication.storage = null;
        // Clearing both store references drops the pro-mode choice saved by this test.
        PreferenceStore3.sharedPreferences = null;
    }

    // The user owns the upgrade (no ads, so pro mode is available). The drawer shows the switch
    // while no subscriptions are sold, or to the pro version (no product slot of this app).
    static CalculatorMainActivity launchAsOwner() throws Exception {
        // The manager gets one product (the upgrade) and no subscriptions. Its purchase is
        // recorded before Start.launch, so the screen that the launch builds sees an owner.
        Product upgrade = new Product.Purchase("upgrade");
        PurchaseManager.instance = new PurchaseManager(Arrays.asList(upgrade), new ArrayList<>(), null, new PurchaseManagerTest.PaidTestStore());
        PurchaseManager.instance.entitlements.onProductPurchased(upgrade);
        SubscriptionFlags.subscriptionEnabled = false;
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        return activity;
    }

    @Test
    public void theSwitchTurnsProModeOverAndTheBadgeFollows() throws Exception {
        CalculatorMainActivity activity = launchAsOwner();
        // The setting is read from the app's container, which is the same place the tax settings
        // come from below.
        ProModeSettings settings = activity.application.container.resolve(ProModeSettings.class);
        AbstractImageLayout badge = activity.screen.getComponent(AbstractImageLayout.class);
        View badgeView = ((AndroidViewWrapper) badge.view).view;
        // The badge's context is cast to ThemeManager so its image id can be looked up by name.
        ThemeManager theme = (ThemeManager) badge.context;
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.drawerSwitch.getVisibility());
        assertFalse(settings.isProModeOn());
        // Before any click, pro mode is off and the badge shows the "default" image.
        assertEquals("default", theme.images.get(badge.image).name);

        activity.drawerSwitch.performClick();
        // The idle lets the switch's posted work run before the setting, the toggle and the badge
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isProModeOn());
        assertTrue(activity.drawerSwitch.getToggle().isChecked());
        // With pro mode on, the badge image becomes "precision_2".
        assertEquals("precision_2", theme.images.get(badge.image).name);
        // No result is showing, so the badge stays hidden in either mode.
        assertEquals(View.INVISIBLE, badgeView.getVisibility());

        activity.drawerSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.isProModeOn());
        // A second click reverts both the setting and the badge image.
        assertEquals("default", theme.images.get(badge.image).name);
    }

    /** Pro mode shows the pro keys: GT, RATE (the tax rate of the settings), TAX- and TAX+. */
    @Test
    public void proModeShowsTheProKeysThatRunWithTheSettingsTaxRate() throws Exception {
        CalculatorMainActivity activity = launchAsOwner();
        ProButtonsLayout pro = activity.screen.getComponent(ProButtonsLayout.class);
        View row = proModeOnWithTaxRate10(activity, pro);
        WholeNumberKeypad whole = activity.screen.getComponent(WholeNumberKeypad.class);
        // The pro row's buttons are taken by index: 0 GT, 1 RATE, 2 TAX-, 3 TAX+.
        SceneItem gt = pro.buttons.get(0).getLayout(), rate = pro.buttons.get(1).getLayout(), taxMinus = pro.buttons.get(2).getLayout(), taxPlus = pro.buttons.get(3).getLayout();
        // RATE, then 200, then TAX+ at 10% gives 200 + 20 = 220.
        assertEquals("220", press(activity, rate, whole.digitKey(2), whole.digitKey(0), whole.digitKey(0), taxPlus));
        // 50 TAX+ gives 50 + 5 = 55.
        assertEquals("55", press(activity, whole.digitKey(5), whole.digitKey(0), taxPlus));
        // GT sums the totals kept so far: both TAX+ totals.
        assertEquals("275", press(activity, gt));
        // TAX- on 275 gives 250, which is 275 / 1.1: the tax is taken out of a tax-inclusive
        // total, not 275 - 27.5 = 247.5.
        assertEquals("250", press(activity, taxMinus));

        activity.drawerSwitch.performClick();
        // The drawer is still open from the helper, so this click turns pro mode off, and the row
        // is hidden without an idle.
        assertFalse(row.isShown());
    }

    /** The paying user types 7.5 in Settings' tax-rate dialog: the row shows it and TAX+ adds it. */
    @Test
    public void taxRateTypedInSettingsIsShownAndUsedByTaxPlus() throws Exception {
        CalculatorMainActivity activity = launchAsOwner();
        SettingsFromDrawerTest.inSettings(activity, fragment -> {
            // The tax-rate row is found by its localized title inside the settings fragment that
            // inSettings hands over.
            Preference row = SettingsActivityTest.row(fragment.getPreferenceScreen(), fragment.getString(R.string.preferences_title_tax_rate));
            row.performClick();
            // The idle lets the dialog fragment's transaction complete so the lookup by the
            // preference library's dialog tag finds it.
            shadowOf(Looper.getMainLooper()).idle();
            EditTextDialogFragment dialog = (EditTextDialogFragment) fragment.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
            dialog.editText.setText("7.5");
            ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // After the positive button and an idle, the row's summary shows the stored rate with
            // a percent sign.
            assertEquals("7.5%", String.valueOf(row.getSummary()));
        });
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen has closed, so the drawer is opened again before the switch turns
        // pro mode on.
        activity.drawerSwitch.performClick();
        WholeNumberKeypad whole = activity.screen.getComponent(WholeNumberKeypad.class);
        // 40 TAX+ at the 7.5% typed in Settings gives 40 + 3 = 43. Index 3 is TAX+.
        assertEquals("43", press(activity, whole.digitKey(4), whole.digitKey(0), activity.screen.getComponent(ProButtonsLayout.class).buttons.get(3).getLayout()));
    }

    /** In landscape the pro keys are the wide row at the display's top left. */
    @Test
    @Config(qualifiers = "land")
    public void inLandscapeProModeShowsTheWideProRow() throws Exception {
        CalculatorMainActivity activity = launchAsOwner();
        // In landscape the component is the wide row, cast to the base type so the same helper and
        // button indices apply.
        ProButtonsLayout pro = (ProButtonsLayout) activity.screen.getComponent(ProButtonsWideLayout.class);
        proModeOnWithTaxRate10(activity, pro);
        WholeNumberKeypad whole = activity.screen.getComponent(WholeNumberKeypad.class);
        // RATE, 200 and TAX+ at 10% give 220, as in portrait.
        assertEquals("220", press(activity, pro.buttons.get(1).getLayout(), whole.digitKey(2), whole.digitKey(0), whole.digitKey(0), pro.buttons.get(3).getLayout()));
    }

    /** The pro row is hidden until the drawer's switch turns pro mode on; the tax rate is 10%. */
    static View proModeOnWithTaxRate10(CalculatorMainActivity activity, ProButtonsLayout pro) {
        View row = (View) pro.getLayout().getView().getAndroidView();
        // The row must be hidden before pro mode is turned on, or the later isShown check would
        // prove nothing.
        assertFalse(row.isShown());
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        // No idle follows the click: the row must show at once.
        activity.drawerSwitch.performClick();
        assertTrue(row.isShown());
        // The rate is set through TaxSettings after the row shows, so RATE and TAX+ work with 10%.
        activity.application.container.resolve(TaxSettings.class).setTaxRate(new DecimalNumber("10"));
        return row;
    }

    static String press(CalculatorMainActivity activity, SceneItem... keys) {
        for (SceneItem key : keys) {
            // Each key must have a click listener. The idle after each click lets posted work
            // finish before the next key is pressed.
            assertTrue(((View) key.getView().getAndroidView()).performClick());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The result is the current operand's value as text, as the display shows it.
        return activity.screen.screenLayout.viewModel.getCurrentOperand().getValue().toString();
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheSwitchTurnsProModeOnAndTheBadgeFollows() throws Exception {
        CalculatorMainActivity activity = launchAsOwner();
        AbstractImageLayout badge = activity.screen.getComponent(AbstractImageLayout.class);
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        activity.drawerSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.application.container.resolve(ProModeSettings.class).isProModeOn());
        // The landscape layout's badge follows the switch too, showing "precision_2".
        assertEquals("precision_2", ((ThemeManager) badge.context).images.get(badge.image).name);
    }
}
