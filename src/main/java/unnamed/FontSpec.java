package unnamed;

import android.graphics.Typeface;

/**
 * The typeface a text item is drawn with.
 */
public class FontSpec {
    public Typeface typeface;
}
