/*
 * Robolectric tests that start the application as the manifest declares and check what it sets up.
 * The first test reads services from the app's registry and checks the theme, the settings
 * entries, the number format and the memory buttons. The second test launches Start. The third
 * test swaps Analytics for a recorder and checks the AppExit event sent when the main screen
 * pauses.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.advertising.crosspromo.CrossPromoAdProvider;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.crosspromotion.CrossPromoApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Analytics;
import unnamed.ComponentLookup;
import unnamed.DiscountService;
import unnamed.Event2;
import unnamed.KeyValue;
import unnamed.KeepScreenOnFeature;
import unnamed.LocalizedNumberFormat;
import unnamed.MemoryButtonsSettings;
import unnamed.NumberFormats;
import unnamed.PreferenceStore2;
import unnamed.ProFeatureFlag;
import unnamed.ServiceLocator;
import unnamed.SessionConfig;
import unnamed.ThemeColors;
import unnamed.ThemeStore;

/** The app starts the way the manifest says, with its container filled. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartsWithItsServicesRegistered() throws Exception {
        FreeFractionApplication app = (FreeFractionApplication) RuntimeEnvironment.getApplication();
        // Robolectric has already created the application from the manifest, so the base
        // application's singleton must be that same object.
        assertSame(app, BaseApplication.getInstance());
        ComponentLookup services = app.serviceRegistry;

        String theme = services.resolve(ProFeatureFlag.class).getCurrentThemeName();
        assertNotNull(theme);
        // Two resolves give the same ThemeStore, so it is registered as shared rather than made
        // anew on each request.
        assertSame(services.resolve(ThemeStore.class), services.resolve(ThemeStore.class));
        assertNotNull(services.resolve(KeepScreenOnFeature.class));
        // configureServices made the global locator over the registered preferences.
        assertTrue(ServiceLocator.getInstance().preferences instanceof PreferenceStore2);
        // After start, this app's own entry is among the cross-promotion exclusions.
        assertTrue(CrossPromoAdProvider.excludedApps.contains(CrossPromoApp.FRACTION));
        // The app-open entries: five switches, then theme, brand and device.
        KeyValue<?>[] entries = app.getSettingsEntries();
        assertEquals(8, entries.length);
        // The switches fill indexes 0 to 4, so index 5 is the theme, followed by brand at 6 and
        // device at 7, for 8 entries. The theme there must match the name the pro flag reports.
        assertEquals(theme, entries[5].value);

        // The number format the entry reads is the device locale's, set at start.
        assertTrue(NumberFormats.current() instanceof LocalizedNumberFormat);
        // Memory buttons read ownership app-wide through the billing stand-in, which holds no purchase.
        assertFalse(services.resolve(DiscountService.class).isPurchased());
        MemoryButtonsSettings memoryButtons = services.resolve(MemoryButtonsSettings.class);
        memoryButtons.persist();
        // The buttons report enabled after persist, even though the check above found no purchase.
        assertTrue(memoryButtons.isEnabled());

        // The main screen's colours are the current theme's.
        assertNotEquals(0, services.resolve(SessionConfig.class).getColor(ThemeColors.MENU_BACKGROUND));
    }

    @Test
    public void launcherGetsItsServicesFromTheContainer() throws Exception {
        // Passes when Start.launch returns non-null, meaning the launcher could resolve its
        // services from the container.
        assertNotNull(Start.launch());
    }

    @Test
    public void leavingTheMainScreenReportsAppExitWithTheSettings() {
        List<Event2> sent = new ArrayList<>();
        // Replacing the static instance records each logged event. The log and setUserProperty
        // overrides do nothing, so only logEvent records.
        Analytics.instance = new Analytics() {
            @Override
            public void logEvent(Event2 event) {
                sent.add(event);
            }

            @Override
            public void log(String message) {
            }

            @Override
            public void setUserProperty(String name, String value) {
            }
        };
        // setup takes the activity through create, start and resume; the pause that follows is
        // what sends AppExit.
        Robolectric.buildActivity(FreeFractionMainActivity.class).setup().pause();
        // orElseThrow fails the test with an AssertionError when no AppExit was sent.
        Event2 exit = sent.stream().filter(event -> event.getName().equals("AppExit")).findFirst().orElseThrow(AssertionError::new);
        // Eight parameters, the same count as the settings entries checked in the first test.
        assertEquals(8, exit.getParameters().size());
    }
}
