/*
 * A clickable banner showing a pro icon on the left and a text label filling the rest. Its
 * background layers a gradient, an overlay drawable and a scaled glare bitmap under a ripple. The
 * constructor reads size, colour, gradient direction, theme, text and font attributes into fields
 * and adds the icon and text child views. The background is built only in onMeasure, once the
 * measured size is known, from the stored direction, colours and ripple colour. The setters update
 * those fields and, when the background already exists, patch it in place.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.google.android.material.textview.MaterialTextView;

import g4.ColorResources;

import of.DefaultConstructorMarker;
import of.Intrinsics;

import pf.MathKt;

import r9.RoundOutlineProvider;

public final class SubscriptionBanner extends RelativeLayout {
    /**
     * Created in the constructor and used as the anchor for the text view's RIGHT_OF rule.
     */
    public AppCompatImageView iconView;
    public MaterialTextView textView;
    /**
     * Gradient direction read from orientationGradient. setBackgroundColor resets it to
     * TOP_BOTTOM.
     */
    public GradientDrawable.Orientation orientation;
    public int textColor;
    public ColorStateList rippleColor;
    /**
     * Null until onMeasure decodes the glare and builds the background; setBackgroundColor checks
     * this.
     */
    public LayerDrawable backgroundDrawable;
    /**
     * Stays null unless fontFamily is set. setTypeface with a null face falls back to the default
     * family in the requested style.
     */
    public Typeface typeface;
    public int[] backgroundColors;
    /**
     * Applied only when onMeasure builds the background.
     */
    public final float elevation;
    /**
     * Id of the gradient layer, which setBackgroundColor uses to swap it.
     */
    public final int layerId;
    /**
     * Default height in pixels, and the desired height passed to resolveSize in onMeasure.
     */
    public int minHeight;
    public final float cornerRadius;
    public String text;

    public SubscriptionBanner(Context context) {
        this(context, null, 0, 6, null);
    }

    public SubscriptionBanner(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SubscriptionBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dimensions are converted with the system display density, not the context's resources.
        // For example, at density 2.0, 60dp gives 120px and the 28dp icon gives 56px.
        this.minHeight = MathKt.roundToInt(((float) 60) * Resources.getSystem().getDisplayMetrics().density);
        this.cornerRadius = ((float) 7) * Resources.getSystem().getDisplayMetrics().density;
        int iconSize = MathKt.roundToInt(((float) 28) * Resources.getSystem().getDisplayMetrics().density);
        this.elevation = ((float) 2) * Resources.getSystem().getDisplayMetrics().density;
        this.layerId = View.generateViewId();
        this.rippleColor = ColorResources.getColorStateList(context, R.attr.colorControlHighlight);
        this.backgroundColors = new int[]{-65536, -3355444, -16776961};
        this.orientation = GradientDrawable.Orientation.TL_BR;
        this.textColor = -1;
        String string = context.getString(R.string.subscription_banner_text);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026subscription_banner_text)");
        this.text = string;
        // The default text size is 16sp, using the system scaled density, which includes the font
        // scale. A scaled density of 2.0 gives 32px.
        int textSizeDefault = MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().scaledDensity * 16.0f);
        int[] styleable = R.styleable.SubscriptionBanner;
        Intrinsics.checkNotNullExpressionValue(styleable, "SubscriptionBanner");
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(s\u2026efStyleAttr, defStyleRes)");
        // android:minHeight, if set, replaces the 60dp default.
        this.minHeight = typedArray.getDimensionPixelOffset(R.styleable.SubscriptionBanner_android_minHeight, this.minHeight);
        // -1 means no array resource. When present, its integers become the gradient colours in
        // order.
        int resourceId = typedArray.getResourceId(R.styleable.SubscriptionBanner_backgroundColors, -1);
        if (resourceId != -1) {
            int[] iArray = typedArray.getResources().getIntArray(resourceId);
            Intrinsics.checkNotNullExpressionValue(iArray, "resources.getIntArray(colorsId)");
            this.backgroundColors = iArray;
        }
        boolean hasColor = typedArray.hasValue(R.styleable.SubscriptionBanner_backgroundColor);
        int color = typedArray.getColor(R.styleable.SubscriptionBanner_backgroundColor, -1);
        // Same rule as in the drawer item: only one of the two colour attributes may be set. The
        // colour counts as set when the attribute is present, so white (-1) is kept.
        if (hasColor && resourceId != -1) {
            throw new IllegalStateException("Specify either \"app:backgroundColors\" or \"app:backgroundColor\".".toString());
        } else if (hasColor) {
            this.backgroundColors = new int[]{color, color};
        }
        // The attribute value is used directly as an index into Orientation.values(), so it must
        // be a valid ordinal from 0 to 7. When it is absent, TL_BR's ordinal is used.
        this.orientation = GradientDrawable.Orientation.values()[typedArray.getInteger(R.styleable.SubscriptionBanner_orientationGradient, GradientDrawable.Orientation.TL_BR.ordinal())];
        // Chooses between the dark and light pro icon further down.
        boolean darkTheme = typedArray.getBoolean(R.styleable.SubscriptionBanner_darkTheme, false);
        ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.SubscriptionBanner_rippleColor);
        if (colorStateList != null) {
            this.rippleColor = colorStateList;
        }
        // Defaults to white (-1) when android:textColor is absent.
        this.textColor = typedArray.getColor(R.styleable.SubscriptionBanner_android_textColor, this.textColor);
        String string2 = typedArray.getString(R.styleable.SubscriptionBanner_android_text);
        if (string2 != null) {
            this.text = string2;
        }
        // Already in pixels, which is why the text view later sets it with COMPLEX_UNIT_PX.
        int textSize = typedArray.getDimensionPixelSize(R.styleable.SubscriptionBanner_android_textSize, textSizeDefault);
        int typefaceId = typedArray.getResourceId(R.styleable.SubscriptionBanner_android_fontFamily, -1);

        // A named font that cannot be loaded throws instead of falling back to the default face.
        if (typefaceId != -1) {
            Typeface font = ResourcesCompat.getFont(context, typefaceId);
            if (font != null) {
                this.typeface = font;
            } else {
                throw new IllegalStateException("Required value was null.".toString());
            }
        }

        typedArray.recycle();
        // Makes the view clickable so it takes touches and the ripple responds.
        setClickable(true);
        this.iconView = new AppCompatImageView(getContext());
        AppCompatImageView imageView = this.iconView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconView");
            throw null;
        } else {
            imageView.setId(View.generateViewId());
            // The icon is a square of iconSize, left aligned and vertically centred. Its 16dp top
            // and bottom margins plus the 28dp icon add up to 60dp, the same as the default
            // minimum height.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            layoutParams.addRule(ALIGN_PARENT_LEFT);
            layoutParams.addRule(CENTER_VERTICAL);
            layoutParams.topMargin = MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 16.0f);
            layoutParams.bottomMargin = MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 16.0f);
            layoutParams.leftMargin = MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 18.0f);
            addView(imageView, layoutParams);
            AppCompatImageView iconView = this.iconView;
            if (iconView != null) {
                // The darkTheme attribute picks the dark or light icon variant.
                iconView.setImageResource(darkTheme ? R.drawable.ic_pro_dark : R.drawable.ic_pro_light);
                this.textView = new MaterialTextView(getContext());
                // Width 0 together with RIGHT_OF the icon and ALIGN_PARENT_RIGHT stretches the
                // label between the icon and the right edge. -1 makes its height match the parent.
                RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(0, -1);

                AppCompatImageView anchorView = this.iconView;
                if (anchorView != null) {
                    textViewLayoutParams.addRule(RIGHT_OF, anchorView.getId());
                    textViewLayoutParams.addRule(ALIGN_PARENT_RIGHT);
                    textViewLayoutParams.addRule(CENTER_VERTICAL);
                    textViewLayoutParams.topMargin = MathKt.roundToInt(((float) 10) * Resources.getSystem().getDisplayMetrics().density);
                    textViewLayoutParams.bottomMargin = MathKt.roundToInt(((float) 10) * Resources.getSystem().getDisplayMetrics().density);
                    textViewLayoutParams.rightMargin = MathKt.roundToInt(((float) 20) * Resources.getSystem().getDisplayMetrics().density);
                    textViewLayoutParams.leftMargin = MathKt.roundToInt(((float) 16) * Resources.getSystem().getDisplayMetrics().density);
                    addView(this.textView, textViewLayoutParams);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("iconView");
                }

                TextView textView = this.textView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textView");
                    throw null;
                }
                textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                // Text, colour and size come from the fields and values resolved from attributes
                // above.
                textView.setText(this.text);
                textView.setTextColor(this.textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // Style 1 is Typeface.BOLD, so the label is always requested in bold, whether or
                // not a custom font was loaded.
                textView.setTypeface(this.typeface, 1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("iconView");
                throw null;
            }
        }

    }

    public SubscriptionBanner(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask nulls the attribute set, and bit 4 sets the style attribute to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced EXACTLY to resolveSize(minHeight, spec), while the width passes
        // through unchanged. With minHeight 120px: AT_MOST 200 gives 120, EXACTLY 200 gives 200,
        // and UNSPECIFIED gives 120.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(this.minHeight, heightMeasureSpec), MeasureSpec.EXACTLY));
        // The background is rebuilt on every measure pass from the current fields. If decoding
        // returns null, nothing below runs, so background, outline and elevation stay as they
        // were.
        Bitmap glare = BitmapFactory.decodeResource(getResources(), R.drawable.subscription_banner_glare);
        if (glare != null) {
            int glareWidth = glare.getWidth();
            int glareHeight = glare.getHeight();
            int width = getMeasuredWidth();
            int height  = getMeasuredHeight();
            // Scale the glare to cover the view and center it
            float resizeScale;
            float resizeScaledWidth= 0.0f;
            float resizeScaledHeight = 0.0f;
            // Compares aspect ratios by cross-multiplying. A glare relatively wider than the view
            // is scaled by height and centred horizontally; otherwise it is scaled by width and
            // centred vertically. For a 400x100 glare and a 200x100 view, 400*100 > 200*100, so
            // the scale is 1 and the horizontal offset is (200-400)*0.5 = -100.
            if (glareWidth * height > width * glareHeight) {
                resizeScale = ((float)height / (float)glareHeight);
                resizeScaledWidth = ((float)width - (float)glareWidth * resizeScale) * 0.5f;
            } else {
                resizeScale = (float)width / (float)glareWidth;
                resizeScaledHeight = ((float)height - (float)glareHeight * resizeScale) * 0.5f;
            }

            Matrix matrix = new Matrix();
            matrix.setScale(resizeScale, resizeScale);
            matrix.postTranslate((float)MathKt.roundToInt(resizeScaledWidth), (float)MathKt.roundToInt(resizeScaledHeight));
            // The crop starts at the negated offsets and spans the view size divided by the scale.
            // In the example, x = 100, y = 0, newWidth = 200 and newHeight = 100.
            int x = -MathKt.roundToInt(resizeScaledWidth);
            int y = -MathKt.roundToInt(resizeScaledHeight);
            int newWidth = MathKt.roundToInt(width / resizeScale);
            int newHeight = MathKt.roundToInt(height / resizeScale);
            // A crop that reaches or passes the glare's edge is recentred on half the leftover
            // size. In the example, y + 100 >= 100, so y becomes (100-100)*0.5 = 0, while x + 200
            // = 300 is below 400 and x stays 100.
            if (x + newWidth >= glare.getWidth()) {
                x = MathKt.roundToInt(((float)glare.getWidth() - (float)newWidth) * 0.5f);
            }

            if (y + newHeight >= glare.getHeight()) {
                y = MathKt.roundToInt(((float)glare.getHeight() - (float)newHeight) * 0.5f);
            }

            // The filtered, scaled copy is what the layer uses, so the decoded source is recycled
            // right away.
            Bitmap scaledGlare = Bitmap.createBitmap(glare, x, y, newWidth, newHeight, matrix, true);
            glare.recycle();

            Drawable background = new GradientDrawable(this.orientation, this.backgroundColors);
            // x is reused here to hold the overlay drawable's resource id.
            x = R.drawable.subscription_banner_background;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Drawable backgroundOverlay = ContextCompat.getDrawable(context, x);
            if (backgroundOverlay == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            // Layers from bottom to top are the gradient, the overlay and the scaled glare. Index
            // 0, the gradient, gets layerId so setBackgroundColor can swap it.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, backgroundOverlay, new BitmapDrawable(this.getResources(), scaledGlare)});
            layerDrawable.setId(0, this.layerId);
            this.backgroundDrawable = layerDrawable;
            // With a null mask, the ripple is masked against the composite of the content layers.
            background = new RippleDrawable(this.rippleColor, this.backgroundDrawable, null);
            this.setBackground(background);

            this.setOutlineProvider(new RoundOutlineProvider(this));
            this.setElevation(this.elevation);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        int[] iArray = new int[]{color, color};
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        this.orientation = orientation;
        this.backgroundColors = iArray;
        LayerDrawable layerDrawable = this.backgroundDrawable;
        GradientDrawable gradientDrawable;
        if (layerDrawable == null) {
            // Not measured yet: onMeasure builds the background from the colours stored above.
            return;
        } else {
            // Swaps only the gradient layer; the overlay, glare and ripple are kept.
            gradientDrawable = new GradientDrawable(this.orientation, this.backgroundColors);
            layerDrawable.setDrawableByLayerId(this.layerId, (Drawable) gradientDrawable);
        }
    }
    
    /**
     * The field is updated so later background rebuilds in onMeasure use this colour, and any
     * existing ripple is recoloured at once.
     */
    public final void setRippleColor(int i) {
        ColorStateList colorStateList = ColorStateList.valueOf(i);
        Intrinsics.checkNotNullExpressionValue(colorStateList, "valueOf(this)");
        this.rippleColor = colorStateList;
        Drawable background = getBackground();
        RippleDrawable rippleDrawable = null;
        if (background instanceof RippleDrawable) {
            rippleDrawable = (RippleDrawable) background;
        }
        if (rippleDrawable != null) {
            rippleDrawable.setColor(this.rippleColor);
        }
    }
    
    /**
     * Stores the text and shows it on the label the constructor created.
     */
    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        MaterialTextView materialTextView = this.textView;
        if (materialTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView");
            materialTextView = null;
        }
        materialTextView.setText(text);
    }

    /**
     * Stores the colour in the field and applies it to the label right away.
     */
    public final void setTextColor(int color) {
        this.textColor = color;
        MaterialTextView materialTextView = this.textView;
        if (materialTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView");
            materialTextView = null;
        }
        materialTextView.setTextColor(color);
    }
}
