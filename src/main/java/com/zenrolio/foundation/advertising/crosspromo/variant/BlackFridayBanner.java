/*
 * Shows a Black Friday sale banner when the promo factory supplies a Black Friday configuration
 * with an active sales period, and otherwise hands back an invisible placeholder view.
 * createCrossPromoView picks the active period, stores it in salesPeriodConfiguration, and builds
 * a custom-drawn BlackFridayBannerView from it. onClick reads that stored period to open its
 * packageName through the purchase manager's URL opener, so it has an effect only after a real
 * banner was built. onShow and onClick each log an analytics event through the shared logger
 * lookup. The view measures itself from a desired width and the params' aspect ratio, and
 * delegates painting to a drawer.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.advertising.crosspromo.CrossPromoEvents;
import com.zenrolio.foundation.advertising.crosspromo.variant.internal.BlackFridayBannerDrawer;
import com.zenrolio.foundation.advertising.crosspromo.variant.internal.BlackFridayBannerDrawingModel;
import com.zenrolio.foundation.advertising.crosspromo.variant.internal.BlackFridayBannerParams;
import com.zenrolio.foundation.android.R;

import java.util.Objects;

import unnamed.AnalyticsLogger;
import unnamed.ClickListenerWrapper;
import unnamed.ColorCompat;
import unnamed.CrossPromoBlackFridayBannerConfiguration;
import unnamed.DefaultAnalyticsLogger;
import unnamed.Event2;
import unnamed.PromoBannerFactory;
import unnamed.PurchaseManager;
import unnamed.SalesPeriodConfiguration;
import unnamed.ThemedView;
import unnamed.UrlOpener;

public final class BlackFridayBanner extends CrossPromoAdVariant {
    /**
     * Period chosen by the last createCrossPromoView call that found one; onClick depends on it
     * and does nothing while it is still null.
     */
    private SalesPeriodConfiguration salesPeriodConfiguration;
    /**
     * Queried again on every createCrossPromoView and onClick call instead of being cached, so
     * both see the configuration current at that moment.
     */
    private final PromoBannerFactory crossPromoConfiguration;

    public BlackFridayBanner(Activity activity, PromoBannerFactory crossPromoConfiguration, boolean isDarkTheme) {
        // Passing null makes the base class use the activity as its context.
        super(activity, null, isDarkTheme);
        this.crossPromoConfiguration = crossPromoConfiguration;
    }

    /**
     * Placeholder returned when nothing can be shown, so callers still get a non-null ThemedView;
     * it wraps a bare View and ignores theme changes.
     */
    private ThemedView createEmptyCrossPromoView(final ViewGroup parentView) {
        return new ThemedView() {
            private final View fakeView = new View(parentView.getContext());

            @Override
            public void setDarkTheme(boolean isDarkTheme) {

            }

            @Override
            public View getView() {
                return fakeView;
            }
        };
    }

    @NonNull
    @Override
    public ThemedView createCrossPromoView(@NonNull ViewGroup parentView, @NonNull View.OnClickListener onClickListener) {
        CrossPromoBlackFridayBannerConfiguration blackFridayConfig = crossPromoConfiguration.getBlackFridayBannerConfiguration();

        if (blackFridayConfig == null) {
            return createEmptyCrossPromoView(parentView);
        }

        SalesPeriodConfiguration salesPeriod = blackFridayConfig.getActiveConfiguration();

        if (salesPeriod == null) {
            return createEmptyCrossPromoView(parentView);
        }

        // Stored before the view is built so a later onClick opens this same period's target; the
        // placeholder branches above leave whatever an earlier call stored.
        this.salesPeriodConfiguration = salesPeriod;

        // The view is built on the activity itself, and requireNonNull throws a
        // NullPointerException if the activity is null.
        return new BlackFridayBannerView(Objects.requireNonNull(this.activity), onClickListener, salesPeriod);
    }

    @Override
    public void onClick() {
        // Both the configuration and a stored period must be present; if either is missing the
        // click opens nothing and logs nothing.
        CrossPromoBlackFridayBannerConfiguration blackFridayConfig = crossPromoConfiguration.getBlackFridayBannerConfiguration();
        if (blackFridayConfig != null) {
            SalesPeriodConfiguration salesPeriod = this.salesPeriodConfiguration;
            if (salesPeriod != null) {
                UrlOpener urlOpener = PurchaseManager.Companion.getInstance().urlOpener;
                urlOpener.openUrl(this.activity, salesPeriod.packageName);
                Event2 event = CrossPromoEvents.createBlackFridayBannerClickEvent();
                // Use the installed logger, or lazily create the default one
                AnalyticsLogger logger = AnalyticsLogger.Companion.logger;
                // The installed logger wins; a default created here is saved in
                // Companion.defaultLogger, so later calls from any variant reuse that one
                // instance.
                if (logger == null) {
                    logger = AnalyticsLogger.Companion.defaultLogger;
                    if (logger == null) {
                        DefaultAnalyticsLogger defaultLogger = new DefaultAnalyticsLogger();
                        logger = defaultLogger;
                        AnalyticsLogger.Companion.defaultLogger = defaultLogger;
                    }
                }
                logger.logEvent(event);
            }
        }
    }

    @Override
    public void onShow() {
        // The display event is logged on every call, even when createCrossPromoView returned the
        // placeholder.
        Event2 event = CrossPromoEvents.createBlackFridayBannerDisplayEvent();
        // Use the installed logger, or lazily create the default one
        AnalyticsLogger logger = AnalyticsLogger.Companion.logger;
        if (logger == null) {
            logger = AnalyticsLogger.Companion.defaultLogger;
            if (logger == null) {
                DefaultAnalyticsLogger defaultLogger = new DefaultAnalyticsLogger();
                logger = defaultLogger;
                AnalyticsLogger.Companion.defaultLogger = defaultLogger;
            }
        }
        logger.logEvent(event);
    }

    /**
     * Custom-drawn banner: params hold the view and the sales period, the drawing model keeps the
     * draw area and internal layout, and the drawer paints from both.
     */
    public static final class BlackFridayBannerView extends View implements ThemedView {
        private final BlackFridayBannerDrawer drawer;
        private final BlackFridayBannerDrawingModel drawingModel;
        private final BlackFridayBannerParams params;

        public BlackFridayBannerView(@NonNull Context context, @NonNull View.OnClickListener onClickListener, @NonNull SalesPeriodConfiguration salesPeriodConfiguration) {
            super(context);

            // Order matters: the model is built from params, and the drawer needs both params and
            // model.
            params = new BlackFridayBannerParams(this, salesPeriodConfiguration);
            drawingModel = new BlackFridayBannerDrawingModel(params);
            drawer = new BlackFridayBannerDrawer(params, drawingModel);

            setBackground(buildRippleDrawable());
            setClickable(true);
            setFocusable(true);

            setOnClickListener(new ClickListenerWrapper(onClickListener, 0, 2, null));
        }

        /**
         * A ripple with null content and a rectangular mask shows nothing at rest and keeps the
         * press ripple inside the view's rectangle.
         */
        private RippleDrawable buildRippleDrawable() {
            RectShape rectShape = new RectShape();
            ShapeDrawable shapeDrawable = new ShapeDrawable(rectShape);
            Context context = getContext();
            int rippleButtonColor = ColorCompat.getColor(context, R.color.redist_button_ripple);
            ColorStateList rippleColorStateList = ColorStateList.valueOf(rippleButtonColor);
            return new RippleDrawable(rippleColorStateList, null, shapeDrawable);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // The banner art is painted first, so the ripple background that super.draw paints
            // lands on top of it rather than beneath it.
            this.drawer.onDraw(canvas);
            super.draw(canvas);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width rule: if the width mode equals Integer.MIN_VALUE, the desired width is capped
            // at the spec size only when larger; for any other mode, the spec size replaces it
            // only when the mode equals 1073741824. Example: desired 900, spec size 720, mode
            // Integer.MIN_VALUE gives 720.
            int desiredWidthPx = this.drawingModel.measureDesiredWidth();

            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSizePx = MeasureSpec.getSize(widthMeasureSpec);

            if ((widthMode != Integer.MIN_VALUE ? widthMode == 1073741824 : desiredWidthPx > widthSizePx)) {
                desiredWidthPx = widthSizePx;
            }

            // Height follows the width through the aspect ratio and is truncated toward zero; for
            // example, width 720 with ratio 3.0 gives 240.
            int desiredHeightPx = (int) (desiredWidthPx / this.params.getAspectRatio());
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSizePx = MeasureSpec.getSize(heightMeasureSpec);

            // Same rule as for width; a height spec of mode 1073741824 with size 300 sets 300 and
            // breaks the aspect ratio.
            if ((heightMode != Integer.MIN_VALUE ? heightMode == 1073741824 : desiredHeightPx > heightSizePx)) {
                desiredHeightPx = heightSizePx;
            }

            setMeasuredDimension(desiredWidthPx, desiredHeightPx);
        }

        @Override
        public void onRtlPropertiesChanged(int layoutDirection) {
            super.onRtlPropertiesChanged(layoutDirection);
            // The final field is null only if this runs before the constructor assigns it. An
            // empty draw area means onSizeChanged has not run yet, so there is no layout to redo.
            if (this.drawingModel != null && !this.drawingModel.getDrawArea().isEmpty()) {
                this.drawingModel.recalculateInternalLayout();
                invalidate();
            }
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The draw area is the view bounds minus padding; for example, w = 720 with 16 px
            // padding on each side gives a left of 16 and a right of 704. The area must be set
            // before the internal layout is recalculated.
            this.drawingModel.setupDrawArea(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
            this.drawingModel.recalculateInternalLayout();
        }

        /**
         * The drawn banner has no theme-dependent colors, so theme changes are ignored.
         */
        @Override
        public void setDarkTheme(boolean isDarkTheme) {
        }
    }
}
