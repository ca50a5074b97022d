/*
 * Robolectric tests for the debug menu screen. They build DebugMenuActivity and read the
 * preference screen of the fragment in fragment_container. One test checks that a Logging category
 * exists and that the startup-toast switch turns on the startup-time debug setting. The other
 * checks that the session events entry starts the log viewer, which then shows a line logged
 * during this session. Static storage is dropped after each test.
 */
package com.zenrolio.foundation.android.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.BaseApplicationTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.LogFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.TestApplication.class)
public class DebugMenuTest {
    @After
    public void dropStorage() {
        // Both stores are static; nulling them keeps the next test from seeing settings this one
        // changed, such as the switch turned on.
        BaseApplication.storage = null;
        unnamed.PreferenceStore3.sharedPreferences = null;
    }

    @Test
    public void menuListsCategoriesAndASwitchChangesItsSetting() {
        DebugMenuActivity activity = Robolectric.buildActivity(DebugMenuActivity.class).setup().get();
        // Lets work the activity posted while starting run before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The settings fragment is whatever sits in fragment_container; the cast is needed because
        // the manager returns a plain Fragment.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(com.zenrolio.foundation.android.R.id.fragment_container);
        PreferenceScreen screen = fragment.getPreferenceScreen();
        boolean hasLogging = false;
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            // contentEquals compares the title by its characters, so a title that is a non-String
            // CharSequence still matches.
            if ("Logging".contentEquals(screen.getPreference(i).getTitle())) {
                hasLogging = true;
            }
        }
        assertTrue(hasLogging);

        SwitchPreferenceCompat startupToast = screen.findPreference("PREF_DEBUG_MENU_STARTUP_TOAST");
        assertNotNull(startupToast);
        // Off before the click, so the true read after it can only come from the click.
        assertFalse(DebugSettings.getShowStartupTime());
        startupToast.performClick();
        assertTrue(DebugSettings.getShowStartupTime());
    }

    @Test
    public void sessionEventsEntryOpensTheLogViewerWithTheSessionLines() {
        DebugMenuActivity activity = Robolectric.buildActivity(DebugMenuActivity.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(com.zenrolio.foundation.android.R.id.fragment_container);
        // The tap that clicks the entry lets the start through the start guard.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The entry sits inside a category, so each top-level category's children are searched;
        // entries placed directly on the screen are not.
        for (int i = 0; i < fragment.getPreferenceScreen().getPreferenceCount(); i++) {
            if (fragment.getPreferenceScreen().getPreference(i) instanceof PreferenceCategory) {
                PreferenceCategory category = (PreferenceCategory) fragment.getPreferenceScreen().getPreference(i);
                for (int j = 0; j < category.getPreferenceCount(); j++) {
                    if ("Show session events".contentEquals(category.getPreference(j).getTitle())) {
                        category.getPreference(j).performClick();
                    }
                }
            }
        }
        // Robolectric records started intents instead of launching them; the next one must be the
        // log viewer.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogViewerActivity.class.getName(), started.getComponent().getClassName());

        // Logged after the menu opened but before the viewer is built, so the line can only show
        // if the viewer reads the log when it starts.
        LogFactory.getLogger("DebugMenuTest").info("a line of this session");
        // Built from the recorded intent so the viewer gets the extras the menu put in.
        LogViewerActivity viewer = Robolectric.buildActivity(LogViewerActivity.class, started).setup().get();
        ViewGroup content = viewer.findViewById(android.R.id.content);
        // Walks content → ScrollView → TextView; a different viewer layout makes these casts fail.
        TextView text = (TextView) ((ScrollView) content.getChildAt(0)).getChildAt(0);
        assertTrue(text.getText().toString().contains("a line of this session"));
    }
}
