package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Resolves the current theme's colours, and keeps the drawables of the theme's looks by resource
 * name once they are loaded.
 */
public class ThemeResolver implements ColorProvider {
    public final SessionConfig source;
    public final Context context;
    public final GestureProvider resources;
    public final DrawableProvider drawables;
    public final HashMap<String, Entry> cache = new HashMap<>();

    public ThemeResolver(SessionConfig source, Context context, GestureProvider resources, DrawableProvider drawables) {
        this.source = source;
        this.context = context;
        this.resources = resources;
        this.drawables = drawables;
    }

    @Override
    public final int getColor(ThemeColorKey key) {
        return this.source.getColor(key);
    }

    public static class Entry {
        public Drawable drawable;
    }
}
