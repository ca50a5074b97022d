package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.userinteraction.themes.R;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.Key;
import unnamed.ProFeatureFlag;
import unnamed.ThemeManager;

/**
 * From the start: the drawer opens the themes screen with its four themes; picking the modern dark
 * one and going back re-themes the main screen, and a new main screen over the same data keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeSwitchTest {
    @Test
    public void darkThemeChosenInThemesScreenSticks() throws Exception {
        CalculatorMainActivity main = (CalculatorMainActivity) Start.launch();
        assertFalse(main.getService(ProFeatureFlag.class).isDarkTheme());
        ThemeManager themeManager = main.screen.themeManager;
        Key key = themeManager.images.values().iterator().next();
        int lightImage = themeManager.getDrawableId(key);
        ShadowActivity.IntentForResult started = DrawerActionsTest.clickDrawerItem(main, a -> a.drawerText3);

        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class, started.intent).setup().get();
        for (int id : new int[] {R.id.plus_light, R.id.plus_dark, R.id.modern_light, R.id.modern_dark}) {
            assertTrue(themes.findViewById(id).isShown());
        }
        themes.findViewById(R.id.modern_dark).performClick();
        themes.finish();
        ShadowActivity shadowThemes = shadowOf(themes);
        assertEquals("MODERN_DARK", shadowThemes.getResultIntent().getStringExtra("EXTRA_THEME"));

        shadowOf(main).receiveResult(started.intent, shadowThemes.getResultCode(), shadowThemes.getResultIntent());
        ProFeatureFlag setting = main.getService(ProFeatureFlag.class);
        assertEquals("material_dark", setting.getCurrentThemeName());
        assertTrue(setting.isDarkTheme());
        assertNotEquals(lightImage, themeManager.getDrawableId(key));

        CalculatorMainActivity relaunched = (CalculatorMainActivity) Start.launch();
        assertEquals("material_dark", relaunched.getService(ProFeatureFlag.class).getCurrentThemeName());
    }
}
