package unnamed;

import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * The typefaces loaded so far, process-wide, by asset path ("fonts/OsloPlus-Light.ttf").
 */
public final class TypefaceCache {
    public static final Hashtable<String, Typeface> cache = new Hashtable<>();
}
