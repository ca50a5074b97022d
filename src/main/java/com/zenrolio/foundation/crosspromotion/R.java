package com.zenrolio.foundation.crosspromotion;

public final class R {
    private R() {
    }

    public static final class string {
        public static int cross_promotion_affirmations = 2131951828;
        public static int cross_promotion_ai_calc = 2131951829;
        public static int cross_promotion_ai_transcribe = 2131951830;
        public static int cross_promotion_audio_editor = 2131951831;
        public static int cross_promotion_baby_sleep_tracker = 2131951832;
        public static int cross_promotion_banner_ac = 2131951833;
        public static int cross_promotion_banner_ac_desc = 2131951834;
        public static int cross_promotion_banner_ae = 2131951835;
        public static int cross_promotion_banner_ae_desc = 2131951836;
        public static int cross_promotion_banner_af = 2131951837;
        public static int cross_promotion_banner_af_desc = 2131951838;
        public static int cross_promotion_banner_at = 2131951839;
        public static int cross_promotion_banner_at_desc = 2131951840;
        public static int cross_promotion_banner_bc = 2131951841;
        public static int cross_promotion_banner_bc_desc = 2131951842;
        public static int cross_promotion_banner_bp = 2131951843;
        public static int cross_promotion_banner_bp_desc = 2131951844;
        public static int cross_promotion_banner_bst = 2131951845;
        public static int cross_promotion_banner_bst_desc = 2131951846;
        public static int cross_promotion_banner_calcu = 2131951847;
        public static int cross_promotion_banner_calcu_desc = 2131951848;
        public static int cross_promotion_banner_cc = 2131951849;
        public static int cross_promotion_banner_cc_desc = 2131951850;
        public static int cross_promotion_banner_cp = 2131951851;
        public static int cross_promotion_banner_cp_desc = 2131951852;
        public static int cross_promotion_banner_dr = 2131951853;
        public static int cross_promotion_banner_dr_desc = 2131951854;
        public static int cross_promotion_banner_et = 2131951855;
        public static int cross_promotion_banner_et_desc = 2131951856;
        public static int cross_promotion_banner_fl = 2131951857;
        public static int cross_promotion_banner_fl_desc = 2131951858;
        public static int cross_promotion_banner_fr = 2131951859;
        public static int cross_promotion_banner_fr_desc = 2131951860;
        public static int cross_promotion_banner_gj = 2131951861;
        public static int cross_promotion_banner_gj_desc = 2131951862;
        public static int cross_promotion_banner_it = 2131951863;
        public static int cross_promotion_banner_it_desc = 2131951864;
        public static int cross_promotion_banner_mg = 2131951865;
        public static int cross_promotion_banner_mg_desc = 2131951866;
        public static int cross_promotion_banner_mr = 2131951867;
        public static int cross_promotion_banner_mr_desc = 2131951868;
        public static int cross_promotion_banner_nai = 2131951869;
        public static int cross_promotion_banner_nai_desc = 2131951870;
        public static int cross_promotion_banner_pc = 2131951871;
        public static int cross_promotion_banner_pc_desc = 2131951872;
        public static int cross_promotion_banner_pdf = 2131951873;
        public static int cross_promotion_banner_pdf_desc = 2131951874;
        public static int cross_promotion_banner_sd = 2131951875;
        public static int cross_promotion_banner_sd_desc = 2131951876;
        public static int cross_promotion_banner_sr = 2131951877;
        public static int cross_promotion_banner_sr_desc = 2131951878;
        public static int cross_promotion_banner_st = 2131951879;
        public static int cross_promotion_banner_st_desc = 2131951880;
        public static int cross_promotion_banner_tp = 2131951881;
        public static int cross_promotion_banner_tp_desc = 2131951882;
        public static int cross_promotion_banner_wbp = 2131951883;
        public static int cross_promotion_banner_wbp_desc = 2131951884;
        public static int cross_promotion_banner_wdh = 2131951885;
        public static int cross_promotion_banner_wdh_desc = 2131951886;
        public static int cross_promotion_banner_wsp = 2131951887;
        public static int cross_promotion_banner_wsp_desc = 2131951888;
        public static int cross_promotion_barcode = 2131951889;
        public static int cross_promotion_block_puzzle = 2131951890;
        public static int cross_promotion_calcplus = 2131951891;
        public static int cross_promotion_calcu = 2131951892;
        public static int cross_promotion_currency = 2131951893;
        public static int cross_promotion_diary = 2131951894;
        public static int cross_promotion_discount = 2131951895;
        public static int cross_promotion_egg_timer = 2131951896;
        public static int cross_promotion_flashlight = 2131951897;
        public static int cross_promotion_fraction = 2131951898;
        public static int cross_promotion_gratitude_journal = 2131951899;
        public static int cross_promotion_interval_timer = 2131951900;
        public static int cross_promotion_magnifier = 2131951901;
        public static int cross_promotion_mirror = 2131951902;
        public static int cross_promotion_nighty_ai = 2131951903;
        public static int cross_promotion_pdf_scanner = 2131951904;
        public static int cross_promotion_period = 2131951905;
        public static int cross_promotion_recorder = 2131951906;
        public static int cross_promotion_steak_timer = 2131951926;
        public static int cross_promotion_sudoku = 2131951927;
        public static int cross_promotion_timer = 2131951928;
        public static int cross_promotion_wandoo = 2131951929;
        public static int cross_promotion_water_sort_puzzle = 2131951930;
        public static int cross_promotion_wood_block_puzzle = 2131951931;

        private string() {
        }
    }
}
