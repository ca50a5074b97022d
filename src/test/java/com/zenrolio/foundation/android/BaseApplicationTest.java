/*
 * Runs BaseApplication through TestApplication, a subclass with an empty purchase configuration
 * and no analytics modules, which BaseActivityTest and StartGuardTest also use as their
 * application. The first test drains the main looper and then checks start-up: the instance is
 * registered, the uncaught exception handler is installed, analytics is a CompositeAnalytics, and
 * one PurchaseManager is created and kept by a second onCreate. The second test builds another
 * StartupController over the same storage. onTerminate clears the purchase and preference statics
 * so each test starts from scratch.
 */
package com.zenrolio.foundation.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.CompositeAnalytics;
import unnamed.PurchaseConfiguration;
import unnamed.PurchaseManager;
import unnamed.StartupController;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.TestApplication.class)
public class BaseApplicationTest {
    public static class TestApplication extends BaseApplication {
        @Override
        public PurchaseConfiguration createConfiguration() {
            // No products of either list and a null third argument, so no purchase can match
            // anything.
            return new PurchaseConfiguration(new ArrayList<>(), new ArrayList<>(), null);
        }

        @Override
        public List<Analytics> createModules() {
            return new ArrayList<>();
        }

        /** Robolectric ends each test's app here: the next test's app gets its own store and preferences. */
        @Override
        public void onTerminate() {
            PurchaseManager.instance = null;
            unnamed.PreferenceStore3.sharedPreferences = null;
            super.onTerminate();
        }
    }

    @Test
    public void startInstallsTheCrashHandlerAnalyticsAndOnePurchaseManager() {
        TestApplication app = (TestApplication) RuntimeEnvironment.getApplication();

        // Idling runs the work that onCreate posted to the main looper, so the checks below see
        // its results.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(app, BaseApplication.getInstance());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ZenrolioExceptionHandler.UncaughtHandler);
        assertTrue(Analytics.instance instanceof CompositeAnalytics);
        PurchaseManager manager = PurchaseManager.instance;
        assertNotNull(manager);
        // A second start keeps the first purchase manager.
        app.onCreate();
        assertSame(manager, PurchaseManager.instance);
        // Nothing is bought without a purchase.
        assertFalse(manager.isPurchased(new Product.Purchase("remove_ads")));
    }

    @Test
    public void sessionsAreCountedAcrossStarts() {
        TestApplication app = (TestApplication) RuntimeEnvironment.getApplication();
        StartupController first = app.startupController;

        // The asserts expect a controller built later over the same storage to count one more
        // session than the application's own, and to be disabled, while the first stays enabled.
        StartupController second = new StartupController(BaseApplication.getStorage(), new StartupController.Defaults());

        assertEquals(first.getSessionCount() + 1, second.getSessionCount());
        assertTrue(first.isEnabled());
        assertFalse(second.isEnabled());
    }
}
