/*
 * Checks BaseActivity with Screen, a subclass that passes a layout id to the constructor and sets
 * an AppCompat theme before super.onCreate. The test registers a lifecycle listener before setup,
 * drives the activity from create to destroy, and checks three things: the events arrive in order,
 * the layout is inflated, and the activity's application is the BaseApplication instance. A second
 * screen then gets restart with new extras while the start detector's static values are zeroed. It
 * must finish and start Screen again carrying those extras.
 */
package com.zenrolio.foundation.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ui.ActivityLifecycleListener;

/** A screen on BaseActivity(layoutId) shows its layout, forwards its lifecycle and relaunches itself past the start guard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.TestApplication.class)
public class BaseActivityTest {
    public static class Screen extends BaseActivity {
        public Screen() {
            super(com.zenrolio.calculator.droidphone.R.layout.send_logs);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate, because the layout from the constructor
            // is inflated there with whatever theme is current.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }
    }

    @After
    public void dropStorage() {
        // Both stores are static. Clearing them makes the next test's application build its own
        // instead of reusing this one's.
        BaseApplication.storage = null;
        unnamed.PreferenceStore3.sharedPreferences = null;
    }

    @Test
    public void lifecycleReachesListenersAndRestartRelaunches() {
        final List<String> events = new ArrayList<>();
        // The controller is not set up yet, so the listener added next is in place before onCreate
        // and also records create.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class, new Intent().putExtra("n", 1));
        Screen screen = controller.get();
        screen.lifecycleListeners.add(new ActivityLifecycleListener() {
            public void onCreate() { events.add("create"); }
            public void onStart() { events.add("start"); }
            public void onResume() { events.add("resume"); }
            public void onNewIntent() { events.add("newIntent"); }
            public void onPause() { events.add("pause"); }
            public void onStop() { events.add("stop"); }
            public void onDestroy() { events.add("destroy"); }
        });
        // setup() covers create, start and resume, and the explicit calls add the rest. No new
        // intent is delivered, so newIntent is not expected.
        controller.setup().pause().stop().destroy();

        assertEquals(List.of("create", "start", "resume", "pause", "stop", "destroy"), events);
        assertNotNull(screen.findViewById(com.zenrolio.calculator.droidphone.R.id.send_logs_button));
        assertSame(BaseApplication.getInstance(), screen.application);

        // A fresh activity is needed because the first one has been destroyed.
        Screen second = Robolectric.buildActivity(Screen.class, new Intent().putExtra("n", 1)).setup().get();
        // With no recent interaction on record, the started intent checked below shows that
        // restart gets past the start guard without a touch.
        UnwantedStartActivityDetector.lastUserInteractionTime = 0;
        UnwantedStartActivityDetector.timeout = 0;
        Bundle extras = new Bundle();
        extras.putInt("n", 2);
        // The extras passed here carry n as 2, replacing the 1 the screen was started with.
        second.restart(extras);

        assertTrue(second.isFinishing());
        Intent relaunch = shadowOf(second).getNextStartedActivity();
        // The default of 0 makes a relaunch without the extra fail this check.
        assertEquals(2, relaunch.getIntExtra("n", 0));
        assertEquals(Screen.class.getName(), relaunch.getComponent().getClassName());
    }
}
