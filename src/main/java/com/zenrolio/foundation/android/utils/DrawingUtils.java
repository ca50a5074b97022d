/*
 * Holds deprecated drawing helpers: one shared static Paint, a method that adds Rect edges in
 * place, a mutable text style record with a DEFAULT preset, and an immutable label record that
 * bundles a Paint with text, color and two flags. The members are independent, and none of them
 * calls another.
 */
package com.zenrolio.foundation.android.utils;

import android.graphics.Paint;
import android.graphics.Rect;

@Deprecated
public final class DrawingUtils {

    /**
     * One Paint instance shared by every caller; any setting one caller changes is seen by the
     * next.
     */
    public static final Paint paint = new Paint();

    /**
     * Adds each padding edge to the same edge of place, mutating place. Right and bottom grow too,
     * so place (0,0,100,50) with padding (5,5,5,5) becomes (5,5,105,55), shifted rather than
     * shrunk.
     */
    public static void addPadding(Rect place, Rect padding) {
        place.left += padding.left;
        place.top += padding.top;
        place.right += padding.right;
        place.bottom += padding.bottom;
    }
    
    public static final class PaintStyle {
        /**
         * The field initializers set the baseline style: one line, full scale, bold, with no
         * italic, underline or strike-through.
         */
        public int maxLines = 1;
        public float textScale = 1.0f;
        public boolean bold = true;
        public boolean italic = false;
        public boolean underline = false;
        public boolean strikeThrough = false;

        /**
         * The fields stay public and writable, so a change made through DEFAULT alters the shared
         * preset for every reader.
         */
        public static final PaintStyle DEFAULT;

        // Only DEFAULT is kept in a field; the other presets are built and discarded
        static {
            PaintStyle defaultStyle = new PaintStyle();
            // Setting textScale to 1.0f matches the initializer, so DEFAULT holds exactly the
            // baseline values.
            defaultStyle.textScale = 1.0f;
            DEFAULT = defaultStyle;

            PaintStyle underlined = new PaintStyle();
            underlined.textScale = 0.6f;
            underlined.underline = true;

            new PaintStyle().textScale = 0.6f;

            PaintStyle strikeThroughStyle = new PaintStyle();
            strikeThroughStyle.textScale = 0.6f;
            strikeThroughStyle.strikeThrough = true;

            new PaintStyle().underline = true;

            new PaintStyle().maxLines = 2;

            PaintStyle italicSmall = new PaintStyle();
            italicSmall.textScale = 0.6f;
            italicSmall.bold = true;
            italicSmall.italic = true;

            PaintStyle regularSmall = new PaintStyle();
            regularSmall.textScale = 0.6f;
            regularSmall.bold = false;
            regularSmall.italic = false;

            PaintStyle twoLinesRegular = new PaintStyle();
            twoLinesRegular.textScale = 0.8f;
            twoLinesRegular.maxLines = 2;

            PaintStyle smallUnderlined = new PaintStyle();
            smallUnderlined.textScale = 0.4f;
            smallUnderlined.underline = true;

            PaintStyle twoLinesStrikeThrough = new PaintStyle();
            twoLinesStrikeThrough.textScale = 0.8f;
            twoLinesStrikeThrough.strikeThrough = true;
            twoLinesStrikeThrough.underline = true;

            new PaintStyle().textScale = 0.6f;
        }
    }

    public static final class LabelInfo {
        /**
         * The fields are final, but the Paint is stored by reference, so later changes to that
         * Paint show through this label.
         */
        public final Paint paint;

        public final int color;
        public final boolean enabled;
        public final CharSequence text;
        public final boolean visible;

        public LabelInfo(Paint paint, CharSequence text, int color, boolean visible, boolean enabled) {
            this.paint = paint;
            this.text = text;
            this.color = color;
            this.visible = visible;
            this.enabled = enabled;
        }
    }
}
