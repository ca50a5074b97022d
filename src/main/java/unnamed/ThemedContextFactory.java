/*
 * Creates a context for an activity whose night mode follows the current app theme rather than the
 * system setting, and pairs it with the DayNight MaterialComponents style. The theme comes from
 * the ThemeStore service, and NameMatcher decides from its name whether it is dark.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.calculator.model.theming.ThemeCatalogException;
import com.zenrolio.foundation.android.BaseApplication;

public final class ThemedContextFactory {

    public static final ThemedContext createThemedContext(Activity activity) {
        AppLogger logger = CalculatorApplicationDelegateBase.logger;
        ThemeStore themeStore = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).services.get(ThemeStore.class);
        String themeName = null;
        ThemeInfo currentTheme = null;

        try {
            currentTheme = themeStore.getTheme();
        } catch (ThemeCatalogException e) {
            // Without a theme the name stays null.
        }

        if (currentTheme != null) {
            themeName = currentTheme.getName();
        }

        // 32 = UI_MODE_NIGHT_YES, 16 = UI_MODE_NIGHT_NO
        int nightMode = NameMatcher.match(themeName).isDark ? 32 : 16;
        Configuration activityConfig = activity.getResources().getConfiguration();
        // The activity's configuration is copied, so the activity keeps its own uiMode.
        Configuration themedConfig = new Configuration(activityConfig);
        // Replace only the night-mode bits (0x30) of uiMode.
        themedConfig.uiMode = nightMode | themedConfig.uiMode & ~0x30;
        // Example: uiMode 0x21 with a light theme becomes 16 | (0x21 & ~0x30) = 0x11, which keeps
        // the UI type bits.
        Context context = activity.createConfigurationContext(themedConfig);
        return new ThemedContext(context, R.style.Theme_MaterialComponents_DayNight);
    }
}
