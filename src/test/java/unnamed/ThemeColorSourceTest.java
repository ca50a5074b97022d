/*
 * Checks that the colours a ThemeColorSource serves follow the theme chosen through the theme
 * services built by ThemeSwitchingTest. That container gets the extra registrations the source
 * needs: a ModuleG presenter, the application as Context, and the source itself as SessionConfig.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenrolio.foundation.android.BaseApplicationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.TestApplication.class)
public class ThemeColorSourceTest {
    @Test
    public void mainScreenColoursFollowTheChosenTheme() {
        // The stored choice is removed first so the default theme is current whatever an earlier
        // test chose.
        new PreferenceStore3().remove(ThemeSwitcher.THEME_KEY);
        // The lookup is cast back to ContainerResolver to reach its owning container and add
        // registrations to it.
        ManagedContainer container = ((ManagedContainer.ContainerResolver) ThemeSwitchingTest.themeServices()).owner();
        container.register(ModuleG.class).bindTo(ModuleGPresenter.class);
        container.register(Context.class).registerInstance(RuntimeEnvironment.getApplication());
        container.register(SessionConfig.class).bindTo(ThemeColorSource.class);
        SessionConfig colours = container.resolver.resolve(SessionConfig.class);

        int light = colours.getColor(ThemeColors.MENU_TEXT);
        assertEquals("calculator_plus_default_background", colours.getColorSet(ThemeVariant.PRIMARY).first().getName());
        // The theme changes through the same container, and the colours object resolved before the
        // change must follow it without being resolved again.
        container.resolver.resolve(ProFeatureFlag.class).selectTheme("material_dark");
        assertNotEquals(light, colours.getColor(ThemeColors.MENU_TEXT));
        assertEquals("material_dark_display_background", colours.getColorSet(ThemeVariant.SECONDARY).first().getName());

        // A colour the theme does not define is reported as a missing resource.
        assertEquals(0, colours.getColor(ThemeColorKey.of("no_such_colour")));
        // The missing key is recorded as the theme name and the key joined by an underscore, here
        // material_dark and no_such_colour; remove also clears it from that static collection.
        assertTrue(ErrorLog.missingResources.remove("material_dark_no_such_colour"));
    }
}
