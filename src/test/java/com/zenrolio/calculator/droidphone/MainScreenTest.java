/*
 * Launches the app through Robolectric and checks the main calculator screen. A fresh start shows
 * 0 on the display in the cached asset font, and the drawer's first item starts the settings
 * activity for a result. In portrait the toolbar's menu image toggles the drawer, and in landscape
 * the menu button does. The view helper digs a component's Android view out of the screen layout.
 * The tap helper clicks that view, then runs the looper and the drawer's scroll for 100 frames
 * before reading whether the drawer is open. The @After hook clears both static stores so the next
 * launch starts a new session.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.BaseApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BaselineTextView;
import unnamed.ButtonMenu;
import unnamed.DisplayBackground;
import unnamed.DisplayContent;
import unnamed.LayoutHost;
import unnamed.MenuLayout;
import unnamed.PreferenceStore3;
import unnamed.SettingsActivity;
import unnamed.TypefaceCache;

/** The launcher builds the calculator screen, and its drawer's Settings item opens the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @After
    public void newSessionsForTheNextApp() {
        // Each start counts a session: a later start in this class would open the usage survey.
        BaseApplication.storage = null;
        // Both static references are cleared, since either one left set would carry this test's
        // saved state into the next launch.
        PreferenceStore3.sharedPreferences = null;
    }

    @Test
    public void mainScreenShowsAndDrawerOpensSettings() throws Exception {
        // The cast holds only because the launcher opens the calculator activity.
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        // The layout must be inflated and have a root before the test reaches into its view
        // container.
        assertTrue(activity.screen.isInflated());
        assertNotNull(activity.screen.viewContainer.root);
        // A fresh start shows 0 on the display, in the theme's font from the assets.
        BaselineTextView number = activity.screen.screenLayout.viewContainer.find(DisplayContent.class).value.getSecond().labelView;
        assertEquals("0", number.getText().toString());
        assertNotNull(number.typeface);
        // assertSame needs the exact instance cached under this asset path, not just an equal
        // font.
        assertSame(TypefaceCache.cache.get("fonts/OsloPlus-Light.ttf"), number.typeface);

        // DrawerActionsTest's helper runs before the drawer is touched, so the intent read at the
        // end is the settings one.
        DrawerActionsTest.pastTheStartOffers(activity);
        // The drawer opens without animation (false), and the idle runs posted work so the
        // visibility check sees the laid-out drawer.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.drawerText1.getVisibility());

        activity.drawerText1.performClick();
        for (int frame = 0; frame < 100; frame++) {
            // Each pass advances 16 ms of looper time, 1.6 s over 100 frames. computeScroll steps
            // the drawer's scroller by hand because no drawing pass drives it here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
        // The settings activity is expected only after the drawer has settled, as the next
        // started-for-result intent.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void menuImageOpensAndClosesTheDrawer() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        View menu = view(activity, MenuLayout.class);
        // The menu image fills the toolbar: 37 of the 8 + 37 + 15 units from its top to the display's.
        View display = view(activity, DisplayBackground.class);
        int[] menuAt = new int[2];
        int[] displayAt = new int[2];
        menu.getLocationOnScreen(menuAt);
        display.getLocationOnScreen(displayAt);
        // From the menu's top to the display's, 37 + 15 = 52 units, so the menu's height should be
        // 37/52 of that gap, within 1 px. For example, a 104 px gap expects 74 px.
        assertEquals(37f / 52f * (displayAt[1] - menuAt[1]), menu.getHeight(), 1f);
        // tap returns the drawer's state after settling: the first tap opens it and the second
        // closes it.
        assertEquals(true, tap(activity, menu));
        assertEquals(false, tap(activity, menu));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeMenuButtonOpensTheDrawer() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        // With the land qualifier the menu is the ButtonMenu component, not the toolbar image.
        assertEquals(true, tap(activity, view(activity, ButtonMenu.class)));
    }

    static View view(CalculatorMainActivity activity, Class<?> component) {
        // The found component is cast to LayoutHost, then unwrapped from layout to view to Android
        // view. A component that is missing or hosts no layout fails here.
        return (View) ((LayoutHost) activity.screen.screenLayout.viewContainer.find(component)).getLayout().getView().getAndroidView();
    }

    /** Taps the view, lets the drawer settle and tells whether it is open. */
    static boolean tap(CalculatorMainActivity activity, View view) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails the test.
        assertTrue(view.performClick());
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
        // The open state is read only after the 100 frames, when the drawer's slide has run its
        // course.
        return activity.drawerLayout.isDrawerOpen(GravityCompat.START);
    }
}
