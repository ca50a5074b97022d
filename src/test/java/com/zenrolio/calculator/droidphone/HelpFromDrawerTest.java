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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.FirstFractionKeypad;
import unnamed.FractionHelpPage;
import unnamed.ViewContainer;
import unnamed.WholeNumberKeypad;

/**
 * The drawer's Help item shows the help page over
 * the main screen (a layer on the root view), its highlights over the keypads, and Back closes
 * it; in landscape too.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpFromDrawerTest {
    @Rule
    public final LauncherKeysTest.FreshApp freshApp = new LauncherKeysTest.FreshApp();

    @Test
    public void helpItemShowsTheHelpPageAndBackClosesIt() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        ViewGroup root = activity.screen.rootView;
        int screenViews = showHelp(activity);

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

    /**
     * The highlights lie over the keypads they tell of, though the screen's parts lie below the ad
     * banner and the page over the whole screen: the whole-number box from its 1 key to its
     * backspace key, the numerator box from its 1 key.
     */
    @Test
    public void theHelpPagesHighlightsLieOverTheKeypads() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        ViewGroup root = activity.screen.rootView;
        int screenViews = showHelp(activity);

        ViewGroup page = (ViewGroup) ((ViewGroup) root.getChildAt(screenViews)).getChildAt(0);
        ViewContainer screen = activity.screen.screenLayout.viewContainer;
        WholeNumberKeypad whole = screen.find(WholeNumberKeypad.class);
        View box = page.getChildAt(4);
        View backspace = (View) whole.deleteKey.getView().getAndroidView();
        int[] boxAt = at(box);
        int[] one = at((View) whole.digitKey(1).getView().getAndroidView());
        int[] backspaceAt = at(backspace);
        assertEquals(one[0], boxAt[0], 1f);
        assertEquals(one[1], boxAt[1], 1f);
        assertEquals(backspaceAt[0] + backspace.getWidth(), boxAt[0] + box.getWidth(), 1f);
        assertEquals(backspaceAt[1] + backspace.getHeight(), boxAt[1] + box.getHeight(), 1f);
        int[] numeratorOne = at((View) screen.find(FirstFractionKeypad.class).digitKey(1).getView().getAndroidView());
        assertEquals(numeratorOne[0], at(page.getChildAt(6))[0], 1f);
        assertEquals(numeratorOne[1], at(page.getChildAt(6))[1], 1f);
    }

    /**
     * Taps the drawer's Help item; the number of the root view's children before the page.
     */
    private static int showHelp(CalculatorMainActivity activity) {
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        int screenViews = activity.screen.rootView.getChildCount();
        activity.drawerText6.performClick();
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
        return screenViews;
    }

    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }
}
