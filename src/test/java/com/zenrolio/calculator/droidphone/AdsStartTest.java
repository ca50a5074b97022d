package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManager;
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManagerTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConsentManagerTest;
import unnamed.AdsStartup;
import unnamed.InterstitialAdsManager;
import unnamed.PurchaseManager;

/** From the app's start: the consent flow ends, the ad providers start and the app-open ads are set up. */
@RunWith(RobolectricTestRunner.class)
public class AdsStartTest {
    private final List<String> events = new ArrayList<>();
    private ActivityController<FreeFractionMainActivity> main;

    @Before
    public void newProcess() throws ReflectiveOperationException {
        // A new process: nothing started yet, and the billing stand-in holds no purchase.
        AdsStartup.started = false;
        AppOpenAdManagerTest.newProcess();
        PurchaseManager.instance = new PurchaseManager(new ArrayList<>(), new ArrayList<>(), null, null);
        ShadowDialog.reset();
        ConsentManagerTest.recordEvents(events);
        // What the platform does before the first activity (Robolectric does not): androidx.startup's
        // provider runs the initializers the manifest names.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenrolio.calculator.droidphone.androidx-startup");
    }

    private void start() {
        main = Robolectric.buildActivity(FreeFractionMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves the app and comes back: the main screen stops, starts again and the process starts. */
    private void returnToApp() {
        ShadowDialog.reset();
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.restart().start();
        AppOpenAdManager.lifecycleObserver.onStart(ProcessLifecycleOwner.get());
        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void newStoreForTheNextApp() {
        PurchaseManager.instance = null;
    }

    @Test
    public void theConsentFlowStartsTheAdProvidersAndReturningShowsTheAppOpenAd() {
        start();
        assertTrue(events.contains("GoogleConsentStatusUpdate"));
        assertTrue(events.contains("AdMobAdsInitialize"));
        assertTrue(events.indexOf("AdMobAdsInitialize") < events.indexOf("AdsInitialize"));
        assertTrue(events.contains("AppOpenAdsLoad"));

        returnToApp();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(events.contains("AppOpenAdsDisplay"));
    }

    @Test
    public void aPaidUserGetsNoAppOpenAd() {
        Product removeAds = new Product.Purchase("remove_ads");
        PurchaseManager.instance = new PurchaseManager(Collections.singletonList(removeAds), new ArrayList<>(), null, null);
        PurchaseManager.instance.entitlements.onProductPurchased(removeAds);
        start();
        assertTrue(events.contains("AdsInitialize"));

        returnToApp();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(!events.contains("AppOpenAdsRequest") && !events.contains("AppOpenAdsDisplay"));
    }

    /** Home and back while the interstitial after Settings shows: the app-open ad does not open over it. */
    @Test
    public void returningToTheInterstitialOpensNoAppOpenAdOverIt() {
        InterstitialAdsManager.instance = null;
        start();
        MainScreenAdsTest.leaveSettings(main.get());
        Dialog interstitial = ShadowDialog.getLatestDialog();
        returnToApp();
        assertTrue(interstitial.isShowing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
