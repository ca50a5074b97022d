/*
 * Wraps one fixed Typeface and returns it from getTypeface unchanged.
 */
package unnamed;

import android.graphics.Typeface;

public class TypefaceProvider implements TypefaceSource {
    public final Typeface typeface;

    public TypefaceProvider(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public final Typeface getTypeface() {
        return typeface;
    }
}
