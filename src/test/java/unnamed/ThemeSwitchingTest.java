/*
 * Builds the application's theme services in a fresh container on each call and picks a theme
 * through ProFeatureFlag. It then builds a second container to check that the choice comes back
 * from stored preferences rather than from a shared object. A listener on the theme-changed event
 * records each value it receives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrolio.foundation.android.BaseApplicationTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.TestApplication.class)
public class ThemeSwitchingTest {
    /** The theme services as the application registers them. */
    static ComponentLookup themeServices() {
        // Each call makes a new container, so two calls share nothing but what the preference
        // store has saved; the restart check relies on that.
        ManagedContainer container = new ManagedContainer("Application");
        container.register(ProFeatureFlag.class).bindTo(ThemeSelectionProvider.class);
        container.register(ThemeStore.class).bindTo(ThemeSwitcher.class);
        // ThemeChangeListener has no implementation of its own here and is served through the
        // ThemeStore registration.
        container.register(ThemeChangeListener.class).bindToRegistered(ThemeStore.class);
        container.register(ThemeProvider.class).bindTo(ThemeCatalog.class);
        container.register(GestureProvider.class).bindToInstance(new ResourceMap());
        container.register(PreferenceStore2.class).bindTo(PreferenceStore3.class);
        return container.resolver;
    }

    @Test
    public void chosenThemePersistsAcrossRestartAndCountsAsDark() {
        // The stored theme key is removed first, since the choice outlives the containers and an
        // earlier test may have left one.
        new PreferenceStore3().remove(ThemeSwitcher.THEME_KEY);
        ComponentLookup services = themeServices();
        ProFeatureFlag themes = services.resolve(ProFeatureFlag.class);
        List<Boolean> changes = new ArrayList<>();
        services.resolve(ThemeChangeListener.class).getThemeChanged().listeners.add(changes::add);

        // Nothing chosen yet: the first theme of the catalogue.
        assertEquals("calculator_plus", themes.getCurrentThemeName());
        assertFalse(themes.isDarkTheme());

        // True here because the current theme moves from calculator_plus to material_dark.
        assertTrue(themes.selectTheme("material_dark"));
        // The same theme again, or one the catalogue lacks, changes nothing.
        assertFalse(themes.selectTheme("material_dark"));
        assertFalse(themes.selectTheme("no_such_theme"));
        assertTrue(themes.isDarkTheme());
        assertTrue(themes.isMaterialTheme());

        // A new start reads the stored choice.
        ProFeatureFlag restarted = themeServices().resolve(ProFeatureFlag.class);
        assertEquals("material_dark", restarted.getCurrentThemeName());
        assertTrue(restarted.isDarkTheme());
        // At least one change event must have reported TRUE; which call sent it is not pinned
        // down.
        assertTrue(changes.contains(Boolean.TRUE));
    }
}
