/*
 * Checks the start guard in LocalizedActivity with Screen, a subclass that only sets an AppCompat
 * theme. The detector's static interaction time and timeout are zeroed. After that, a plain view
 * intent is not started, the same intent with the boolean extra allow_start_activity is started,
 * and after a touch-down event the plain intent is started. The @After clears the static stores
 * between tests.
 */
package com.zenrolio.foundation.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A screen on LocalizedActivity starts a foreign intent only right after user input or when the intent allows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.TestApplication.class)
public class StartGuardTest {
    public static class Screen extends LocalizedActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }
    }

    @After
    public void dropStorage() {
        // The stores are static; the next test's application gets its own.
        BaseApplication.storage = null;
        unnamed.PreferenceStore3.sharedPreferences = null;
    }

    @Test
    public void foreignStartNeedsUserInteraction() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org"));

        // Zeroing both values leaves no recent interaction, so the next start counts as coming
        // without user input.
        UnwantedStartActivityDetector.lastUserInteractionTime = 0;
        UnwantedStartActivityDetector.timeout = 0;
        screen.startActivity(web);
        // getNextStartedActivity returns null when nothing was started. It also removes what it
        // returns, so each later check sees only the start just made.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The copy gets the extra and web stays plain for the last check.
        screen.startActivity(new Intent(web).putExtra("allow_start_activity", true));
        assertEquals(web.getData(), shadowOf(screen).getNextStartedActivity().getData());

        // The down event at (1, 1), sent through the activity, counts as user input, so the plain
        // intent now gets through even though the timeout is still zero.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        screen.startActivity(web);
        assertEquals(web.getData(), shadowOf(screen).getNextStartedActivity().getData());
    }
}
