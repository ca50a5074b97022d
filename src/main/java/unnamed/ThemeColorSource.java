package unnamed;

import android.content.Context;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;

/**
 * The registered SessionConfig: the colours of the theme the ThemeStore holds now, as the app's
 * colour resources named by the theme (theme_key), and the theme's two background looks.
 */
public class ThemeColorSource implements SessionConfig {
    public final ThemeStore themes;
    public final ModuleG drawables;
    public final Context context;

    public ThemeColorSource(ThemeStore themes, ModuleG drawables, Context context) {
        this.themes = themes;
        this.drawables = drawables;
        this.context = context;
    }

    /**
     * A colour the theme does not define is recorded in ErrorLog.missingResources and gives 0.
     */
    @Override
    public int getColor(ThemeColorKey key) {
        String name;
        try {
            name = themes.getTheme().getTitle(new Key(key.name, key.themed));
        } catch (ThemeCatalogException e) {
            ErrorReporter.report("Failed to get current theme: " + e.getMessage());
            return 0;
        }
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        if (id == 0) {
            synchronized (ErrorLog.missingResources) {
                if (!ErrorLog.missingResources.contains(name)) {
                    ErrorLog.missingResources.add(name);
                }
            }
            return 0;
        }
        return context.getColor(id);
    }

    /**
     * The primary look is the keypad's background, the secondary the display's.
     */
    @Override
    public ColorSet getColorSet(ThemeVariant variant) {
        Key key = variant == ThemeVariant.PRIMARY ? Images.DEFAULT_BACKGROUND : Images.DISPLAY_BACKGROUND;
        return new FourStateSet(drawables.getDrawable(key), null, null, null);
    }
}
