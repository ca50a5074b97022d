package unnamed;

import com.zenrolio.foundation.android.BaseApplication;

/**
 * A theme of the catalogue: one catalogue row with the format package that fits the screen. Its
 * drawables and titles are named after the theme when a key asks for the prefix, e.g. theme
 * "material_dark" and key "btn" give "material_dark_btn".
 */
public class DefaultValues implements Feature2 {
    /** Default values of the app's settings; set while the application registers its services. */
    public static String[] values;

    public final SourceConfig row;
    public final ViewState format;
    public final GestureProvider resources;

    public DefaultValues(SourceConfig row, ViewState format, GestureProvider resources) {
        this.row = row;
        this.format = format;
        this.resources = resources;
    }

    @Override
    public boolean isValid() {
        return row.name != null && format != null;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public ThemeColor createSession(Key key) {
        final String name = getTitle(key);
        return () -> name;
    }

    @Override
    public String getName() {
        return row.name;
    }

    @Override
    public String getTitle(Key key) {
        return key.type ? row.name + "_" + key.name : key.name;
    }

    /**
     * The app's string resource of the key's name.
     */
    @Override
    public String getString(TextResourceKey key) {
        return BaseApplication.getInstance().getString(resources.getResourceId(ResourceKind.Text, key.name));
    }
}
