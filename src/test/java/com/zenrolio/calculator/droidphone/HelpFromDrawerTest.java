package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;

import com.zenrolio.calculator.droidphone.start.Start;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.FractionHelpPage;

/**
 * The drawer's Help item shows the help page over
 * the main screen (a layer on the root view), and Back closes it; in landscape too.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpFromDrawerTest {
    @Test
    public void helpItemShowsTheHelpPageAndBackClosesIt() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        ViewGroup root = activity.screen.rootView;
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        int screenViews = root.getChildCount();
        activity.drawerText6.performClick();
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }

        assertTrue(activity.screen.overlayManager.isRegistered(FractionHelpPage.class));
        assertEquals(screenViews + 1, root.getChildCount());
        assertEquals(View.VISIBLE, root.getChildAt(screenViews).getVisibility());

        activity.onBackPressed();

        assertFalse(activity.screen.overlayManager.isRegistered(FractionHelpPage.class));
        assertEquals(screenViews, root.getChildCount());
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheHelpItemShowsTheHelpPageToo() throws Exception {
        helpItemShowsTheHelpPageAndBackClosesIt();
    }
}
