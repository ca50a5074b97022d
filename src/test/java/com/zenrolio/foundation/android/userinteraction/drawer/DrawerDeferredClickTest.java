/*
 * Builds a CrossPromotionDrawerLayout with a content frame and a 300 px start-side drawer holding
 * one TextView, then opens the drawer without animation. The item gets a DeferredClickListener
 * that counts runs of its action. Right after the click the count is still 0. The test then steps
 * the closing slide frame by frame and checks that the drawer is closed and the action ran exactly
 * once.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import android.widget.TextView;

import unnamed.DeferredClickListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A drawer item's deferred click runs its action only once the drawer has closed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawerDeferredClickTest {
    @Test
    public void itemActionRunsAfterTheDrawerHasClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CrossPromotionDrawerLayout layout = new CrossPromotionDrawerLayout(activity);
        // The first child takes the content role; the second gets START gravity, which marks it as
        // the drawer.
        layout.addView(new FrameLayout(activity), new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout drawer = new LinearLayout(activity);
        layout.addView(drawer, new DrawerLayout.LayoutParams(300, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        TextView item = new TextView(activity);
        drawer.addView(item);
        activity.setContentView(layout);
        // false opens it at once, so one idle is enough for the drawer to be open before the
        // click.
        layout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();

        // A one-element array lets the lambda change the count.
        final int[] clicks = {0};
        item.setOnClickListener(new DeferredClickListener(item, v -> clicks[0]++));
        item.performClick();
        // 0 shows the action did not run at click time.
        assertEquals(0, clicks[0]);

        // The drawer slides shut frame by frame.
        for (int frame = 0; frame < 100; frame++) {
            // 100 frames of 16 ms is 1.6 s of looper time, long enough for the slide to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Robolectric does not draw, so computeScroll is called by hand each frame to advance
            // the settling drawer.
            layout.computeScroll();
        }
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
        // Exactly once: closing ran the action, and nothing ran it a second time.
        assertEquals(1, clicks[0]);
    }
}
