/*
 * Draws one emoji from its metadata's typeface and character array, then puts back the paint's own
 * typeface.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public final class TypefaceEmojiSpan extends EmojiSpanBase {
    public TypefaceEmojiSpan(EmojiRasterizer span) {
        super(span);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence sequence, int start, int end, float x, int top, int baseline, int bottom, Paint paint) {
        // The getClass call throws if the emoji library singleton is not available before drawing
        // begins.
        androidx.emoji2.text.d.a().getClass();
        EmojiRasterizer span = this.rasterizer;
        androidx.emoji2.text.h metadata = span.metadata;
        Typeface emojiTypeface = metadata.d;
        // The typeface is saved first so that the paint passed in leaves unchanged after the emoji
        // is drawn.
        Typeface typeface = paint.getTypeface();
        paint.setTypeface(emojiTypeface);
        // Each emoji occupies two chars in the metadata char array
        int offset = span.index * 2;
        // Draws two chars starting at the offset; index 3, for example, draws chars 6 and 7.
        canvas.drawText(metadata.b, offset, 2, x, baseline, paint);
        paint.setTypeface(typeface);
    }
}
