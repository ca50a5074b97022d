/*
 * Shows a one-row upgrade prompt: an optional icon at the start side, multi-line description text,
 * and a MaterialButton at the end side. The button is the only child view; the icon and text are
 * painted directly in onDraw. Each onMeasure pass chooses showIcon, the button text size and
 * textLayout, onLayout then places the button, and onDraw reads the same fields, so painting
 * depends on a measure pass having run first. Colors are resolved for a forced light or dark night
 * mode by setColors, both at construction and through setDarkTheme.
 */
package com.zenrolio.foundation.advertising.crosspromo.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import unnamed.ColorCompat;
import unnamed.DimensionConverter;
import unnamed.ErrorReporter;
import unnamed.FontLoader;
import unnamed.FontSettings;
import unnamed.MathUtils;
import unnamed.StaticLayoutBuilder;
import unnamed.ThemedView;
import unnamed.UpgradeViewConfig;

public final class CrossPromoUpgradeView extends ViewGroup implements ThemedView {
    private final String text;
    private final TextPaint textPaint;
    /**
     * Null until the first onMeasure; while it is null, onDraw paints neither text nor icon.
     */
    private StaticLayout textLayout;
    private final int verticalPadding;
    private final int horizontalPadding;
    private final int iconSize;
    private final Drawable icon;
    private final MaterialButton button;
    /**
     * Rewritten by every onMeasure pass and read by onDraw to decide whether the icon is painted
     * and where the text starts.
     */
    private boolean showIcon;
    private final float textSize;

    /**
     * Upper and lower line limits for the ellipsizing loop in onMeasure, which tries 5, 4, 3 and
     * then 2 lines.
     */
    private final int textMaxLines;
    private final int textMinLines;
    /**
     * Values passed to MaterialButton.setTextSize(float), which interprets them in sp.
     */
    private final float buttonMaxTextSize;
    private final float buttonMinTextSize;
    private final UpgradeViewConfig config;

    @NonNull
    public final MaterialButton getButton() {
        return button;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    /**
     * The button and textPaint must be assigned before setColors runs, because setColors writes to
     * both. That is why it is the last step here.
     */
    public CrossPromoUpgradeView(@NonNull Context context, @NonNull UpgradeViewConfig config, boolean isDark) {
        super(context);
        this.config = config;
        this.showIcon = true;
        this.verticalPadding = DimensionConverter.toPixels((float) 8.0, 1);
        this.horizontalPadding = DimensionConverter.toPixels((float) 12.0, 1);
        this.iconSize = DimensionConverter.toPixels((float) 28.0, 1);
        this.buttonMinTextSize = (float) 12.0;
        this.buttonMaxTextSize = (float) 13.0;
        this.textSize = DimensionConverter.toPixels((float) 14.0, 2);
        this.textMaxLines = 5;
        this.textMinLines = 2;
        MaterialButton materialButton = new MaterialButton(context, null, R.attr.materialButtonStyle);
        materialButton.setText(com.zenrolio.foundation.android.localization.R.string.localization_upgrade_short);
        materialButton.setLetterSpacing(0.0f);
        materialButton.setLines(1);
        // Auto-sizing is turned off (type 0), so the sizes passed in measureButton set the button
        // text size directly.
        materialButton.setAutoSizeTextTypeWithDefaults(0);
        materialButton.setTextSize(13.0f);
        // With zero insets and a zero minimum height, the button's height comes only from its text
        // and padding, which lets it fit inside the view height minus vertical padding.
        materialButton.setInsetTop(0);
        materialButton.setInsetBottom(0);
        materialButton.setPadding(MathUtils.roundToInt(TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics())), DimensionConverter.toPixels(6.0f, 1), DimensionConverter.toPixels(8.0f, 1), DimensionConverter.toPixels(6.0f, 1));
        materialButton.setMinHeight(0);
        Typeface buttonTypeface = Typeface.create("sans-serif-medium", 0);
        materialButton.setTypeface(FontLoader.loadTypeface(context, buttonTypeface, FontSettings.BUTTON_WEIGHT));
        this.button = materialButton;
        this.addView(button);
        // The icon is required: a null drawable is reported and `throw null` raises a
        // NullPointerException, so construction fails.
        Drawable drawable = ColorCompat.getDrawable(context, config.iconResId);
        if (drawable == null) {
            ErrorReporter.report("Required value was null.");
            throw null;
        }
        this.icon = drawable;
        String description = context.getString(com.zenrolio.foundation.android.localization.R.string.localization_upgrade_ad_description);
        this.text = description;
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        Typeface textTypeface = Typeface.create("sans-serif-medium", 0);
        textPaint.setTypeface(FontLoader.loadTypeface(context, textTypeface, FontSettings.TEXT_WEIGHT));
        this.textPaint = textPaint;
        setColors(isDark);
    }

