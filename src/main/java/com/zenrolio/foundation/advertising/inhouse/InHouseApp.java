/*
 * Pairs each promoted app with the drawable and string resources used to draw its in-house banner,
 * and finds an entry from an app id. Each constant links a CrossPromotionApp to a PromotionBanner,
 * and both are fixed when the constant is created. fromAppId scans the constants in declaration
 * order, compares each linked app's appId with the given id, and returns the first match or null.
 */
package com.zenrolio.foundation.advertising.inhouse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolio.foundation.crosspromotion.CrossPromotionApp;

public enum InHouseApp {
    /**
     * Declaration order matters because fromAppId returns the first constant whose linked appId
     * matches. If two constants ever shared an appId, the later one could never be found.
     */
    CALCU(CrossPromotionApp.CALCU, new PromotionBanner(R.drawable.ic_cross_promotion_banner_calcu,
            R.string.in_house_cross_promotion_banner_calcu, R.string.in_house_cross_promotion_banner_calcu_desc)),
    FRACTION(CrossPromotionApp.FRACTION, new PromotionBanner(R.drawable.ic_cross_promotion_banner_fr,
            R.string.in_house_cross_promotion_banner_fr, R.string.in_house_cross_promotion_banner_fr_desc)),
    CALC_PLUS(CrossPromotionApp.CALC_PLUS, new PromotionBanner(R.drawable.ic_cross_promotion_banner_cp,
            R.string.in_house_cross_promotion_banner_cp, R.string.in_house_cross_promotion_banner_cp_desc)),
    CURRENCY_CONVERTER(CrossPromotionApp.CURRENCY_CONVERTER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_cc,
            R.string.in_house_cross_promotion_banner_cc, R.string.in_house_cross_promotion_banner_cc_desc)),
    MIRROR(CrossPromotionApp.MIRROR, new PromotionBanner(R.drawable.ic_cross_promotion_banner_mr,
            R.string.in_house_cross_promotion_banner_mr, R.string.in_house_cross_promotion_banner_mr_desc)),
    PERIOD_CALENDAR(CrossPromotionApp.PERIOD_CALENDAR, new PromotionBanner(R.drawable.ic_cross_promotion_banner_pc,
            R.string.in_house_cross_promotion_banner_pc, R.string.in_house_cross_promotion_banner_pc_desc)),
    FLASHLIGHT(CrossPromotionApp.FLASHLIGHT, new PromotionBanner(R.drawable.ic_cross_promotion_banner_fl,
            R.string.in_house_cross_promotion_banner_fl, R.string.in_house_cross_promotion_banner_fl_desc)),
    TIMER(CrossPromotionApp.TIMER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_tp,
            R.string.in_house_cross_promotion_banner_tp, R.string.in_house_cross_promotion_banner_tp_desc)),
    EGG_TIMER(CrossPromotionApp.EGG_TIMER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_et,
            R.string.in_house_cross_promotion_banner_et, R.string.in_house_cross_promotion_banner_et_desc)),
    STEAK_TIMER(CrossPromotionApp.STEAK_TIMER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_st,
            R.string.in_house_cross_promotion_banner_st, R.string.in_house_cross_promotion_banner_st_desc)),
    MAGNIFIER(CrossPromotionApp.MAGNIFIER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_mg,
            R.string.in_house_cross_promotion_banner_mg, R.string.in_house_cross_promotion_banner_mg_desc)),
    SOUND_RECORDER(CrossPromotionApp.SOUND_RECORDER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_sr,
            R.string.in_house_cross_promotion_banner_sr, R.string.in_house_cross_promotion_banner_sr_desc)),
    PDF_SCANNER(CrossPromotionApp.PDF_SCANNER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_pdf,
            R.string.in_house_cross_promotion_banner_pdf, R.string.in_house_cross_promotion_banner_pdf_desc)),
    INTERVAL_TIMER(CrossPromotionApp.INTERVAL_TIMER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_it,
            R.string.in_house_cross_promotion_banner_it, R.string.in_house_cross_promotion_banner_it_desc)),
    DIARY(CrossPromotionApp.DIARY, new PromotionBanner(R.drawable.ic_cross_promotion_banner_dr,
            R.string.in_house_cross_promotion_banner_dr, R.string.in_house_cross_promotion_banner_dr_desc)),
    AUDIO_EDITOR(CrossPromotionApp.AUDIO_EDITOR, new PromotionBanner(R.drawable.ic_cross_promotion_banner_ae,
            R.string.in_house_cross_promotion_banner_ae, R.string.in_house_cross_promotion_banner_ae_desc)),
    BARCODE(CrossPromotionApp.BARCODE, new PromotionBanner(R.drawable.ic_cross_promotion_banner_bc,
            R.string.in_house_cross_promotion_banner_bc, R.string.in_house_cross_promotion_banner_bc_desc)),
    BLOCK_PUZZLE(CrossPromotionApp.BLOCK_PUZZLE, new PromotionBanner(R.drawable.ic_cross_promotion_banner_bp,
            R.string.in_house_cross_promotion_banner_bp, R.string.in_house_cross_promotion_banner_bp_desc)),
    SUDOKU(CrossPromotionApp.SUDOKU, new PromotionBanner(R.drawable.ic_cross_promotion_banner_sd,
            R.string.in_house_cross_promotion_banner_sd, R.string.in_house_cross_promotion_banner_sd_desc)),
    AFFIRMATIONS(CrossPromotionApp.AFFIRMATIONS, new PromotionBanner(R.drawable.ic_cross_promotion_banner_af,
            R.string.in_house_cross_promotion_banner_af, R.string.in_house_cross_promotion_banner_af_desc));

    /**
     * Set once by the constructor. Its appId is the key that fromAppId matches against.
     */
    @NonNull
    public final CrossPromotionApp crossPromotionApp;

    /**
     * The banner resources shown when this app is promoted in-house. Each constant gets its own
     * PromotionBanner instance.
     */
    @NonNull
    public final PromotionBanner promotionBanner;

    InHouseApp(@NonNull CrossPromotionApp crossPromotionApp, @NonNull PromotionBanner promotionBanner) {
        this.crossPromotionApp = crossPromotionApp;
        this.promotionBanner = promotionBanner;
    }

    /**
     * Returns null when no constant matches, so callers must handle an unknown or unpromoted id.
     * The argument is passed to equals rather than dereferenced, so a null id does not throw here
     * and simply matches nothing.
     */
    @Nullable
    public static InHouseApp fromAppId(String appId) {
        // Linear scan over the twenty constants. values() returns a new array on every call, which
        // is cheap at this size.
        for (InHouseApp inHouseApp : InHouseApp.values()) {
            if (inHouseApp.crossPromotionApp.appId.equals(appId)) {
                return inHouseApp;
            }
        }

        // Reached only when no linked appId equals the argument.
        return null;
    }

    /**
     * Immutable holder of three Android resource ids: the banner image, its title string and its
     * description string.
     */
    public static final class PromotionBanner {
        /**
         * Drawable resource id for the banner image, e.g.
         * R.drawable.ic_cross_promotion_banner_calcu for CALCU.
         */
        public final int iconResId;
        public final int titleResId;
        public final int descriptionResId;

        public PromotionBanner(int iconResId, int titleResId, int descriptionResId) {
            this.iconResId = iconResId;
            this.titleResId = titleResId;
            this.descriptionResId = descriptionResId;
        }
    }
}
