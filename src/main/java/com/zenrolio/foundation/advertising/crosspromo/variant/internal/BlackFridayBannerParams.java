/*
 * Holds everything needed to draw a promotional sales banner: a required icon, two texts, gradient
 * color and stop arrays, a reference size and its aspect ratio. The constructor reads the
 * SalesPeriodConfiguration once and falls back to built-in defaults wherever a config field is
 * null, so later edits to the config only reach callers through getConfig. The View supplies the
 * Context for resources and the live layout direction. withScalableParams turns a target height
 * into pixel sizes and margins, mirrored for right-to-left layout, and passes them to a callback
 * as an immutable Scalable.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant.internal;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.TextValueUtils;

import unnamed.CollectionUtils;
import unnamed.ColorCompat;
import unnamed.ErrorReporter;
import unnamed.Function1;
import unnamed.RatingPreferenceHandler;
import unnamed.SalesPeriodConfiguration;
import unnamed.TextHelper;
import unnamed.Unit;

public final class BlackFridayBannerParams {
    private final View view;
    private final SalesPeriodConfiguration config;

    /**
     * Reference banner size in pixels; defaultHeight is the divisor that withScalableParams uses
     * to get its scale factor.
     */
    private final float defaultWidth;
    private final float defaultHeight;

    private final float aspectRatio;

    private final Drawable icon;

    public final float getDefaultWidth() {
        return defaultWidth;
    }

    public final float getDefaultHeight() {
        return defaultHeight;
    }

    public BlackFridayBannerParams(@NonNull View view, @NonNull SalesPeriodConfiguration config) {
        this.view = view;
        this.config = config;
        defaultWidth = RatingPreferenceHandler.dpToPx((float) 328.0, 1); //328 dp
        defaultHeight = RatingPreferenceHandler.dpToPx((float) 50.0, 1); //50 dp
        // Width over height of the reference size, about 328 / 50 = 6.56 when both values are
        // converted with the same factor.
        aspectRatio = defaultWidth / defaultHeight;
        // The icon is mandatory: a null drawable is reported and `throw null` raises a
        // NullPointerException, so no instance is ever built without an icon.
        Drawable drawable = ColorCompat.getDrawable(view.getContext(), config.iconResId);
        if (drawable == null) {
            ErrorReporter.report("Required value was null.");
            throw null;
        }
        icon = drawable;
        // Starts at 7.6 and can be changed through the setter, but withScalableParams passes its
        // own 7.6 literal to Scalable, so changes here do not reach Scalable.
        iconCornerRadius = 7.6f;
        // Resolved once with the view's Context, so this string is fixed for the life of this
        // object.
        blackFridayText = TextValueUtils.toText(config.blackFridayText, view.getContext()).toString();
        // Built once from the configured percent with "-" and "%"; setDiscountText can replace it
        // later.
        discountText = TextHelper.join(config.discountPercent, "-", "%");
        // Color and position arrays are paired by index as gradient stops. The defaults keep their
        // pairs equal in length (5 and 5, 3 and 3, 2 and 2), but arrays taken from the config are
        // not length-checked here.
        backgroundGradientColors = config.backgroundGradientColors != null ? CollectionUtils.toIntArray(config.backgroundGradientColors) : new int[]{0xFF353538, 0xFF353538, 0xFF47474B, 0xFF38383C, 0xFF3F3F43};
        backgroundGradientPositions = config.backgroundGradientPositions != null ? CollectionUtils.toFloatArray(config.backgroundGradientPositions) : new float[]{0.0f, 0.25f, 0.52f, 0.77f, 1.0f};
        blackFridayTextGradientColors = config.blackFridayTextGradientColors != null ? CollectionUtils.toIntArray(config.blackFridayTextGradientColors) : new int[]{0xFFFFCE6F, 0xFFFFE3AD, 0xFFFFCB66};
        blackFridayTextGradientPositions = config.blackFridayTextGradientPositions != null ? CollectionUtils.toFloatArray(config.blackFridayTextGradientPositions) : new float[]{0.0f, 0.51f, 1.0f};
        discountTextColor = config.discountTextColor != null ? config.discountTextColor.intValue() : 0xFFFFFFFF;
        discountTextBackgroundGradientColors = config.discountTextBackgroundGradientColors != null ? CollectionUtils.toIntArray(config.discountTextBackgroundGradientColors) : new int[]{0xFFEF5265, 0xFFE61B4C};
        discountTextBackgroundGradientPositions = config.discountTextBackgroundGradientPositions != null ? CollectionUtils.toFloatArray(config.discountTextBackgroundGradientPositions) : new float[]{0.0f, 1.0f};
    }

    /**
     * Reads the view's current layout direction on every call instead of caching it, so each
     * withScalableParams call mirrors its margins for the direction at that moment.
     */
    public final boolean isRtl() {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public final View getView() {
        return view;
    }

    public final SalesPeriodConfiguration getConfig() {
        return config;
    }

    public final float getAspectRatio() {
        return aspectRatio;
    }

    public final Drawable getIcon() {
        return icon;
    }

    private float iconCornerRadius;

    public final float getIconCornerRadius() {
        return iconCornerRadius;
    }

    public final void setIconCornerRadius(float f) {
        iconCornerRadius = f;
    }

    private final String blackFridayText;

    public final String getBlackFridayText() {
        return blackFridayText;
    }

    private String discountText;

    public final String getDiscountText() {
        return discountText;
    }

    public final void setDiscountText(@NonNull String str) {
        discountText = str;
    }

    private final int[] backgroundGradientColors;
    private final float[] backgroundGradientPositions;

    /**
     * The getters return the stored arrays themselves, so a caller that writes into one changes
     * the colors every later reader sees.
     */
    public final int[] getBackgroundGradientColors() {
        return backgroundGradientColors;
    }

    public final float[] getBackgroundGradientPositions() {
        return backgroundGradientPositions;
    }

    private final int[] blackFridayTextGradientColors;
    private final float[] blackFridayTextGradientPositions;

    public final int[] getBlackFridayTextGradientColors() {
        return blackFridayTextGradientColors;
    }

    public final float[] getBlackFridayTextGradientPositions() {
        return blackFridayTextGradientPositions;
    }

    private final int discountTextColor;

    public final int getDiscountTextColor() {
        return discountTextColor;
    }

    private final int[] discountTextBackgroundGradientColors;

    public final int[] getDiscountTextBackgroundGradientColors() {
        return discountTextBackgroundGradientColors;
    }

    private final float[] discountTextBackgroundGradientPositions;

    public final float[] getDiscountTextBackgroundGradientPositions() {
        return discountTextBackgroundGradientPositions;
    }

    /**
     * Builds a new Scalable on every call and passes it to the callback before returning; nothing
     * is stored. Only the icon size and the icon's vertical margin are multiplied by scale; the `*
     * 1.0f` factors leave every other value unscaled. For a height of twice defaultHeight, scale
     * is 2, so the icon becomes 68 dp and its vertical margin 16 dp, while the other margins stay
     * the same.
     */
    public final void withScalableParams(float width, float height, @NonNull Function1<? super Scalable, Unit> letPattern) {
        // Icon size and its vertical margin follow the banner height; the other sizes are fixed
        float scale = height / this.defaultHeight;
        // applyDimension with unit 1 (dip) converts dp to pixels using the system display metrics
        // rather than the view's resources.
        float iconSize = TypedValue.applyDimension(1, 34.0f, Resources.getSystem().getDisplayMetrics()) * scale;
        // Each start and end pair is mirrored for right-to-left layout. In left-to-right layout
        // the icon gets 12 dp at start and 0 at end; in right-to-left layout these swap. The text
        // margins swap in the same way (12 and 4 dp), and so do the discount margins (1 and 10
        // dp).
        float iconMarginStart = (isRtl() ? 0.0f : RatingPreferenceHandler.dpToPx((float) 12.0, 1)) * 1.0f;
        float iconMarginEnd = (isRtl() ? RatingPreferenceHandler.dpToPx((float) 12.0, 1) : 0.0f) * 1.0f;
        float iconMarginVertical = TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics()) * scale;
        float blackFridayTextMarginStart = (isRtl() ? RatingPreferenceHandler.dpToPx((float) 4.0, 1) : RatingPreferenceHandler.dpToPx((float) 12.0, 1)) * 1.0f;
        float blackFridayTextMarginEnd = (isRtl() ? RatingPreferenceHandler.dpToPx((float) 12.0, 1) : RatingPreferenceHandler.dpToPx((float) 4.0, 1)) * 1.0f;
        float blackFridayTextVerticalMargin = TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics()) * 1.0f;
        float overlayDiff = TypedValue.applyDimension(1, 18.0f, Resources.getSystem().getDisplayMetrics()) * 1.0f;
        float discountTextMarginStart = (isRtl() ? RatingPreferenceHandler.dpToPx((float) 10.0, 1) : RatingPreferenceHandler.dpToPx((float) 1.0, 1)) * 1.0f;
        float discountTextMarginEnd = (isRtl() ? RatingPreferenceHandler.dpToPx((float) 1.0, 1) : RatingPreferenceHandler.dpToPx((float) 10.0, 1)) * 1.0f;
        float discountTextVerticalMargin = TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics()) * 1.0f;
        // The arguments follow the Scalable constructor order, where blackFridayTextVerticalMargin
        // comes before blackFridayTextMarginEnd, unlike the local declaration order.
        letPattern.invoke(new Scalable(iconSize, 7.6f, iconMarginStart, iconMarginEnd, iconMarginVertical, blackFridayTextMarginStart, blackFridayTextVerticalMargin, blackFridayTextMarginEnd, overlayDiff, discountTextMarginStart, discountTextMarginEnd, discountTextVerticalMargin));
    }

    /**
     * An immutable set of pixel sizes and margins for one banner size, created only through
     * withScalableParams.
     */
    public static final class Scalable {
        private final float iconSize;
        private final float iconCornerRadius;
        private final float iconMarginStart;
        private final float iconMarginEnd;
        private final float iconMarginVertical;
        private final float blackFridayTextMarginStart;
        private final float blackFridayTextMarginEnd;
        private final float blackFridayTextVerticalMargin;
        private final float discountTextMarginStart;
        private final float discountTextMarginEnd;
        private final float discountTextVerticalMargin;
        private final float overlayDiff;

        /**
         * Parameter order differs from the field order: the vertical text margin comes before the
         * end margin, and overlayDiff comes before the discount margins. Callers must pass
         * arguments positionally in this order.
         */
        public Scalable(float iconSize, float iconCornerRadius, float iconMarginStart, float iconMarginEnd, float iconMarginVertical, float blackFridayTextMarginStart, float blackFridayTextVerticalMargin, float blackFridayTextMarginEnd, float overlayDiff, float discountTextMarginStart, float discountTextMarginEnd, float discountTextVerticalMargin) {
            this.iconSize = iconSize;
            this.iconCornerRadius = iconCornerRadius;
            this.iconMarginStart = iconMarginStart;
            this.iconMarginEnd = iconMarginEnd;
            this.iconMarginVertical = iconMarginVertical;
            this.blackFridayTextMarginStart = blackFridayTextMarginStart;
            this.blackFridayTextVerticalMargin = blackFridayTextVerticalMargin;
            this.blackFridayTextMarginEnd = blackFridayTextMarginEnd;
            this.overlayDiff = overlayDiff;
            this.discountTextMarginStart = discountTextMarginStart;
            this.discountTextMarginEnd = discountTextMarginEnd;
            this.discountTextVerticalMargin = discountTextVerticalMargin;
        }

        public final float getIconSize() {
            return iconSize;
        }

        public final float getIconCornerRadius() {
            return iconCornerRadius;
        }

        public final float getIconMarginStart() {
            return iconMarginStart;
        }

        public final float getIconMarginEnd() {
            return iconMarginEnd;
        }

        public final float getIconMarginVertical() {
            return iconMarginVertical;
        }

        public final float getOverlayDiff() {
            return overlayDiff;
        }

        public final float getBlackFridayTextMarginStart() {
            return blackFridayTextMarginStart;
        }

        public final float getBlackFridayTextVerticalMargin() {
            return blackFridayTextVerticalMargin;
        }

        public final float getBlackFridayTextMarginEnd() {
            return blackFridayTextMarginEnd;
        }

        public final float getDiscountTextMarginStart() {
            return discountTextMarginStart;
        }

        public final float getDiscountTextMarginEnd() {
            return discountTextMarginEnd;
        }

        public final float getDiscountTextVerticalMargin() {
            return discountTextVerticalMargin;
        }
    }
}
