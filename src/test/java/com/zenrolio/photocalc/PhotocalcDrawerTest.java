/*
 * Opens the main screen's drawer, checks that its second text item shows the Photocalc promotion
 * title, and clicks it. It then checks that the education screen is started with placement
 * "photocalc".
 */
package com.zenrolio.photocalc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.DrawerActionsTest;
import com.zenrolio.calculator.droidphone.LauncherKeysTest;
import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.photocalc.education.PhotocalcEducationActivity;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the app's start: the drawer's Photocalc item opens the education screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotocalcDrawerTest {
    @Rule
    public final LauncherKeysTest.FreshApp freshApp = new LauncherKeysTest.FreshApp();

    @Test
    public void drawerPhotocalcItemOpensTheEducationScreen() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        DrawerActionsTest.openDrawer(activity);
        View item = activity.drawerText2;
        // drawerText2 must be a TextView, or this cast fails.
        assertEquals(activity.getString(R.string.promotion_title_photocalc), ((android.widget.TextView) item).getText().toString());
        item.performClick();
        // Steps 100 frames of 16 ms (1.6 s in all), idling the main looper and calling
        // computeScroll each time so the drawer's animation runs. The started Intent is read only
        // after this loop, so a launch made once the drawer settles is still caught.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
        Intent education = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotocalcEducationActivity.class.getName(), education.getComponent().getClassName());
        assertEquals("photocalc", education.getStringExtra("extra.placement"));
    }
}
