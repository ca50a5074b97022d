/*
 * Holds one sales period's settings in eleven final fields, each set once by the constructor and
 * read directly. No method here relates the preview-image lists to one another, so their lengths
 * and order are whatever the caller passes.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.TextValue;

import java.util.List;

/**
 * One sales period of the cross-promo banner: when it runs, its title, message and icon, and the
 * preview images with their weights, scales, limits and offsets.
 */
public final class SalesPeriodConfiguration {
    public final WindowRange windowRange;
    public final int titleId;
    public final TextValue message;
    public final int iconId;
    public final List<Integer> previewImageIds;
    public final List<Float> previewImageWeights;
    /**
     * Scales are whole Integers, while the weights and limits around them are Floats.
     */
    public final List<Integer> previewImageScales;
    public final List<Float> previewImageLimits;
    /**
     * A boxed Integer, so unlike iconId it can be null.
     */
    public final Integer secondaryIconId;
    /**
     * The X offsets are Integers, while the Y offsets in the next field are Floats.
     */
    public final List<Integer> previewImageTranslationXs;
    public final List<Float> previewImageTranslationYs;

    /**
     * Each argument is stored as given, with no null or length checks. The lists are kept by
     * reference, not copied, so later changes made by the caller show through.
     */
    public SalesPeriodConfiguration(WindowRange windowRange, int titleId, TextValue message, int iconId, List<Integer> previewImageIds, List<Float> previewImageWeights, List<Integer> previewImageScales, List<Float> previewImageLimits, Integer secondaryIconId, List<Integer> previewImageTranslationXs, List<Float> previewImageTranslationYs) {
        this.windowRange = windowRange;
        this.titleId = titleId;
        this.message = message;
        this.iconId = iconId;
        this.previewImageIds = previewImageIds;
        this.previewImageWeights = previewImageWeights;
        this.previewImageScales = previewImageScales;
        this.previewImageLimits = previewImageLimits;
        this.secondaryIconId = secondaryIconId;
        this.previewImageTranslationXs = previewImageTranslationXs;
        this.previewImageTranslationYs = previewImageTranslationYs;
    }
}
