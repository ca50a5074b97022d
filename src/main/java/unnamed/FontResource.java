package unnamed;

import android.graphics.Typeface;

/**
 * A font of the theme as ModuleG.getFont gives it: its typeface, null when it could not be loaded.
 */
public interface FontResource {
    Typeface getTypeface();
}
