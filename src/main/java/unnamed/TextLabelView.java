/*
 * Scene label that wraps a BaselineTextView and sizes its text from the height it is given. The
 * text size is height times textScale, and measureText caches its result on the pair of height and
 * text, so setFont and setTextScale set lastHeight to NaN to force a fresh measurement. setText
 * and setVisibility together keep the view gone while the text is empty and otherwise follow the
 * requested visibility.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextLabelView extends AndroidViewWrapper implements SceneItem {
    public final BaselineTextView labelView;
    /**
     * Last measured size, set by scale and setTransform.
     */
    public Dimensions size = Dimensions.EMPTY;
    public Position position = Position.ORIGIN;
    public String text;
    /**
     * Cache key along with lastText; NaN never equals any float, so NaN always misses the cache.
     */
    public float lastHeight;
    public String lastText;
    public Dimensions cachedSize;
    /**
     * Fraction of the height used as text size; with the default 0.85, a height of 40 gives a text
     * size of 34.
     */
    public float textScale;
    /**
     * Requested visibility, kept apart from the view's own state so that a hidden empty label can
     * be shown again later.
     */
    public Visibility visibility;

    public TextLabelView(Context context, Typeface typeface, int color, String name) {
        super(new BaselineTextView(context));
        this.cachedSize = Dimensions.EMPTY;
        this.textScale = 0.85f;
        this.visibility = Visibility.VISIBLE;
        this.labelView = (BaselineTextView) this.view;
        this.labelView.applyTypeface(typeface);
        this.labelView.paint.setColor(color);
        this.labelView.invalidate();
        this.labelView.setEnabled(false);
        // this.text is still null here, so setText always runs and hides the view if it starts
        // empty.
        setText(this.labelView.getText());
        // A null name is stored as an empty string.
        setName(name == null ? "" : name);
    }

    public TextLabelView(Context context, Typeface typeface, String name) {
        this(context, typeface, Color.BLACK, name);
    }

    /**
     * This constructor leaves the typeface and paint colour as the view has them.
     */
    public TextLabelView(Context context, String name) {
        super(new BaselineTextView(context));
        this.cachedSize = Dimensions.EMPTY;
        this.textScale = 0.85f;
        this.visibility = Visibility.VISIBLE;
        this.labelView = (BaselineTextView) this.view;
        this.labelView.setEnabled(false);
        setText(this.labelView.getText());
        setName(name == null ? "" : name);
    }

    @Override
    public final void moveTo(Position position) {
        BaseLayoutElement.setPositionOnView(this, position);
    }

    /**
     * Records the requested visibility, which setText honours; an empty label stays hidden, as
     * setText left it, since its view still holds its last text.
     */
    @Override
    public final void setVisibility(Visibility visibility) {
        this.visibility = visibility;
        super.setVisibility(ExceptionUtils.isNullOrEmpty(this.text) ? Visibility.GONE : visibility);
    }

    public final void setFont(FontSpec font) {
        labelView.applyTypeface(font.typeface);
        // A new typeface changes the text width, so the cache is invalidated.
        this.lastHeight = Float.NaN;
    }

    @Override
    public final void setView(TransitionItem child) {
        addChild(child);
    }

    @Override
    public final void dispatch(LayoutEvent event) {
    }

    @Override
    public final SceneItem scale(float width, float height) {
        // Only the height is used; the width comes from the measured text.
        this.size = measureText(new Dimensions(width, height).height);
        return this;
    }

    public final Dimensions measureText(float height) {
        // The text comparison also treats two nulls as equal.
        if (height == this.lastHeight && (text == null ? lastText == null : text.equals(lastText))) {
            return cachedSize;
        }
        this.lastHeight = height;
        float requiredWidth;
        if (!ExceptionUtils.isNullOrEmpty(text)) {
            // For example, a height of 40 at scale 0.85 gives 34, and the paint is touched only
            // when that differs from the current size.
            float textSize = textScale * height;
            BaselineTextView labelView = this.labelView;
            float currentTextSize = labelView.textSize;
            Paint paint = labelView.paint;
            if (textSize != currentTextSize) {
                paint.setTextSize(textSize);
                float ascent = -paint.getFontMetrics().top * 0.95F;
                // Adding 0.5 before the int cast rounds to the nearest pixel, so a top of -40
                // gives 38 × 0.95 = 38 and a baseline of 38.
                labelView.baseline = (int) (ascent + 0.5F);
                labelView.textSize = textSize;
            }
            requiredWidth = labelView.getRequiredWidth();
        } else {
            // Empty or null text measures as zero width, but the height is kept.
            requiredWidth = 0.0F;
        }
        lastText = text;
        return cachedSize = new Dimensions(requiredWidth, height);
    }

    @Override
    public final Dimensions getTransform() {
        return size;
    }

    @Override
    public final Dimensions getBounds() {
        // Measures at the current height, which the cache usually answers without touching the
        // paint.
        return measureText(size.height);
    }


    @Override
    public final Position getPosition() {
        return position;
    }

    @Override
    public final TransitionItem getView() {
        return this;
    }

    @Override
    public final void reset() {
        BaseLayoutElement.centerOnView(this);
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    public final void setTextColor(int color) {
        BaselineTextView labelView = this.labelView;
        labelView.paint.setColor(color);
        labelView.invalidate();
    }

    public final void setTextScale(float textScale) {
        this.textScale = textScale;
        // Forces the next measurement to recompute the text size with the new scale.
        this.lastHeight = Float.NaN;
    }

    @Override
    public final void setTransform(Dimensions dimensions) {
        size = measureText(dimensions.height);
    }

    @Override
    public final String toString() {
        String baseName = getName();
        String text = this.text;
        // A name of "total" with text "12" gives "total - '12'", and null text shows as "(null)".
        return ExceptionUtils.concat(baseName, " - '", text == null ? "(null)" : text, "'");
    }

    @Override
    public final void setPosition(Position position) {
        this.position = position;
    }

    public final boolean setText(String text) {
        String current = this.text;
        // An unchanged non-null text returns false; a null current text always takes the update
        // path.
        if (current != null && current.equals(text)) {
            return false;
        }
        boolean empty = ExceptionUtils.isNullOrEmpty(text);
        BaselineTextView labelView = this.labelView;
        if (empty) {
            // 8 is View.GONE; the view keeps its previous text while hidden.
            labelView.setVisibility(8);
        } else {
            // 0 is View.VISIBLE; the view is shown again only when moving from empty to non-empty
            // text while the requested visibility is VISIBLE.
            if (ExceptionUtils.isNullOrEmpty(this.text) && visibility == Visibility.VISIBLE) {
                labelView.setVisibility(0);
            }
            labelView.setText(text);
        }
        this.text = text;
        return true;
    }
}
