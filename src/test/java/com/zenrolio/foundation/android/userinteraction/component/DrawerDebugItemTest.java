/*
 * Builds a DrawerDebugItem inside a frame in a started activity and checks that it hides while the
 * debug menu is disabled and shows once the setting turns on. Clicking it must then start
 * DebugMenuActivity. The menu is disabled again after the test.
 */
package com.zenrolio.foundation.android.userinteraction.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.debug.DebugMenuActivity;
import com.zenrolio.foundation.android.debug.DebugSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The drawer's debug item shows once the debug menu is enabled and opens the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DrawerDebugItemTest {
    @After
    public void disableMenu() {
        // The setting outlives the test, so it is turned off to keep later tests from starting
        // with the menu on.
        DebugMenu.setEnabled(false);
    }

    @Test
    public void itemAppearsWhenTheMenuIsEnabledAndOpensIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Forced off before the item is built so its first visibility is GONE whatever earlier
        // runs left.
        DebugMenu.setEnabled(false);
        DrawerDebugItem item = new DrawerDebugItem(activity);
        FrameLayout drawer = new FrameLayout(activity);
        activity.setContentView(drawer);
        drawer.addView(item);
        assertEquals(View.GONE, item.getVisibility());

        // The item is not rebuilt, so the VISIBLE read shows it follows the setting while
        // attached.
        DebugSettings.setDebugMenuEnabled(true);
        assertEquals(View.VISIBLE, item.getVisibility());

        item.performClick();
        assertEquals(DebugMenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
