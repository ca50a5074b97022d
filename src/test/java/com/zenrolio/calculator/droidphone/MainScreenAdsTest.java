package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.InterstitialAdsManager;
import unnamed.InterstitialMediator;
import unnamed.InterstitialMediatorTest;
import unnamed.PreferenceStore3;
import unnamed.ProFeatureFlag;
import unnamed.ProModeSettings;
import unnamed.PurchaseManager;

/**
 * The free app's ads on its main screen, from the app's start: the banner strip above the
 * calculator, and the interstitial after leaving Settings, at most one a minute.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenAdsTest {
    @Before
    public void unpaidAndNoInterstitialsYet() {
        // the store manager is process-wide: the app's own (nothing owned), not one a test left
        PurchaseManager.instance = new PurchaseManager(new ArrayList<>(), new ArrayList<>(), null, null);
        InterstitialAdsManager.instance = null;
        ShadowDialog.reset();
    }

    @After
    public void leaveNoStoreManager() {
        PurchaseManager.instance = null;
        BaseApplication.storage = null;
        PreferenceStore3.sharedPreferences = null;
    }

    /** Opens Settings from the drawer and comes back from it with OK. */
    static void leaveSettings(CalculatorMainActivity activity) {
        ShadowActivity.IntentForResult settings = DrawerActionsTest.clickDrawerItem(activity, a -> a.drawerText1);
        // the usage survey may have opened first
        while (settings.requestCode != 3416) {
            settings = shadowOf(activity).getNextStartedActivityForResult();
        }
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void theBannerSlotAboveTheCalculatorShowsTheStandInAd() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        BannerAdContainer banner = (BannerAdContainer) activity.screen.viewSource.bannerSlot.getChildAt(0);
        assertTrue(banner.isShown());
        // the ad took the place of the app's own card (the Photocalc offer) once it loaded
        assertTrue(banner.currentAd.getView() instanceof AdView);
        assertNull(banner.findViewById(R.id.in_house_install_button));
        assertEquals(banner.getBottom(), ((View) activity.screen.contentHolder.view).getTop());
    }

    /** On a screen of density 2 the banner is as wide as its slot, and the slot as high as the banner and its separator. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void onADenseScreenTheBannerFitsItsSlot() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        BannerAdContainer banner = (BannerAdContainer) activity.screen.viewSource.bannerSlot.getChildAt(0);
        View ad = ((AdView) banner.currentAd.getView()).getChildAt(0);
        assertEquals(banner.getWidth(), ad.getLayoutParams().width);
        // the separator is 2 dp
        assertEquals(banner.getHeight(), ad.getLayoutParams().height + 2 * 2);
    }

    /** Started in a dark theme, the Photocalc card (no ad loaded) is dark with light text. */
    @Test
    public void inADarkThemeThePhotocalcCardIsDark() throws Exception {
        ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container.resolve(ProFeatureFlag.class).selectTheme("material_dark");
        BannerAdContainer.enabled = false;
        try {
            CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
            ViewGroup card = (ViewGroup) activity.screen.viewSource.bannerSlot.findViewById(R.id.in_house_install_button).getParent();
            float page = Color.luminance(((ColorDrawable) card.getBackground()).getColor());
            assertTrue(page < 0.2f && Color.luminance(((TextView) card.getChildAt(0)).getCurrentTextColor()) > 0.5f);
        } finally {
            BannerAdContainer.enabled = true;
        }
    }

    /** A banner taken off the screen and put back before its ad was made still replaces the Photocalc card once the ad loads. */
    @Test
    public void aBannerReattachedBeforeItsAdStillReplacesTheCard() throws Exception {
        BannerAdContainer.enabled = false;
        BannerAdContainer banner;
        try {
            CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
            ViewGroup slot = activity.screen.viewSource.bannerSlot;
            banner = (BannerAdContainer) slot.getChildAt(0);
            slot.removeView(banner);
            slot.addView(banner);
        } finally {
            BannerAdContainer.enabled = true;
        }
        banner.onSizeReady();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner.currentAd.getView() instanceof AdView);
        assertNull(banner.findViewById(R.id.in_house_install_button));
    }

    @Test
    public void thePausedScreensBannerLoadsNoNewAdUntilItResumes() {
        ActivityController<FreeFractionMainActivity> screen = Robolectric.buildActivity(FreeFractionMainActivity.class).setup();
        BannerAdContainer banner = (BannerAdContainer) screen.get().screen.viewSource.bannerSlot.getChildAt(0);
        View ad = ((AdView) banner.currentAd.getView()).getChildAt(0);

        screen.pause();
        // the 15 s refresh falls due while paused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertSame(ad, ((AdView) banner.currentAd.getView()).getChildAt(0));

        screen.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(ad, ((AdView) banner.currentAd.getView()).getChildAt(0));
    }

    @Test
    public void leavingSettingsShowsAnInterstitialButNotASecondOneWithinAMinute() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        leaveSettings(activity);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();

        // a new ad has loaded 10 s later, but the 60 s cap holds it back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(((InterstitialMediator) activity.screen.actionDispatcher).isReady("Internal"));
        ShadowDialog.reset();
        leaveSettings(activity);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPaidAppShowsNoBannerAndNoInterstitial() throws Exception {
        // the store stand-in sells one product, and the test buys it
        PurchaseManager.instance = new PurchaseManager(Collections.singletonList(InterstitialMediatorTest.REMOVE_ADS), new ArrayList<>(), null, null);
        PurchaseManager.instance.entitlements.onProductPurchased(InterstitialMediatorTest.REMOVE_ADS);
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        assertEquals(0, activity.screen.viewSource.bannerSlot.getChildCount());

        leaveSettings(activity);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPaidAppWithProModeOnStillOpensSettingsFromTheDrawer() throws Exception {
        PurchaseManager.instance = new PurchaseManager(Collections.singletonList(InterstitialMediatorTest.REMOVE_ADS), new ArrayList<>(), null, null);
        PurchaseManager.instance.entitlements.onProductPurchased(InterstitialMediatorTest.REMOVE_ADS);
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        activity.application.container.resolve(ProModeSettings.class).toggleProMode();
        // the drawer shows the pro-mode switch on, and its Settings item still opens Settings
        leaveSettings(activity);
        assertTrue(activity.drawerSwitch.toggle.isChecked());
    }
}
