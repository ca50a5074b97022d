/*
 * Lists the apps offered for cross-promotion, each with a package name, an optional package name
 * of a paid edition and a string resource id for its display name. The constants are built at
 * class load and their fields are final, so the enum is a read-only catalog. Declaration order
 * sets ordinal() and the order of values(), so inserting or moving an entry changes both.
 */
package com.zenrolio.foundation.crosspromotion;

public enum CrossPromoApp {
    /**
     * A null paid name means the app has no separate paid package; of all entries only FRACTION
     * and CALC_PLUS set one.
     */
    CALCU("com.candl.athena", (String) null, R.string.cross_promotion_calcu),
    /**
     * The first argument is the free package and the second the paid one; swapping them would swap
     * packageName and paidPackageName.
     */
    FRACTION("com.zenrolio.calculator.freefraction", "com.zenrolio.calculator.fraction", R.string.cross_promotion_fraction),
    CALC_PLUS("com.zenrolio.calculator.freedecimal", "com.zenrolio.calculator.decimal", R.string.cross_promotion_calcplus),
    CURRENCY_CONVERTER("com.zenrolio.currencyconverter", (String) null, R.string.cross_promotion_currency),
    MIRROR("mmapps.mirror.free", (String) null, R.string.cross_promotion_mirror),
    PERIOD_CALENDAR("com.lbrc.PeriodCalendar", (String) null, R.string.cross_promotion_period),
    FLASHLIGHT("com.zenrolio.flashlight", (String) null, R.string.cross_promotion_flashlight),
    TIMER("com.zenrolio.timerplus", (String) null, R.string.cross_promotion_timer),
    EGG_TIMER("dindonlabs.eggtimer", (String) null, R.string.cross_promotion_egg_timer),
    STEAK_TIMER("dindonlabs.steaktimer", (String) null, R.string.cross_promotion_steak_timer),
    MAGNIFIER("mmapps.mobile.magnifier", (String) null, R.string.cross_promotion_magnifier),
    DISCOUNT("mmapps.mobile.discount.calculator", (String) null, R.string.cross_promotion_discount),
    SOUND_RECORDER("com.zenrolio.recorder", (String) null, R.string.cross_promotion_recorder),
    BARCODE("com.zenrolio.barcodeplus", (String) null, R.string.cross_promotion_barcode),
    PDF_SCANNER("com.pdf.scanner.document.free.doc.scan.cam", (String) null, R.string.cross_promotion_pdf_scanner),
    INTERVAL_TIMER("com.interval.timer.workout.tabata.hiit.free", (String) null, R.string.cross_promotion_interval_timer),
    DIARY("com.daily.journal.diary.lock.mood.tracker.free", (String) null, R.string.cross_promotion_diary),
    SUDOKU("com.sudoku.puzzles.free.killer.classic.fun", (String) null, R.string.cross_promotion_sudoku),
    BLOCK_PUZZLE("com.block.puzzle.jewel.games.blast.free", (String) null, R.string.cross_promotion_block_puzzle),
    AUDIO_EDITOR("com.audio.editor.music.edit.sound.ringtone.free", (String) null, R.string.cross_promotion_audio_editor),
    AFFIRMATIONS("com.daily.affirmations.motivation.positive.quotes.free", (String) null, R.string.cross_promotion_affirmations),
    WOOD_BLOCK_PUZZLE("com.wood.block.puzzle.cube.games.free", (String) null, R.string.cross_promotion_wood_block_puzzle),
    GRATITUDE_JOURNAL("com.gratitude.journal.selfcare.mental.health.free", (String) null, R.string.cross_promotion_gratitude_journal),
    AI_CALC("com.calculator.ai.scientific.photo.maths.solver.free", (String) null, R.string.cross_promotion_ai_calc),
    WATER_SORT_PUZZLE("com.water.sort.puzzle.color.liquid.bottle", (String) null, R.string.cross_promotion_water_sort_puzzle),
    AI_TRANSCRIBE("com.ai.transcribe.voice.to.text.free", (String) null, R.string.cross_promotion_ai_transcribe),
    BABY_SLEEP_TRACKER("com.baby.sleep.tracker.feeding.diaper.free", (String) null, R.string.cross_promotion_baby_sleep_tracker),
    NIGHTY_AI("com.nighty.ai.story.generator.bedtime.stories", (String) null, R.string.cross_promotion_nighty_ai),
    WANDOO("com.wandoo.hiking", (String) null, R.string.cross_promotion_wandoo);
    
    /**
     * Id in this module's R string resources, to be resolved to text through Android resources.
     */
    public final int nameResId;
    /**
     * Nullable; check it before use, as most entries leave it null.
     */
    public final String paidPackageName;
    public final String packageName;

    /**
     * Arguments arrive in package, paid package, resource id order, which differs from the field
     * declaration order.
     */
    private CrossPromoApp(String packageName2, String paidPackageName2, int nameResId2) {
        this.packageName = packageName2;
        this.paidPackageName = paidPackageName2;
        this.nameResId = nameResId2;
    }
}
