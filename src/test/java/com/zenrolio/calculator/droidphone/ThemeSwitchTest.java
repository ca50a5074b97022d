package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.userinteraction.themes.R;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import unnamed.DisplayContent;
import unnamed.ProFeatureFlag;
import unnamed.ThemeManager;
import unnamed.TransitionItem;

/**
 * From the start: the drawer opens the themes screen with its four themes; picking the plus dark
 * one and going back re-themes the main screen (its display text stays readable on its display,
 * the page around the keys turns dark), and a new main screen over the same data keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeSwitchTest {
    static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The middle pixel of the display's background image. */
    static int displayBackground(ThemeManager themeManager) {
        for (TransitionItem image : themeManager.images.keySet()) {
            if (themeManager.images.get(image).name.equals("display_background")) {
                Bitmap bitmap = drawn((View) image.getAndroidView());
                return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
        }
        throw new AssertionError("no display background");
    }

    @Test
    public void darkThemeChosenInThemesScreenSticks() throws Exception {
        CalculatorMainActivity main = (CalculatorMainActivity) Start.launch();
        assertFalse(main.getService(ProFeatureFlag.class).isDarkTheme());
        ThemeManager themeManager = main.screen.themeManager;
        Bitmap light = drawn(main.getWindow().getDecorView());
        ShadowActivity.IntentForResult started = DrawerActionsTest.clickDrawerItem(main, a -> a.drawerText3);

        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class, started.intent).setup().get();
        for (int id : new int[] {R.id.plus_light, R.id.plus_dark, R.id.modern_light, R.id.modern_dark}) {
            assertTrue(themes.findViewById(id).isShown());
        }
        themes.findViewById(R.id.plus_dark).performClick();
        themes.finish();
        ShadowActivity shadowThemes = shadowOf(themes);
        assertEquals("PLUS_DARK", shadowThemes.getResultIntent().getStringExtra("EXTRA_THEME"));

        shadowOf(main).receiveResult(started.intent, shadowThemes.getResultCode(), shadowThemes.getResultIntent());
        ProFeatureFlag setting = main.getService(ProFeatureFlag.class);
        assertEquals("darkulator_plus", setting.getCurrentThemeName());
        assertTrue(setting.isDarkTheme());
        Bitmap dark = drawn(main.getWindow().getDecorView());
        assertFalse(light.sameAs(dark));
        // The left margin beside the keypad shows the page behind the keys.
        assertTrue(Color.luminance(dark.getPixel(2, dark.getHeight() * 3 / 4)) < 0.2f);
        int text = main.screen.getComponent(DisplayContent.class).value.getFirst().labelView.paint.getColor();
        assertTrue(Color.luminance(text) > 0.5f && Color.luminance(displayBackground(themeManager)) < 0.2f);

        CalculatorMainActivity relaunched = (CalculatorMainActivity) Start.launch();
        assertEquals("darkulator_plus", relaunched.getService(ProFeatureFlag.class).getCurrentThemeName());
    }

    /**
     * Each preview has its border: with Modern Light picked the white Plus Light preview, with Modern
     * Dark the Plus Dark one, stands out from the page around it.
     */
    @Test
    public void thePreviewsStandOutFromTheThemesPage() throws Exception {
        CalculatorMainActivity main = (CalculatorMainActivity) Start.launch();
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class,
                DrawerActionsTest.clickDrawerItem(main, a -> a.drawerText3).intent).setup().get();
        int[][] picks = {{R.id.modern_light, R.id.plus_light}, {R.id.modern_dark, R.id.plus_dark}};
        for (int[] pick : picks) {
            themes.findViewById(pick[0]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View preview = themes.findViewById(pick[1]);
            Bitmap page = drawn(themes.getWindow().getDecorView());
            int[] at = new int[2];
            preview.getLocationInWindow(at);
            int y = at[1] + preview.getHeight() / 2;
            float edge = Color.luminance(page.getPixel(at[0], y)), around = Color.luminance(page.getPixel(at[0] - 2, y));
            // Contrast ratio of the two.
            assertTrue(edge + " beside " + around, (Math.max(edge, around) + 0.05f) / (Math.min(edge, around) + 0.05f) > 1.5f);
        }
    }
}
