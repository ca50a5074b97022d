/*
 * Cross-promotion banner for another in-house app. It inflates a layout and fills it from the
 * promoted app's banner resources. After the parent is laid out, it resizes the app name to fit.
 * onShow records the app as promoted and clears the upgrade flag, and onClick opens the app's
 * store page. Both log an event with the app's display name and whether it is installed.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.ActivityStarter;

import com.zenrolio.foundation.advertising.inhouse.InHouseApp;
import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.InHouseSettings;
import com.zenrolio.foundation.android.market.GooglePlayAppStore.GooglePlayStoreIntent;
import com.zenrolio.foundation.android.utils.DrawingUtils;
import com.zenrolio.foundation.android.utils.R;
import com.zenrolio.foundation.crosspromotion.CrossPromotionApp;

import analytics.UsageLogger;

import util.PackageUtils;
import util.ViewUtils;

import names.AppNameResolver;

import core.AppContext;

public class CrossPromoBanner extends InHouseAdVariant {
  /**
   * The app being advertised; it supplies the package name, the name, and the banner's color and
   * image resources.
   */
  private final InHouseApp appToPromote;

  public CrossPromoBanner(Activity activity, InHouseApp appToPromote, InHouseSettings bannerSettings) {
    super(activity, bannerSettings);
    this.appToPromote = appToPromote;
  }

  @Override
  @NonNull
  public View createView(ViewGroup parent, View.OnClickListener clickListener) {
    LayoutInflater inflater = LayoutInflater.from(this.activity);
    View view = inflater.inflate(com.zenrolio.foundation.advertising.inhouse.R.layout.in_house_banner_layout, parent, false);
    ImageView backgroundImage = (ImageView)view.findViewById(com.zenrolio.foundation.advertising.inhouse.R.id.in_house_background);
    backgroundImage.setImageDrawable(new ColorDrawable(this.activity.getResources().getColor(this.appToPromote.promotionBanner.backgroundColorResId)));
    ImageView leftImage = (ImageView)view.findViewById(com.zenrolio.foundation.advertising.inhouse.R.id.in_house_left_image);
    leftImage.setImageResource(this.appToPromote.promotionBanner.leftImageResId);
    TextView appNameTextView = (TextView)view.findViewById(com.zenrolio.foundation.advertising.inhouse.R.id.in_house_app_name);
    appNameTextView.setText(this.appToPromote.crossPromotionApp.name);
    appNameTextView.setTextColor(this.activity.getResources().getColor(this.appToPromote.promotionBanner.textColorResId));
    TextView installTextView = (TextView)view.findViewById(com.zenrolio.foundation.advertising.inhouse.R.id.in_house_install_view);
    installTextView.setTextColor(this.activity.getResources().getColor(this.appToPromote.promotionBanner.installColorId));
    // Sizing waits for layout because autoSizeText reads the text view's measured width and
    // height.
    ViewUtils.whenLaidOut(parent, () -> autoSizeText(appNameTextView));
    view.setOnClickListener(clickListener);
    return view;
  }

  // Fits the text into the view: binary search for the largest size that still fits
  private static void autoSizeText(TextView textView) {
    // Uses the default paint style and the shared DrawingUtils paint; the paint's typeface is
    // overwritten with the view's and stays set after this call.
    DrawingUtils.PaintStyle style = DrawingUtils.PaintStyle.defaultStyle;
    Paint paint = DrawingUtils.paint;

    paint.setTypeface(textView.getTypeface());

    final CharSequence text = textView.getText();
    final int textHeight = textView.getMeasuredHeight();
    final int textWidth;
    // Upper bound of the size search is twice the measured height, so a view 40 px tall searches
    // sizes 0 to 79; an unmeasured view falls back to the max_text_size dimension.
    if (textHeight > 0) {
      textWidth = textHeight * 2;
    }
    else {
      textWidth = textView.getContext().getResources().getDimensionPixelOffset(R.dimen.max_text_size);
    }

    // The padding taken off the target area depends on the style flags. Bold and italic both set
    // means no padding; neither set means the compound padding. With only one flag set, compound
    // padding minus background padding is added when italic is unset, and background padding is
    // added when bold is unset.
    Rect knownPadding;
    if (style.bold && style.italic) {
      knownPadding = new Rect();
    }
    else if (!style.bold && !style.italic) {
      knownPadding = new Rect(textView.getCompoundPaddingLeft(), textView.getCompoundPaddingTop(), textView.getCompoundPaddingRight(),
              textView.getCompoundPaddingBottom());
    }
    else {
      knownPadding = new Rect();

      if (!style.italic) {
        final Rect viewPadding = new Rect(textView.getCompoundPaddingLeft(), textView.getCompoundPaddingTop(), textView.getCompoundPaddingRight(),
                textView.getCompoundPaddingBottom());
        final Rect textPadding = new Rect();
        if (textView.getBackground() != null) {
          textView.getBackground().getPadding(textPadding);
        }
        viewPadding.left -= textPadding.left;
        viewPadding.top -= textPadding.top;
        viewPadding.right -= textPadding.right;
        viewPadding.bottom -= textPadding.bottom;

        DrawingUtils.addPadding(knownPadding, viewPadding);
      }

      if (!style.bold) {
        final Rect textPadding = new Rect();
        if (textView.getBackground() != null) {
          textView.getBackground().getPadding(textPadding);
        }
        DrawingUtils.addPadding(knownPadding, textPadding);
      }
    }

    int targetHeight = textView.getMeasuredHeight() - (knownPadding.top + knownPadding.bottom);
    int targetWidth = textView.getMeasuredWidth() - (knownPadding.left + knownPadding.right);
    float minTextSize;
    // A non-positive target width skips the search and leaves -1, so the text size is not changed
    // below.
    if (targetWidth <= 0) {
      minTextSize = -1.0f;
    }
    else {
      final Rect targetRect = new Rect(0, 0, targetWidth, targetHeight);
      DrawingUtils.LabelInfo asl = new DrawingUtils.LabelInfo(paint, text, style.maxLines, style.underline, style.strikeThrough);
      int low = 0;
      int high = textWidth - 1;
      int result = 0;

      // Binary search over whole pixel sizes: a midpoint that fits becomes result and raises low,
      // one that fails lowers high. With 0..79, if size 39 fits the range moves to 40..79. The
      // loop ends holding the largest size that fits, or 0 if none does.
      while (low <= high) {
        int fontSize = low + high >>> 1;
        Paint labelPaint = asl.paint;
        labelPaint.setTextSize(fontSize);
        CharSequence labelText = asl.text;
        int textWidth2 = (int)Math.ceil(labelPaint.measureText(labelText.toString()));
        Paint.FontMetrics textFM = labelPaint.getFontMetrics();

        float lineHeight = textFM.descent - textFM.ascent;
        if (!asl.enabled) {
          // Extra height taken by superscript and subscript spans
          float scriptOffset;
          if (!(labelText instanceof Spanned)) {
            scriptOffset = 0.0f;
          }
          else {
            Spanned stext = (Spanned)labelText;
            // Only the first superscript span counts; its scale comes from the first
            // RelativeSizeSpan covering its first character, or 1 if there is none.
            Object[] spans = stext.getSpans(0, stext.length(), SuperscriptSpan.class);
            int start = -1;
            if (spans.length > 0) {
              start = stext.getSpanStart(spans[0]);
            }

            if (start >= 0) {
              RelativeSizeSpan[] sizeSpans = stext.getSpans(start, start + 1, RelativeSizeSpan.class);
              float proportion = sizeSpans.length > 0 ? sizeSpans[0].getSizeChange() : 1.0f;
              float ascent = textFM.ascent;
              // Ascent is negative, so with ascent -20 a superscript at scale 0.5 adds -10 + 10 =
              // 0, and one at full size adds -10 + 20 = 10 pixels.
              scriptOffset = ascent / 2.0f - proportion * ascent;
            }
            else {
              scriptOffset = 0.0f;
            }

            Object[] spans2 = stext.getSpans(0, stext.length(), SubscriptSpan.class);
            int start2 = -1;
            if (spans2.length > 0) {
              start2 = stext.getSpanStart(spans2[0]);
            }
            if (start2 >= 0) {
              // A subscript adds half of the ascent's magnitude, which is 10 pixels for ascent
              // -20.
              scriptOffset += -(textFM.ascent / 2.0f);
            }
          }
          lineHeight += scriptOffset;
        }

        // asl.color serves as the line count: the height is the line height times lines, rounded
        // up. With more than one line, each line also gets the gap below the descent plus the
        // leading above the ascent.
        final int lines = asl.color;
        int textHeight2 = (int)Math.ceil(lineHeight * lines);
        if (lines > 1) {
          float leading = -(textFM.top - textFM.ascent);
          textHeight2 = (int)((textFM.bottom - textFM.descent + leading) * lines + textHeight2);
        }

        // The width budget is the target width times the line count, since the text may wrap over
        // that many lines.
        final int width = targetRect.width() * lines;
        final int height = targetRect.height();

        // Both checks are strict, so text exactly as wide or as tall as its budget does not fit;
        // ignoreWidth skips the width check.
        boolean fitsHorizontal = asl.ignoreWidth || textWidth2 < width;
        boolean fitsVertical = textHeight2 < height;
        boolean fitsMaxLines;
        if (lines == 1) {
          fitsMaxLines = true;
        }
        else {
          // Greedy wrap: words split on single spaces are added with a trailing space until the
          // running width passes the target. A new line then starts with that word, and a leftover
          // wider than the target counts one more line. The size fits only if wordLines does not
          // exceed lines.
          final int targetWidth2 = targetRect.width();
          final float spaceWidth = labelPaint.measureText(" ");
          final String[] words = labelText.toString().split(" ");
          float accumulator = 0.0f;
          int wordLines = 1;
          for (String word : words) {
            float wordWidth = labelPaint.measureText(word);
            accumulator = wordWidth + spaceWidth + accumulator;
            if (accumulator > targetWidth2) {
              wordLines++;
              accumulator = wordWidth;
            }
          }

          if (accumulator > targetWidth2) {
            wordLines++;
          }
          fitsMaxLines = lines >= wordLines;
        }

        if (fitsHorizontal && fitsVertical && fitsMaxLines) {
          low = fontSize + 1;
          result = fontSize;
        }
        else {
          high = fontSize - 1;
        }
      }

      // The best size is scaled by style.textScale; a result of 0 keeps the current size, because
      // only positive sizes are applied.
      minTextSize = (float)result * style.textScale;
    }

    if (minTextSize > 0.0f) {
      // Applied in raw pixels because the search measured pixel sizes.
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
    }
    // Single-line mode is set on every call, even when no size was applied.
    textView.setSingleLine();
  }

  @Override
  public void onClick() {
    // Builds a store intent for the promoted package with this app's installer package and the
    // InHouseAds source; NEW_TASK is added before the intent is started.
    String installerPackage = PackageUtils.getInstallerPackageName(this.activity);
    Intent intent = new GooglePlayStoreIntent(this.activity, this.appToPromote.crossPromotionApp.packageName, installerPackage, "InHouseAds");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ActivityStarter.startActivity(this.activity, intent);
    UsageLogger usageLogger = AppContext.getInstance().getUsageLogger();
    CrossPromotionApp crossPromotionApp = this.appToPromote.crossPromotionApp;
    Activity activity = this.activity;

    // The event label is the app's resolved display name; InHouseEvents appends " installed" when
    // the package is on the device.
    usageLogger.dispatchEvent(InHouseEvents.createClickEvent(AppNameResolver.getInstance().getDisplayName(crossPromotionApp.name, activity), PackageUtils.isInstalled(this.activity, this.appToPromote.crossPromotionApp.packageName)));
  }

  @Override
  public void onShow() {
    // Marks this app promoted and resets the upgrade-shown flag, the reverse of
    // RemoveAdsBanner.onShow, so the stored state reflects which variant was shown last.
    this.inHouseSettings.setAppWasPromoted(this.appToPromote.crossPromotionApp);
    this.inHouseSettings.setUpgradeBannerWasShown(false);
    UsageLogger usageLogger = AppContext.getInstance().getUsageLogger();
    CrossPromotionApp crossPromotionApp = this.appToPromote.crossPromotionApp;
    Activity activity = this.activity;

    usageLogger.dispatchEvent(InHouseEvents.createDisplayEvent(AppNameResolver.getInstance().getDisplayName(crossPromotionApp.name, activity), PackageUtils.isInstalled(this.activity, this.appToPromote.crossPromotionApp.packageName)));
  }

}