    /**
     * Builds a Context whose configuration has a forced night mode and resolves every color and
     * the background through it, independent of the system's own mode.
     */
    private final void setColors(boolean darkTheme) {
        // Resolve the colors under the requested night mode
        Configuration configuration = new Configuration(getContext().getResources().getConfiguration());
        // 0x30 is the night-mode mask of uiMode; the existing night bits are cleared and replaced
        // with 0x20 (night) or 0x10 (not night). For example, a uiMode of 0x21 becomes 0x11 for
        // the light theme.
        configuration.uiMode = darkTheme ? (configuration.uiMode & ~0x30) | 0x20 : (configuration.uiMode & ~0x30) | 0x10;
        Context configurationContext = getContext().createConfigurationContext(configuration);
        Drawable drawable = ColorCompat.getDrawable(configurationContext, config.backgroundResId);
        // Returning here leaves the button, the background and the text color from any earlier
        // call, or the defaults on the first call.
        if (drawable == null) {
            ErrorReporter.report("Required value was null.");
            return;
        }
        setBackground(drawable);
        button.setTextColor(ColorCompat.getColor(configurationContext, config.buttonTextColorResId));
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(DimensionConverter.toPixels(4.0f, 1)).build());
        ColorStateList colorStateList = ColorCompat.getColorStateList(configurationContext, config.buttonBackgroundColorResId);
        // Reaching this return leaves a partial update: the background and button text color are
        // already applied, but the button shape and the text paint color are not.
        if (colorStateList == null) {
            ErrorReporter.report("Required value was null.");
            return;
        }
        materialShapeDrawable.setFillColor(colorStateList);
        button.setBackground(materialShapeDrawable);
        textPaint.setColor(ColorCompat.getColor(configurationContext, config.textColorResId));
    }

    /**
     * Builds the description layout at the given width. The text direction follows the view's
     * current layout direction; ellipsizing at the end is requested only when `ellipsize` is true.
     */
    private final StaticLayout buildTextLayout(int width, int maxLines, boolean ellipsize) {
        StaticLayoutBuilder staticLayoutBuilder = new StaticLayoutBuilder(text, textPaint, width);
        staticLayoutBuilder.alignment = Layout.Alignment.ALIGN_NORMAL;
        staticLayoutBuilder.lineSpacingMultiplier = 1.0f;
        staticLayoutBuilder.includePad = false;
        staticLayoutBuilder.isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        staticLayoutBuilder.ellipsize = ellipsize ? TextUtils.TruncateAt.END : null;
        staticLayoutBuilder.maxLines = maxLines;
        return staticLayoutBuilder.build();
    }

    /**
     * Both specs are AT_MOST (Integer.MIN_VALUE): the button may take up to the full width and up
     * to the height less the top and bottom padding.
     */
    private final void measureButton(int width, int height, float buttonTextSize) {
        button.setTextSize(buttonTextSize);
        button.measure(MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE), MeasureSpec.makeMeasureSpec(height - (verticalPadding * 2), Integer.MIN_VALUE));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int availableHeight = height - (this.verticalPadding * 2);
        // Each pass starts again from the largest option: icon shown, full button label and
        // maximum button text size. Without this reset, an earlier narrow pass would keep
        // shrinking later ones.
        this.showIcon = true;
        this.button.setText(com.zenrolio.foundation.android.localization.R.string.localization_upgrade_short);
        this.measureButton(width, height, this.buttonMaxTextSize);
        // If the text does not fit, hide the icon, then shrink the button text, then ellipsize to fewer lines
        StaticLayout layout = this.buildTextLayout((((width - this.iconSize) - this.button.getMeasuredWidth()) - (this.horizontalPadding * 4)), this.textMaxLines, false);
        this.textLayout = layout;
        if (layout.getHeight() > availableHeight) {
            this.showIcon = false;
            // Without the icon only three paddings remain; the button keeps its maximum text size
            // at this step.
            StaticLayout layoutWithoutIcon = this.buildTextLayout(((width - this.button.getMeasuredWidth()) - (this.horizontalPadding * 3)), this.textMaxLines, false);
            this.textLayout = layoutWithoutIcon;
            if (layoutWithoutIcon.getHeight() > availableHeight) {
                // The button is measured again at the smaller text size, which frees width for the
                // text. It stays at that size for the rest of this pass.
                this.measureButton(width, height, this.buttonMinTextSize);
                StaticLayout layoutSmallButton = this.buildTextLayout(((width - this.button.getMeasuredWidth()) - (this.horizontalPadding * 3)), this.textMaxLines, false);
                this.textLayout = layoutSmallButton;
                if (layoutSmallButton.getHeight() > availableHeight) {
                    // Reduces the line limit one at a time with end ellipsizing until the text
                    // fits the available height.
                    int maxLines = this.textMaxLines;
                    int minLines = this.textMinLines;
                    if (minLines <= maxLines) {
                        while (true) {
                            StaticLayout ellipsizedLayout = this.buildTextLayout(((width - this.button.getMeasuredWidth()) - (this.horizontalPadding * 3)), maxLines, true);
                            this.textLayout = ellipsizedLayout;
                            // The loop stops at textMinLines even if the text is still too tall,
                            // so at least a two-line layout is always kept.
                            if (ellipsizedLayout.getHeight() <= availableHeight || maxLines == minLines) {
                                return;
                            }
                            maxLines--;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int buttonLeft = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? horizontalPadding : (width - horizontalPadding) - button.getMeasuredWidth();
        int buttonTop = (height - button.getMeasuredHeight()) / 2;
        button.layout(buttonLeft, buttonTop, button.getMeasuredWidth() + buttonLeft, height - buttonTop);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        float textX;
        super.onDraw(canvas);
        if (textLayout == null) return;
        int height = getHeight();
        // Centers the text block vertically in the view; textY is shared by the branches with and
        // without the icon.
        float textY = (height - textLayout.getHeight()) / 2.0f;
        if (showIcon) {
            // The icon sits one padding in from the start edge and is centered vertically,
            // mirroring for right-to-left layout.
            int iconLeft = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? (getWidth() - iconSize) - horizontalPadding : horizontalPadding;
            int iconTop = (getHeight() - iconSize) / 2;
            icon.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);
            icon.draw(canvas);
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // In right-to-left layout the text block ends one padding before the icon. The
                // block is placed by the layout's full width, which is the width given to
                // buildTextLayout.
                float textEnd = (iconLeft - horizontalPadding);
                textX = (textEnd - textLayout.getWidth());
            } else {
                textX = (iconLeft + iconSize) + horizontalPadding;
            }
            // The translation is undone in the finally block, including on the early return inside
            // the try, so later drawing uses untranslated coordinates.
            int iSave = canvas.save();
            canvas.translate(textX, textY);
            try {
                textLayout.draw(canvas);
                return;
            } finally {
                canvas.restoreToCount(iSave);
            }
        }
        // This branch runs only when the icon is hidden; the text starts one padding in from the
        // start edge.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            float textEnd = (getWidth() - horizontalPadding);
            textX = textEnd - textLayout.getWidth();
        } else {
            textX = (float) horizontalPadding;
        }
        int iSave2 = canvas.save();
        canvas.translate(textX, textY);
        try {
            textLayout.draw(canvas);
        } finally {
            canvas.restoreToCount(iSave2);
        }
    }

    @Override
    public void setDarkTheme(boolean darkTheme) {
        setColors(darkTheme);
    }
}
