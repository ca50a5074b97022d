/*
 * Draws one string with its own paint at a fixed baseline, bypassing TextView's text layout.
 * applyTypeface sets the paint's typeface and derives the baseline from its font metrics. setText
 * stores the string and redraws. draw paints the background only when one exists, then draws the
 * string at x zero.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.TextView;

public class BaselineTextView extends TextView {

    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public int baseline;
    public float textSize;

    public String text;

    public BaselineTextView(Context context) {
        super(context);
        this.text = "";
        this.extraSpacing = 0.0F;
    }

    public Typeface typeface;
    public float extraSpacing;

    public final void applyTypeface(Typeface typeface) {
        // This is a reference check: passing the same Typeface object again skips recomputing the
        // metrics and redrawing.
        if (this.typeface == typeface) {
            return;
        }

        Typeface created = Typeface.create(typeface, 0);
        paint.setTypeface(created);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Baseline sits slightly above the font's top extent
        float baseline = -metrics.top * 0.95F;
        // Adding 0.5 before the int cast rounds to the nearest value: a top of -21 gives 19.95 +
        // 0.5 = 20.45, which is stored as 20.
        baseline += 0.5f;
        this.baseline = (int) baseline;
        this.typeface = typeface;
        invalidate();
    }

    public float getRequiredWidth() {
        float width = paint.measureText(text);
        return width;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (getBackground() != null) {
            super.draw(canvas);
        }
        String text = this.text;
        float baseline = this.baseline;
        canvas.drawText(text, 0, baseline, paint);
    }

}
