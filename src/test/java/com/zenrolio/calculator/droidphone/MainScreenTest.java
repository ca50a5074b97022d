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

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BaselineTextView;
import unnamed.DisplayContent;
import unnamed.SettingsActivity;
import unnamed.TypefaceCache;

/** The launcher builds the calculator screen, and its drawer's Settings item opens the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void mainScreenShowsAndDrawerOpensSettings() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        assertTrue(activity.screen.isInflated());
        assertNotNull(activity.screen.viewContainer.root);
        // A fresh start shows 0 on the display, in the theme's font from the assets.
        BaselineTextView number = activity.screen.screenLayout.viewContainer.find(DisplayContent.class).value.getSecond().labelView;
        assertEquals("0", number.getText().toString());
        assertNotNull(number.typeface);
        assertSame(TypefaceCache.cache.get("fonts/OsloPlus-Light.ttf"), number.typeface);

        DrawerActionsTest.pastTheStartOffers(activity);
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.drawerText1.getVisibility());

        activity.drawerText1.performClick();
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }
}
