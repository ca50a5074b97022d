package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.zenrolio.calculator.droidphone.start.Start;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdsStartup;
import unnamed.Analytics;
import unnamed.Event2;

/** From the app's start: the consent flow ends and the ad providers start. */
@RunWith(RobolectricTestRunner.class)
public class AdsStartTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void newProcess() {
        AdsStartup.started = false;
        Analytics.instance = new Analytics() {
            @Override
            public void logEvent(Event2 event) {
                events.add(event.getName());
            }

            @Override
            public void log(String message) {
            }

            @Override
            public void setUserProperty(String name, String value) {
            }
        };
        // What the platform does before the first activity (Robolectric does not): androidx.startup's
        // provider runs the initializers the manifest names.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenrolio.calculator.droidphone.androidx-startup");
    }

    @Test
    public void theConsentFlowStartsTheAdProviders() throws Exception {
        Start.launch();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(events.contains("GoogleConsentStatusUpdate"));
        assertTrue(events.toString(), events.indexOf("AdMobAdsInitialize") < events.indexOf("AdsInitialize"));
        assertTrue(events.contains("AdMobAdsInitialize"));
    }
}
