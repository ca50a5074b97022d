package unnamed;

import android.graphics.Typeface;

/**
 * The typeface a text item is drawn with, and the font file the theme loads it from (id).
 */
public class FontSpec {
    public final String id;
    public Typeface typeface;

    public FontSpec(String id) {
        this.id = id;
    }
}
