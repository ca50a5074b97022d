/*
 * A Robolectric test of the themes screen. It is launched with EXTRA_INPUT holding the current
 * theme and one preview drawable for each of the four themes. The test checks that all four
 * entries are visible, picks modern dark, and waits for the background to settle on the dark
 * colour. It then checks that the back arrow returns RESULT_OK with the pick.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.zenrolio.calculator.droidphone.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The themes screen shows the four themes, re-themes itself to the one picked and returns it under
 * EXTRA_THEME.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThemesActivityTest {

    @Test
    public void showsTheFourThemesAndReturnsTheChosenOne() {
        ThemesActivity.Previews previews = new ThemesActivity.Previews(
                R.drawable.theme_preview_plus_light, R.drawable.theme_preview_plus_dark,
                R.drawable.theme_preview_modern_light, R.drawable.theme_preview_modern_dark);
        ThemesActivity.ChangeTheme.Input input =
                new ThemesActivity.ChangeTheme.Input(ThemesActivity.Theme.PLUS_LIGHT, previews);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemesActivity.class)
                .putExtra("EXTRA_INPUT", input);
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class, intent).setup().get();

        for (int id : new int[]{R.id.plus_light, R.id.plus_dark, R.id.modern_light, R.id.modern_dark}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        activity.findViewById(R.id.modern_dark).performClick();
        // Two seconds of clock time let the animation run to its end; a shorter idle could leave
        // the background between the two colours.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The spring has blended the screen into the dark theme's background.
        assertEquals(activity.getColor(R.color.themes_activity_bg_dark),
                ((ColorDrawable) activity.findViewById(R.id.root).getBackground()).getColor());
        // Leaving through the back arrow returns the pick rather than cancelling.
        activity.findViewById(R.id.back_arrow).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The theme travels back as its enum name in a string extra.
        assertEquals("MODERN_DARK", shadow.getResultIntent().getStringExtra("EXTRA_THEME"));
    }
}
