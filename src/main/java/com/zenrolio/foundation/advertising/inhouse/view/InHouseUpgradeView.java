/*
 * Builds an upgrade banner with a background, an optional icon on the left, a wrapped description
 * and a one-line button on the right. onMeasure picks the roomiest arrangement whose text fits the
 * height minus vertical padding. It stores that choice in showIcon, in the button's label and text
 * size, and in textStaticLayout. onLayout then pins the measured button to the right edge, and
 * onDraw paints the icon and the prepared layout, so drawing depends on a measure pass having run
 * first.
 */
package com.zenrolio.foundation.advertising.inhouse.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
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

import androidx.fragment.app.w_2;

import config.UpgradeViewConfig;

import com.zenrolio.foundation.advertising.inhouse.R;
import com.zenrolio.foundation.advertising.inhouse.view.internal.StaticLayoutBuilderCompat;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import compat.AndroidUtils;

import fonts.FontHelper;

import math.MathHelper;

@SuppressLint("ViewConstructor")
public final class InHouseUpgradeView extends ViewGroup {
    /**
     * Button text size for the first layout attempts; buttonMinTextSize replaces it once the text
     * still does not fit.
     */
    private final float buttonMaxTextSize;
    private final float buttonMinTextSize;
    private final MaterialButton button;
    private final Drawable icon;
    private final int horizontalPadding;
    private final int iconSize;
    /**
     * Set by onMeasure and read by onDraw, so icon drawing and the text's left offset follow
     * whichever attempt succeeded.
     */
    private boolean showIcon;
    private final String text;
    /**
     * Rebuilt on every measure attempt; the last one built is what onDraw paints.
     */
    private StaticLayout textStaticLayout;
    private final TextPaint textPaint;
    private final float textSize;
    private final int verticalPadding;
    /**
     * Floor for the ellipsized pass: the line cap shrinks from textMaxLines down to this value and
     * no lower.
     */
    private final int textMinLines;
    private final int textMaxLines;

