/*
 * Robolectric tests for the app-open ad flow when the app comes back to the foreground. Before
 * each test the manager's static state is reset by reflection and a fresh store manager is
 * installed whose only in-app product is REMOVE_ADS. Setup then wires an event recorder and a
 * configuration, registers the activity callbacks, loads an ad and starts a host activity.
 * returnToApp feeds a foreground start to the lifecycle observer and returns whatever dialog the
 * main looper then shows. Tests check the result through the recorded event names and the static
 * show counter.
 */
package com.zenrolio.foundation.android.advertising.appopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.zenrolio.foundation.advertising.admob.appopen.AdMobAppOpenAdConfiguration;
import com.zenrolio.foundation.android.BaseApplication;

import java.lang.reflect.Field;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppOpenEventAdapter;
import unnamed.InterstitialMediatorTest;
import unnamed.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = InterstitialMediatorTest.TestApplication.class)
public class AppOpenAdManagerTest {
    /**
     * Adds no members of its own; it pairs a ComponentActivity with the AppOpenAdsHost interface
     * so setup can start one as the foreground activity.
     */
    public static class HostActivity extends ComponentActivity implements AppOpenAdsHost {
    }

    /**
     * Event names reported by the adapter, in arrival order; tests check membership, and
     * paidUserGetsNoAppOpenAd clears it so only later events count.
     */
    private final List<String> events = new ArrayList<>();
    private HostActivity activity;

    /**
     * The manager as a new process has it: the tests share one JVM, so what an earlier test loaded,
     * showed or set up is cleared.
     */
    public static void newProcess() throws ReflectiveOperationException {
        AppOpenAdManager.isInitialized = false;
        // Each listed static field is set to its type's default: false for boolean, 0L for long,
        // null for anything else. A name that no longer exists makes getDeclaredField throw, so
        // setup fails instead of keeping stale state.
        for (String name : new String[] {"isLoadingAd", "isShowingAd", "loadedAd", "currentActivity", "lastShowTime"}) {
            Field field = AppOpenAdManager.class.getDeclaredField(name);
            // setAccessible lifts access checks so the set works whatever the field's visibility;
            // the null receiver passed to set needs the fields to be static.
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? false : field.getType() == long.class ? 0L : null);
        }
    }

    @Before
    public void setUpAppOpenAds() throws ReflectiveOperationException {
        // Reset runs first so the load below starts with no loaded ad and no last show time.
        newProcess();
        // Forgets dialogs from earlier tests so getLatestDialog only sees this test's.
        ShadowDialog.reset();
        PurchaseManager.instance = new PurchaseManager(Collections.singletonList(InterstitialMediatorTest.REMOVE_ADS), new ArrayList<>(), null, null);
        // what the app's start-up does once per process
        AppOpenAdManager.eventAdapter = new AppOpenEventAdapter(events::add);
        AppOpenAdManager.configuration = new AdMobAppOpenAdConfiguration("ca-app-pub-0000000000000000/3333333333", 60, 0);
        // Unregistering first means the shared callbacks object is registered at most once on this
        // application, even if setup runs again.
        BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(AppOpenAdManager.activityCallbacks);
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(AppOpenAdManager.activityCallbacks);
        // The load finishes through main-looper tasks, so the idle below makes the ad ready before
        // any test returns to the app.
        AppOpenAdManager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        // Built after the callbacks are registered so this activity's lifecycle reaches them.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** The store manager is process-wide: the next test's app makes its own. */
    @After
    public void leaveNoStoreManager() {
        PurchaseManager.instance = null;
    }

    /** The app comes back to the foreground: the process lifecycle starts. */
    private Dialog returnToApp() {
        ShadowDialog.reset();
        // The observer is called directly with the activity as owner; any dialog appears only
        // after the looper idles.
        AppOpenAdManager.lifecycleObserver.onStart(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no dialog was shown since the reset above.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void returningShowsTheAdAtMostOncePerMinute() {
        // Compared as a delta because the counter is static and earlier tests may already have
        // raised it.
        int shown = AppOpenAdManager.showCounter.getCount();
        Dialog ad = returnToApp();
        assertNotNull(ad);
        assertTrue(events.contains("AppOpenAdsDisplay"));
        assertEquals(shown + 1, AppOpenAdManager.showCounter.getCount());

        // Closing the ad is what triggers the continue-to-app event checked next.
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains("AppOpenAdsContinueToApp"));

        // a new ad is loaded, but the minute since the last show has not passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(returnToApp());

        // 20 + 41 = 61 seconds have now passed since the show, just past one minute, so this
        // return shows an ad again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertNotNull(returnToApp());
    }

    @Test
    public void paidUserGetsNoAppOpenAd() {
        // Reports the remove-ads purchase through the entitlements listener.
        PurchaseManager.instance.entitlements.onProductPurchased(InterstitialMediatorTest.REMOVE_ADS);
        // Sixty-one seconds of idling lets pending work finish and puts the time limit out of
        // reach, so only the purchase can keep the ad away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Drops events from setup's load so the check below only sees this return.
        events.clear();

        assertNull(returnToApp());
        assertFalse(events.contains("AppOpenAdsDisplay"));
    }
}
