/*
 * Builds and drives a banner that promotes another app. createView inflates the banner, colours it
 * from the promoted app's banner resources and defers autoSizeText on the app name until the frame
 * has been laid out. onShow records the app as promoted, clears the upgrade-banner flag in the
 * shared InHouseSettings and logs a display event. onClick opens the app's Google Play page and
 * logs a click event. autoSizeText binary-searches for a pixel text size that fits the view's
 * measured bounds, using the shared TextSizer paint and default options.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.inhouse.InHouseApp;
import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.InHouseSettings;
import com.zenrolio.foundation.advertising.inhouse.R;
import com.zenrolio.foundation.android.market.GooglePlayAppStore.GooglePlayStoreIntent;

import gg.AdServices;

import u9.ActivityLauncher;

import ye.StoreLinks;
import ye.TextSizer;
import ye.ViewPostHelper;

import ze.AppNameProvider;

public class InHouseAdPromotionVariant extends InHouseAdVariant {
    private final InHouseApp appToPromote;
    private final Context context;

    /**
     * The context must be an Activity because it is cast for the superclass, and a plain Context
     * throws ClassCastException; it is also kept for inflation, resources and intents.
     */
    public InHouseAdPromotionVariant(Context context, InHouseApp appToPromote, InHouseSettings inHouseSettings) {
        super((Activity) context, inHouseSettings);
        this.appToPromote = appToPromote;
        this.context = context;
    }

    public View createView(ViewGroup adsFrame, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.in_house_banner_layout, adsFrame, false);

        ((ImageView) view.findViewById(R.id.in_house_background))
                .setImageDrawable(new ColorDrawable(context.getResources().getColor(
                        appToPromote.promotionBanner.backgroundColorResId)));
        ((ImageView) view.findViewById(R.id.in_house_left_image))
                .setImageResource(appToPromote.promotionBanner.leftImageResId);

        TextView appNameView = view.findViewById(R.id.in_house_app_name);
        appNameView.setText(appToPromote.crossPromotionApp.name);
        appNameView.setTextColor(context.getResources().getColor(appToPromote.promotionBanner.textColorResId));

        TextView installTextView = view.findViewById(R.id.in_house_install_view);
        installTextView.setTextColor(context.getResources().getColor(appToPromote.promotionBanner.installColorId));
        // Sizing is posted on adsFrame because autoSizeText reads measured width and height. With
        // a zero height it falls back to the max_text_size dimension, and with zero width it
        // leaves the text size unchanged.
        ViewPostHelper.post(adsFrame, () -> autoSizeText(appNameView));

        // The listener is set on the root view, so a tap on the banner body reaches the same
        // handler.
        view.setOnClickListener(clickListener);
        return view;
    }

    public void onClick() {
        // The referrer from StoreLinks goes into the Play Store intent along with the fixed source
        // tag InHouseAds.
        String referrer = StoreLinks.getReferrer(context);
        Intent intent = new GooglePlayStoreIntent(context, appToPromote.crossPromotionApp.packageName, referrer,
                "InHouseAds");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.startActivity(context, intent);

        // The click event carries the display name from AppNameProvider and the install URL, the
        // same pair that onShow logs.
        AdServices.getInstance().getEventLogger().log(
                InHouseEvents.createClickEvent(AppNameProvider.getInstance()
                        .getAppName(appToPromote.crossPromotionApp.name, context),
                        StoreLinks.getInstallUrl(context, appToPromote.crossPromotionApp.packageName)));
    }

    public void onShow() {
        // Marks this app as promoted and resets the upgrade-banner flag, the reverse of what the
        // upgrade variant's onShow does.
        inHouseSettings.setAppWasPromoted(appToPromote.crossPromotionApp);
        inHouseSettings.setUpgradeBannerWasShown(false);
        AdServices.getInstance().getEventLogger().log(
                InHouseEvents.createDisplayEvent(
                        AppNameProvider.getInstance().getAppName(appToPromote.crossPromotionApp.name, context),
                        StoreLinks.getInstallUrl(context, appToPromote.crossPromotionApp.packageName)));
    }

    /**
     * Works in pixels: the search bounds are the measured size minus padding, and only a positive
     * result is applied with COMPLEX_UNIT_PX.
     */
    public static void autoSizeText(TextView textView) {
        TextSizer.Options options = TextSizer.Options.DEFAULT;
        float sizeFactor = options.sizeFactor;
        int maxLines = options.maxLines;
        boolean ignoreWidth = options.ignoreWidth;
        boolean ignoreBackgroundPadding = options.ignoreBackgroundPadding;
        boolean ignoreTextPadding = options.ignoreTextPadding;
        boolean ignoreSpans = options.ignoreSpans;
        Paint paint = TextSizer.PAINT;
        // The typeface is taken from the view so that measurements use the font the view draws
        // with.
        paint.setTypeface(textView.getTypeface());
        CharSequence text = textView.getText();
        int measuredHeight = textView.getMeasuredHeight();
        // Upper bound for the search is twice the measured height, so 40 px tall gives 80 and
        // sizes 0 to 79 are tried; before measurement the max_text_size dimension is used instead.
        int maxTextSize = measuredHeight > 0 ? measuredHeight * 2
                : textView.getContext().getResources().getDimensionPixelOffset(
                        com.zenrolio.foundation.android.utils.R.dimen.max_text_size);

        // Padding that is not available for the text
        Rect padding;
        // There are three cases. If both flags ignore padding, the Rect is empty. If neither does,
        // the full compound padding is used. If only one is kept, the padding is assembled below.
        if (ignoreBackgroundPadding && ignoreTextPadding) {
            padding = new Rect();
        } else if (!ignoreBackgroundPadding && !ignoreTextPadding) {
            padding = new Rect(textView.getCompoundPaddingLeft(), textView.getCompoundPaddingTop(),
                    textView.getCompoundPaddingRight(), textView.getCompoundPaddingBottom());
        } else {
            padding = new Rect();
            if (!ignoreTextPadding) {
                // Text padding is the compound padding minus the background drawable's own
                // padding, so only the part that does not come from the background is counted.
                Rect textPadding = new Rect(textView.getCompoundPaddingLeft(), textView.getCompoundPaddingTop(),
                        textView.getCompoundPaddingRight(), textView.getCompoundPaddingBottom());
                Rect backgroundPadding = new Rect();
                if (textView.getBackground() != null) {
                    textView.getBackground().getPadding(backgroundPadding);
                }
                textPadding.left -= backgroundPadding.left;
                textPadding.top -= backgroundPadding.top;
                textPadding.right -= backgroundPadding.right;
                textPadding.bottom -= backgroundPadding.bottom;
                TextSizer.addPadding(padding, textPadding);
            }
            if (!ignoreBackgroundPadding) {
                Rect backgroundPadding = new Rect();
                if (textView.getBackground() != null) {
                    textView.getBackground().getPadding(backgroundPadding);
                }
                TextSizer.addPadding(padding, backgroundPadding);
            }
        }

        // The available space can be zero or negative for a tiny or unmeasured view.
        int availableHeight = textView.getMeasuredHeight() - (padding.top + padding.bottom);
        int availableWidth = textView.getMeasuredWidth() - (padding.left + padding.right);
        float textSize;
        // With no width, textSize stays at -1, which skips setTextSize below but still makes the
        // view single-line.
        if (availableWidth <= 0) {
            textSize = -1.0f;
        } else {
            Rect bounds = new Rect(0, 0, availableWidth, availableHeight);
            TextSizer.Measurer measurer = new TextSizer.Measurer(paint, text, maxLines, ignoreWidth, ignoreSpans);

            // Binary search for the largest text size that fits
            int high = maxTextSize - 1;
            int low = 0;
            int bestSize = 0;
            while (low <= high) {
                // The + binds tighter than >>>, so this halves low + high by unsigned shift; with
                // low 0 and high 79 it gives 39.
                int size = low + high >>> 1;
                Paint measurePaint = measurer.paint;
                measurePaint.setTextSize(size);
                CharSequence measuredText = measurer.text;
                int textWidth = (int) Math.ceil(measurePaint.measureText(measuredText.toString()));
                Paint.FontMetrics fontMetrics = measurePaint.getFontMetrics();
                float lineHeight = fontMetrics.descent - fontMetrics.ascent;
                // Spans raise the line height. With ascent -20, a superscript with a 0.5
                // RelativeSizeSpan adds -10 - 0.5 × -20 = 0, and one with no size span adds -10 +
                // 20 = 10. Any subscript adds another 10. Only the first superscript and first
                // subscript found are considered.
                if (!measurer.ignoreSpans) {
                    float spanOffset = 0.0f;
                    if (measuredText instanceof Spanned) {
                        Spanned spanned = (Spanned) measuredText;
                        SuperscriptSpan[] superscripts = spanned.getSpans(0, spanned.length(), SuperscriptSpan.class);
                        int superscriptStart = superscripts.length > 0 ? spanned.getSpanStart(superscripts[0]) : -1;
                        if (superscriptStart >= 0) {
                            RelativeSizeSpan[] sizeSpans = spanned.getSpans(superscriptStart, superscriptStart + 1,
                                    RelativeSizeSpan.class);
                            float sizeChange = sizeSpans.length > 0 ? sizeSpans[0].getSizeChange() : 1.0f;
                            float ascent = fontMetrics.ascent;
                            spanOffset = ascent / 2.0f - sizeChange * ascent;
                        }
                        SubscriptSpan[] subscripts = spanned.getSpans(0, spanned.length(), SubscriptSpan.class);
                        if ((subscripts.length > 0 ? spanned.getSpanStart(subscripts[0]) : -1) >= 0) {
                            spanOffset += -(fontMetrics.ascent / 2.0f);
                        }
                    }
                    lineHeight += spanOffset;
                }

                int lines = measurer.maxLines;
                // This is the height for all lines: lineHeight 23.4 with 2 lines gives ceil(46.8)
                // = 47. With more than one line, each line also adds the gaps between top and
                // ascent and between descent and bottom.
                int textHeight = (int) Math.ceil(lineHeight * lines);
                if (lines > 1) {
                    float topExtra = -(fontMetrics.top - fontMetrics.ascent);
                    textHeight = (int) ((fontMetrics.bottom - fontMetrics.descent + topExtra) * lines + textHeight);
                }
                // The width test treats the text as spread over every allowed line. Both tests are
                // strict, so a size exactly equal to the bound counts as not fitting.
                boolean fitsWidth = measurer.ignoreWidth || textWidth < bounds.width() * lines;
                boolean fitsHeight = textHeight < bounds.height();
                boolean fitsLines;
                if (lines != 1) {
                    // Count the lines needed when wrapping on spaces
                    int width = bounds.width();
                    // Words wrap greedily. Each word adds its width plus one space, and when the
                    // running width exceeds the bounds a new line starts with that word alone. The
                    // check after the loop counts one more line if the last line is still too
                    // wide, as with a single word wider than the bounds.
                    float spaceWidth = measurePaint.measureText(" ");
                    float lineWidth = 0.0f;
                    int neededLines = 1;
                    for (String word : measuredText.toString().split(" ")) {
                        float wordWidth = measurePaint.measureText(word);
                        lineWidth = wordWidth + spaceWidth + lineWidth;
                        if (lineWidth > width) {
                            neededLines++;
                            lineWidth = wordWidth;
                        }
                    }
                    if (lineWidth > width) {
                        neededLines++;
                    }
                    fitsLines = lines >= neededLines;
                } else {
                    fitsLines = true;
                }

                // A fitting size raises the lower bound and is remembered; otherwise the upper
                // bound drops. bestSize therefore ends as the largest size that passed, or 0 if
                // none did.
                if (fitsWidth && fitsHeight && fitsLines) {
                    low = size + 1;
                    bestSize = size;
                } else {
                    high = size - 1;
                }
            }
            // A bestSize of 0 gives a result that is not positive, so nothing is applied below.
            textSize = bestSize * sizeFactor;
        }
        if (textSize > 0.0f) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Reached on every path, whether or not a size was applied.
        textView.setSingleLine();
    }
}
