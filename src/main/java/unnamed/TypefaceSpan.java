/*
 * A text span that applies one fixed Typeface to the paint both when text is drawn and when it is
 * measured.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceSpan extends MetricAffectingSpan
{
    public final Typeface typeface;

    public TypefaceSpan(final Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        textPaint.setTypeface(this.typeface);
    }

    @Override
    public final void updateMeasureState(final TextPaint textPaint) {
        // Setting the typeface for measuring too keeps the measured widths in line with the drawn
        // glyphs.
        textPaint.setTypeface(this.typeface);
    }
}