    public InHouseUpgradeView(Context context, UpgradeViewConfig upgradeViewConfig) {
        super(context);
        this.showIcon = true;
        this.verticalPadding = w_2.c(1, 8.0f);
        this.horizontalPadding = w_2.c(1, 12.0f);
        this.iconSize = w_2.c(1, 28.0f);
        this.buttonMinTextSize = 12.0f;
        this.buttonMaxTextSize = 13.0f;
        this.textSize = w_2.c(2, 14.0f);
        this.textMaxLines = 5;
        this.textMinLines = 2;
        Object lock = AndroidUtils.lock;
        Drawable background = AndroidUtils.DrawableHelper.getDrawable(context, upgradeViewConfig.backgroundRes);
        // Both the background and the icon must resolve, otherwise construction fails with
        // IllegalStateException.
        if (background == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        setBackground(background);
        MaterialButton materialButton = new MaterialButton(context, null, R.attr.materialButtonStyle);
        materialButton.setTextColor(AndroidUtils.getColorStateList(context, upgradeViewConfig.buttonTextColorRes));
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(w_2.c(1, 4.0f)).build());
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(AndroidUtils.getColorStateList(context, upgradeViewConfig.buttonColorRes)));
        materialButton.setBackground(materialShapeDrawable);
        materialButton.setText(R.string.localization_upgrade);
        materialButton.setLetterSpacing(0.0f);
        materialButton.setLines(1);
        // Auto-sizing is turned off because measureButton sets the text size explicitly for each
        // attempt.
        materialButton.setAutoSizeTextTypeWithDefaults(0);
        materialButton.setTextSize(13.0f);
        // Zero insets and a zero minimum height let the button shrink to its text plus padding, so
        // the height bound in measureButton is what limits it.
        materialButton.setInsetTop(0);
        materialButton.setInsetBottom(0);
        // Converts 8 dp to pixels with the system display metrics rather than the context's.
        int paddingLeft = MathHelper.roundToInt(TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics()));
        float verticalButtonPadding = 6;
        materialButton.setPadding(paddingLeft, w_2.c(1, verticalButtonPadding), w_2.c(1, 8.0f), MathHelper.roundToInt(TypedValue.applyDimension(1, verticalButtonPadding, Resources.getSystem().getDisplayMetrics())));
        materialButton.setMinHeight(0);
        materialButton.setTypeface(FontHelper.create(context, Typeface.create("sans-serif-medium", 0), 700));
        this.button = materialButton;
        addView(materialButton);
        Drawable iconDrawable = AndroidUtils.DrawableHelper.getDrawable(context, upgradeViewConfig.iconRes);
        if (iconDrawable == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        this.icon = iconDrawable;
        String string = context.getResources().getString(R.string.localization_upgrade_ad_description);
        this.text = string;
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(this.textSize);
        textPaint.setColor(AndroidUtils.getColorStateList(context, upgradeViewConfig.textColorRes));
        textPaint.setTypeface(FontHelper.create(context, Typeface.create("sans-serif-medium", 0), 500));
        this.textPaint = textPaint;
    }

    private final void buildStaticLayout(int width, int maxLines, boolean ellipsize) {
        try {
            // With a multiplier of 1, no extra spacing and no font padding, the layout height is
            // just the stacked lines, which is the figure onMeasure compares.
            StaticLayoutBuilderCompat lineSpacing = StaticLayoutBuilderCompat.obtain(this.text, this.textPaint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.0f);
            this.textStaticLayout = lineSpacing.setIncludePad(false).setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null).setMaxLines(maxLines).build();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the outer throw only tells the compiler that control
            // stops here.
            throw sneakyThrow(thrown);
        }
    }

    private final void measureButton(int width, int height, float buttonTextSize) {
        this.button.setTextSize(buttonTextSize);
        // Both specs are AT_MOST: the button may take up to the full width and at most the height
        // minus top and bottom padding.
        this.button.measure(View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(height - (this.verticalPadding * 2), Integer.MIN_VALUE));
    }

    public final MaterialButton getButton() {
        return this.button;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.showIcon) {
            Drawable drawable = this.icon;
            int left = this.horizontalPadding;
            // Centres the icon vertically, for example a 28-pixel icon in a 100-pixel view spans
            // rows 36 to 64.
            int top = (getHeight() - this.iconSize) / 2;
            int size = this.iconSize;
            int top2 = (getHeight() - this.iconSize) / 2;
            int size2 = this.iconSize;
            drawable.setBounds(left, top, left + size, top2 + size2);
            this.icon.draw(canvas);
            int saveCount = canvas.save();
            try {
                // Text starts after padding, icon and padding again, which matches the width
                // onMeasure subtracts for the icon case.
                float textLeft = this.horizontalPadding + this.horizontalPadding + this.iconSize;
                Layout staticLayout = this.textStaticLayout;
                // Centres the layout vertically inside the canvas height.
                canvas.translate(textLeft, (canvas.getHeight() - staticLayout.getHeight()) / 2.0f);
                Layout layout = this.textStaticLayout;
                layout.draw(canvas);
                // Returning here skips the no-icon drawing below, while finally still restores the
                // canvas.
                return;
            } finally {
                canvas.restoreToCount(saveCount);
            }
        }
        int saveCount2 = canvas.save();
        try {
            // Without the icon the text begins at a single padding from the left.
            float textLeft2 = this.horizontalPadding;
            Layout staticLayout2 = this.textStaticLayout;
            canvas.translate(textLeft2, (canvas.getHeight() - staticLayout2.getHeight()) / 2.0f);
            Layout layout2 = this.textStaticLayout;
            layout2.draw(canvas);
        } finally {
            canvas.restoreToCount(saveCount2);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        MaterialButton materialButton = this.button;
        // Right-aligns the button with horizontalPadding to spare and centres it vertically; for
        // height 100 and measured height 40, top is 30 and bottom 70.
        materialButton.layout((width - this.horizontalPadding) - materialButton.getMeasuredWidth(), (height - this.button.getMeasuredHeight()) / 2, width - this.horizontalPadding, height - ((height - this.button.getMeasuredHeight()) / 2));
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default implementation sets this view's own size from the specs; the rest only
        // prepares the button and the text layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int availableHeight = height - (this.verticalPadding * 2);
        // Try progressively more compact layouts until the text fits: with icon, without icon,
        // smaller button text, short button label, then fewer ellipsized lines.
        this.showIcon = true;
        // Restores the full label, because an earlier pass may have left the short one set.
        this.button.setText(R.string.localization_upgrade);
        measureButton(width, height, this.buttonMaxTextSize);
        int padding = this.horizontalPadding;
        // Text width is the total minus four paddings, the icon and the button. For example, width
        // 1080, padding 30, icon 70 and button 200 give 1080 - 120 - 70 - 200 = 690.
        buildStaticLayout((((((width - padding) - this.iconSize) - padding) - padding) - this.button.getMeasuredWidth()) - this.horizontalPadding, this.textMaxLines, false);
        Layout layout = this.textStaticLayout;
        if (layout.getHeight() <= availableHeight) {
            return;
        }
        // Without the icon the width loses only three paddings and the button.
        this.showIcon = false;
        int padding2 = this.horizontalPadding;
        buildStaticLayout((((width - padding2) - padding2) - this.button.getMeasuredWidth()) - this.horizontalPadding, this.textMaxLines, false);
        Layout layout2 = this.textStaticLayout;
        if (layout2.getHeight() <= availableHeight) {
            return;
        }
        // The button is measured again with the smaller text, so its narrower width frees room for
        // the text.
        measureButton(width, height, this.buttonMinTextSize);
        int padding3 = this.horizontalPadding;
        buildStaticLayout((((width - padding3) - padding3) - this.button.getMeasuredWidth()) - this.horizontalPadding, this.textMaxLines, false);
        Layout layout3 = this.textStaticLayout;
        if (layout3.getHeight() <= availableHeight) {
            return;
        }
        // Swaps in the short label, shrinking the button further before the next attempt.
        this.button.setText(R.string.localization_upgrade_short);
        measureButton(width, height, this.buttonMinTextSize);
        int padding4 = this.horizontalPadding;
        buildStaticLayout((((width - padding4) - padding4) - this.button.getMeasuredWidth()) - this.horizontalPadding, this.textMaxLines, false);
        Layout layout4 = this.textStaticLayout;
        if (layout4.getHeight() <= availableHeight) {
            return;
        }
        int maxLines = this.textMaxLines;
        int minLines = this.textMinLines;
        // If the line bounds were inverted, the last unellipsized layout is kept as is.
        if (minLines > maxLines) {
            return;
        }
        // Each pass ellipsizes at the end with a lower line cap, for example 5, 4, 3, then 2.
        while (true) {
            int padding5 = this.horizontalPadding;
            buildStaticLayout((((width - padding5) - padding5) - this.button.getMeasuredWidth()) - this.horizontalPadding, maxLines, true);
            Layout layout5 = this.textStaticLayout;
            // Stops at the minimum line count even when the text is still taller than the
            // available height.
            if (layout5.getHeight() <= availableHeight || maxLines == minLines) {
                return;
            } else {
                maxLines--;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is not checked at runtime, so any Throwable, checked ones
        // included, is thrown unchanged.
        throw (T) thrown;
    }
}
