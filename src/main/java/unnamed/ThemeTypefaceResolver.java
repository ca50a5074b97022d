/*
 * Resolves text, colors, pressed-state color sets and typefaces from the theme that the theme
 * store currently returns. Fonts and state sets are cached per theme. Every lookup first calls
 * `getCurrentTheme`, which clears both caches whenever the store hands back a different theme
 * object. Typeface files are also loaded through a shared, synchronized cache keyed by asset path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import com.zenrolio.calculator.model.theming.ThemeCatalogException;
import com.zenrolio.foundation.android.BaseApplication;

import java.util.HashMap;
import java.util.Hashtable;

public abstract class ThemeTypefaceResolver implements ModuleG {

    public final HashMap fontCache;
    public final HashMap<SourcePair, ColorSet> stateCache;

    public final ThemeStore themeCatalog;

    /**
     * Last theme seen from the store; compared by identity to detect a theme change.
     */
    public Feature2 currentTheme;

    public ThemeTypefaceResolver(ThemeStore themeStore) {
        super();
        themeCatalog = themeStore;
        fontCache = new HashMap();
        stateCache = new HashMap();
    }

    public static TypefaceProvider loadTypeface(String str) {
        Context context = BaseApplication.getInstance();
        Hashtable<String, Typeface> hashtable = TypefaceCache.cache;
        Typeface typeface;
        // The shared cache is locked for the whole lookup and load, so concurrent callers never
        // load the same path twice.
        synchronized (hashtable) {
            String path = "fonts/".concat(str);
            typeface = hashtable.get(path);
            if (typeface == null) {
                try {
                    // The name "sans-serif" maps to the built-in typeface instead of an asset;
                    // every other name is read from the fonts/ asset folder.
                    if ("sans-serif".equals(str)) {
                        typeface = Typeface.SANS_SERIF;
                    } else {
                        typeface = Typeface.createFromAsset(context.getAssets(), path);
                    }

                    hashtable.put(path, typeface);
                } catch (Exception e) {
                    // A failed load is not cached, so the next request for that name tries again,
                    // and the provider then wraps a null typeface.
                    typeface = null;
                }
            }
        }
        return new TypefaceProvider(typeface);
    }

    @Override
    public final String resolveText(TextResourceKey key) {
        return getCurrentTheme().getString(key);
    }

    @Override
    public final String getText(TextLiteral str) {
        return str.value;
    }

    /**
     * Defaults to false, so state sets get no secondary colors unless a subclass returns true.
     */
    public boolean hasPressedState(SourcePair key) {
        return false;
    }

    @Override
    public final ColorSet getStateDrawable(SourcePair key) {
        // Called first so a theme change clears the cache before the lookup below.
        getCurrentTheme();
        HashMap<SourcePair, ColorSet> cache = stateCache;
        ColorSet stateDrawable = cache.get(key);
        if (stateDrawable == null) {
            Key primary = key.primary;

            ThemeColor normal = getDrawable(primary);
            // The pressed variant uses the same type and the name with "_pressed" appended, for
            // example "button" becomes "button_pressed".
            Key pressedKey = new Key(Strings.concat(primary.name, "_pressed"), primary.type);
            ThemeColor pressed = getDrawable(pressedKey);
            ThemeColor secondaryPressed;
            ThemeColor secondary;
            // Without a pressed state both secondary slots stay null in the four-state set.
            if (!hasPressedState(key)) {
                secondary = null;
                secondaryPressed = null;
            } else {
                Key secondaryKey = key.secondary;
                secondary = getDrawable(secondaryKey);
                secondaryPressed = getDrawable(new Key(Strings.concat(secondaryKey.name, "_pressed"), secondaryKey.type));
            }
            stateDrawable = new FourStateSet(normal, pressed, secondary, secondaryPressed);
            cache.put(key, stateDrawable);
        }
        return stateDrawable;
    }

    @Override
    public final ThemeColor getDrawable(Key key) {
        return getCurrentTheme().createSession(key);
    }

    @Override
    public final FontResource getFont(FontSpec key) {
        // Called first so fonts cached under a previous theme are dropped before the lookup.
        getCurrentTheme();
        HashMap cache = fontCache;
        FontResource typeface = (FontResource) cache.get(key);
        if (typeface == null) {
            TypefaceProvider provider;
            // The steps-fraction font depends on the theme: the material_light and material_dark
            // themes use OsloPlus-Light.ttf, and every other theme loads the font named by the
            // key's id.
            if (key == TextFontSpecs.stepsFractionText) {
                String id = key.id;

                String name = getCurrentTheme().getName();
                if (!"material_light".equals(name) && !"material_dark".equals(name)) {
                    provider = loadTypeface(id);
                } else {
                    provider = loadTypeface("OsloPlus-Light.ttf");
                }
            } else {
                provider = loadTypeface(key.id);
            }
            // The provider is cached for this key until the theme next changes.
            cache.put(key, provider);
            return provider;
        }
        return typeface;
    }

    public final Feature2 getCurrentTheme() {
        try {
            Feature2 theme = themeCatalog.getTheme();
            // A changed theme invalidates the cached fonts and drawables
            if (currentTheme != theme) {
                fontCache.clear();
                stateCache.clear();
                currentTheme = theme;
            }
        } catch (ThemeCatalogException e) {
            String message = "Failed to get current theme.";
            // On a store failure, the error is reported, null is returned, and the cached theme
            // and caches are left unchanged.
            ErrorReporter.report(message, e);
            return null;
        }
        return currentTheme;
    }

}
