/*
 * Checks two drawer widgets alone, on a bare Activity with the foundation library's test
 * application rather than a full app launch. CalculatorDrawerSwitchItem's toggle undoes a check
 * while switching is not allowed, yet it still reports a click. A CrossPromotionDrawerLayout's app
 * list hides the fourth of four apps and opens the market page of a tapped one.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.zenrolio.foundation.android.BaseApplicationTest;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.foundation.crosspromotion.CrossPromoApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.CalculatorDrawerItemData;
import unnamed.CrossPromoClickListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.TestApplication.class)
public class DrawerItemsTest {
    @Test
    public void proModeSwitchSpringsBackWhileNotAllowedAndStillClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalculatorDrawerSwitchItem item = new CalculatorDrawerSwitchItem(
                new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light));
        // Each click is recorded by its view, so the list's size counts how many times the
        // listener ran.
        List<View> clicks = new ArrayList<>();
        item.setOnClickListener(clicks::add);

        // With switching off, setChecked(true) is undone at once, so the toggle reads unchecked,
        // but the listener still runs: one click recorded.
        item.setAllowSwitch(false);
        item.getToggle().setChecked(true);
        assertFalse(item.getToggle().isChecked());
        assertEquals(1, clicks.size());

        // Once switching is allowed the same call sticks and the listener runs again, which gives
        // two clicks.
        item.setAllowSwitch(true);
        item.getToggle().setChecked(true);
        assertTrue(item.getToggle().isChecked());
        assertEquals(2, clicks.size());
    }

    @Test
    public void otherAppOfTheDrawerOpensItsStorePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CrossPromotionDrawerLayout drawer = new CrossPromotionDrawerLayout(activity);
        activity.setContentView(drawer);
        // The list is looked up only after setupCrossPromotionView, by its id in the foundation
        // library's drawer resources.
        drawer.setupCrossPromotionView();
        CrossPromoDrawerPlusAppListView list = drawer.findViewById(
                com.zenrolio.foundation.android.userinteraction.drawer.R.id.cross_promotion_app_list);
        // Four apps are given with false as the second argument; the check below shows that the
        // fourth row is gone, so not every app given gets a visible row.
        list.setApps(Arrays.asList(new CalculatorDrawerItemData(CrossPromoApp.MAGNIFIER),
                new CalculatorDrawerItemData(CrossPromoApp.TIMER), new CalculatorDrawerItemData(CrossPromoApp.MIRROR),
                new CalculatorDrawerItemData(CrossPromoApp.FLASHLIGHT)), false);
        list.setDrawerItemClickListener(new CrossPromoClickListener(drawer));
        assertEquals(View.GONE, list.getChildAt(3).getVisibility());

        // Tapping the first row and idling starts a VIEW intent for MAGNIFIER's market page, the
        // first app in the list.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + CrossPromoApp.MAGNIFIER.packageName, started.getDataString());
    }
}
