/*
 * Asks a TextPaint whether its font can render the given string as one glyph.
 */
package unnamed;

import android.text.TextPaint;

public final class GlyphSupport {
    public static boolean hasGlyph(TextPaint textPaint, String text) {
        return textPaint.hasGlyph(text);
    }
}
