/*
 * Gathers display facts for a context into one ScreenMetrics. These are the width and height in
 * pixels with their dp values, the screen-size and density categories, and the density and text
 * scaling factors. They also include the smallest width in dp and the ratio of the long side to
 * the short side. isTablet treats a smallest width of 600 dp or more as a tablet. Each metric is
 * read through its own DisplayContext.wrap call rather than one shared wrapper.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class WindowSizeClassifier {
    public static final ScreenMetrics computeWindowSizeClass(Context context) {
        DisplaySize metrics = DisplayContext.wrap(context);
        // Pixel sizes are converted to dp with the system display metrics, not the display metrics
        // of the given context.
        DimensionValue widthPixels = new DimensionValue(metrics.getWidth(), DimensionConverter.toDp(metrics.getWidth(), Resources.getSystem().getDisplayMetrics()));
        DisplaySize metrics2 = DisplayContext.wrap(context);
        DimensionValue heightPixels = new DimensionValue(metrics2.getHeight(), DimensionConverter.toDp(metrics2.getHeight(), Resources.getSystem().getDisplayMetrics()));
        Configuration configuration = context.getResources().getConfiguration();
        ScreenSizeCategory.Companion sizeCompanion = ScreenSizeCategory.Companion;
        // Masking with 15, the SCREENLAYOUT_SIZE_MASK value, keeps only the size bits. For
        // example, 0x13 gives 3, the large size value.
        int screenSize = configuration.screenLayout & 15;
        // first size category whose value matches the screen layout size bits
        EnumEntryList sizeEntries = ScreenSizeCategory.entries;
        BaseList.ElementIterator sizeIterator = sizeEntries.new ElementIterator();
        ScreenSizeCategory matchingSize = null;
        while (sizeIterator.hasNext()) {
            ScreenSizeCategory category = (ScreenSizeCategory) sizeIterator.next();
            if (category.value == screenSize) {
                matchingSize = category;
                break;
            }
        }
        // Falls back to UNDEFINED when no category has exactly the masked value.
        ScreenSizeCategory screenSizeCategory = matchingSize == null ? ScreenSizeCategory.UNDEFINED : matchingSize;
        DensityBucket.Companion densityCompanion = DensityBucket.Companion;
        DisplayMetrics displayMetrics = DisplayContext.wrap(context).context.getResources().getDisplayMetrics();
        // Matching is exact, so a density such as 440 dpi gets a bucket only if some bucket has
        // that value. Otherwise it falls back to UNDEFINED.
        int densityDpi = displayMetrics.densityDpi;
        // first density bucket whose value matches the display density
        EnumEntryList densityEntries = DensityBucket.entries;
        BaseList.ElementIterator densityIterator = densityEntries.new ElementIterator();
        DensityBucket matchingDensity = null;
        while (densityIterator.hasNext()) {
            DensityBucket bucket = (DensityBucket) densityIterator.next();
            if (bucket.value == densityDpi) {
                matchingDensity = bucket;
                break;
            }
        }
        DensityBucket densityBucket = matchingDensity == null ? DensityBucket.UNDEFINED : matchingDensity;
        Context displayContext = DisplayContext.wrap(context).context;
        DisplayMetrics densityMetrics = displayContext.getResources().getDisplayMetrics();
        float density = densityMetrics.density;
        DisplayMetrics scaledMetrics = displayContext.getResources().getDisplayMetrics();
        // applyDimension with unit 2, COMPLEX_UNIT_SP, converts 1 sp to pixels, which reflects the
        // user's font scale as well as density. With density 2.0 and font scale 1.0 it gives 2.0.
        ScalingFactors scalingFactor = new ScalingFactors(density, TypedValue.applyDimension(2, 1.0f, scaledMetrics));
        int smallestScreenWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
        DisplaySize metrics3 = DisplayContext.wrap(context);
        // Long side divided by short side, so the ratio is at least 1 in either orientation. For
        // example, 2400 by 1080 gives about 2.22.
        float aspectRatio = ((float) Math.max(metrics3.getWidth(), metrics3.getHeight())) / ((float) Math.min(metrics3.getWidth(), metrics3.getHeight()));
        AspectRatioClass.Companion aspectCompanion = AspectRatioClass.Companion;
        return new ScreenMetrics(widthPixels, heightPixels, screenSizeCategory, densityBucket, scalingFactor, smallestScreenWidthDp, aspectRatio, null);
    }

    public static final boolean isTablet(Context context) {
        // The threshold is inclusive: 600 dp counts as a tablet and 599 dp does not.
        return computeWindowSizeClass(context).smallestWidthInDp >= 600;
    }
}
