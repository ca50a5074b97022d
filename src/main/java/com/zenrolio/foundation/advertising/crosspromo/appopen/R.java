package com.zenrolio.foundation.advertising.crosspromo.appopen;

public final class R {

    private R() {
    }

    public static final class color {

        public static int app_open_cross_promo_advert_background_color = 2131099681;

        public static int app_open_cross_promo_advert_text_color = 2131099682;

        public static int app_open_cross_promo_background_color = 2131099683;

        public static int app_open_cross_promo_button_color = 2131099684;

        public static int app_open_cross_promo_continue_ripple_color = 2131099685;

        public static int app_open_cross_promo_progress_indicator_color = 2131099686;

        private color() {
        }
    }

    public static final class dimen {

        public static int app_open_cross_promo_max_width = 2131165267;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int app_open_cross_promo_advert_background = 2131230851;

        public static int app_open_cross_promo_affirmations = 2131230852;

        public static int app_open_cross_promo_ai_transcribe = 2131230853;

        public static int app_open_cross_promo_audio_editor = 2131230854;

        public static int app_open_cross_promo_baby_sleep_tracker = 2131230855;

        public static int app_open_cross_promo_background = 2131230856;

        public static int app_open_cross_promo_block_puzzle = 2131230857;

        public static int app_open_cross_promo_calc_plus = 2131230858;

        public static int app_open_cross_promo_calcu = 2131230859;

        public static int app_open_cross_promo_continue_background = 2131230860;

        public static int app_open_cross_promo_continue_ripple = 2131230861;

        public static int app_open_cross_promo_currency = 2131230862;

        public static int app_open_cross_promo_diary = 2131230863;

        public static int app_open_cross_promo_flashlight = 2131230864;

        public static int app_open_cross_promo_fraction = 2131230865;

        public static int app_open_cross_promo_magnifier = 2131230866;

        public static int app_open_cross_promo_mirror = 2131230867;

        public static int app_open_cross_promo_nighty_ai = 2131230868;

        public static int app_open_cross_promo_sound_recorder = 2131230869;

        public static int app_open_cross_promo_sudoku = 2131230870;

        public static int app_open_cross_promo_timer = 2131230871;

        public static int app_open_cross_promo_wandoo = 2131230872;

        public static int app_open_cross_promo_wbp = 2131230873;

        public static int app_open_cross_promo_wsp = 2131230874;

        public static int app_open_remove_ads_background = 2131230875;

        public static int ic_app_open_cross_promo_continue = 2131231184;

        public static int ic_app_open_cross_promo_feature = 2131231185;

        public static int ic_app_open_remove_ads = 2131231186;

        public static int ic_app_open_remove_ads_next = 2131231187;

        private drawable() {
        }
    }

    public static final class id {

        public static int advertisement_text_view = 2131361882;

        public static int app_icon = 2131361898;

        public static int app_name = 2131361899;

        public static int continue_container = 2131361998;

        public static int continue_layout = 2131361999;

        public static int continue_to_app = 2131362000;

        public static int cross_promo_features = 2131362007;

        public static int cross_promo_features_view = 2131362008;

        public static int install_button = 2131362210;

        public static int progress_indicator = 2131362402;

        public static int remove_ads = 2131362414;

        public static int remove_ads_text = 2131362416;

        public static int this_app_icon = 2131362582;

        public static int this_app_name = 2131362583;

        private id() {
        }
    }

    public static final class layout {

        public static int app_open_cross_promo_activity = 2131558447;

        public static int app_open_cross_promo_feature = 2131558448;

        private layout() {
        }
    }

    public static final class string {

        public static int app_open_affirmations_benefit_1 = 2131951695;

        public static int app_open_affirmations_benefit_2 = 2131951696;

        public static int app_open_affirmations_benefit_3 = 2131951697;

        public static int app_open_at_benefit_1 = 2131951698;

        public static int app_open_at_benefit_2 = 2131951699;

        public static int app_open_at_benefit_3 = 2131951700;

        public static int app_open_at_benefit_4 = 2131951701;

        public static int app_open_at_benefit_5 = 2131951702;

        public static int app_open_audio_editor_benefit_1 = 2131951703;

        public static int app_open_audio_editor_benefit_2 = 2131951704;

        public static int app_open_audio_editor_benefit_3 = 2131951705;

        public static int app_open_audio_editor_benefit_4 = 2131951706;

        public static int app_open_block_puzzle_benefit_1 = 2131951707;

        public static int app_open_block_puzzle_benefit_2 = 2131951708;

        public static int app_open_block_puzzle_benefit_3 = 2131951709;

        public static int app_open_block_puzzle_benefit_4 = 2131951710;

        public static int app_open_bst_benefit_1 = 2131951711;

        public static int app_open_bst_benefit_2 = 2131951712;

        public static int app_open_bst_benefit_3 = 2131951713;

        public static int app_open_bst_benefit_4 = 2131951714;

        public static int app_open_calcu_benefit_1 = 2131951715;

        public static int app_open_calcu_benefit_2 = 2131951716;

        public static int app_open_calcu_benefit_3 = 2131951717;

        public static int app_open_calcu_benefit_4 = 2131951718;

        public static int app_open_calculator_plus_benefit_1 = 2131951719;

        public static int app_open_calculator_plus_benefit_2 = 2131951720;

        public static int app_open_calculator_plus_benefit_3 = 2131951721;

        public static int app_open_calculator_plus_benefit_4 = 2131951722;

        public static int app_open_cross_promo_advertisement = 2131951723;

        public static int app_open_cross_promo_continue = 2131951724;

        public static int app_open_currency_converter_benefit_1 = 2131951725;

        public static int app_open_currency_converter_benefit_2 = 2131951726;

        public static int app_open_currency_converter_benefit_3 = 2131951727;

        public static int app_open_diary_benefit_1 = 2131951728;

        public static int app_open_diary_benefit_2 = 2131951729;

        public static int app_open_diary_benefit_3 = 2131951730;

        public static int app_open_diary_benefit_4 = 2131951731;

        public static int app_open_flashlight_benefit_1 = 2131951732;

        public static int app_open_flashlight_benefit_2 = 2131951733;

        public static int app_open_flashlight_benefit_3 = 2131951734;

        public static int app_open_flashlight_benefit_4 = 2131951735;

        public static int app_open_fraction_plus_benefit_1 = 2131951736;

        public static int app_open_fraction_plus_benefit_2 = 2131951737;

        public static int app_open_fraction_plus_benefit_3 = 2131951738;

        public static int app_open_magnifier_benefit_1 = 2131951739;

        public static int app_open_magnifier_benefit_2 = 2131951740;

        public static int app_open_magnifier_benefit_3 = 2131951741;

        public static int app_open_magnifier_benefit_4 = 2131951742;

        public static int app_open_mirror_benefit_1 = 2131951743;

        public static int app_open_mirror_benefit_2 = 2131951744;

        public static int app_open_mirror_benefit_3 = 2131951745;

        public static int app_open_nai_benefit_1 = 2131951746;

        public static int app_open_nai_benefit_2 = 2131951747;

        public static int app_open_nai_benefit_3 = 2131951748;

        public static int app_open_nai_benefit_4 = 2131951749;

        public static int app_open_sound_recorder_benefit_1 = 2131951750;

        public static int app_open_sound_recorder_benefit_2 = 2131951751;

        public static int app_open_sound_recorder_benefit_3 = 2131951752;

        public static int app_open_sound_recorder_benefit_4 = 2131951753;

        public static int app_open_sound_recorder_benefit_5 = 2131951754;

        public static int app_open_sudoku_benefit_1 = 2131951755;

        public static int app_open_sudoku_benefit_2 = 2131951756;

        public static int app_open_sudoku_benefit_3 = 2131951757;

        public static int app_open_sudoku_benefit_4 = 2131951758;

        public static int app_open_timer_benefit_1 = 2131951759;

        public static int app_open_timer_benefit_2 = 2131951760;

        public static int app_open_timer_benefit_3 = 2131951761;

        public static int app_open_timer_benefit_4 = 2131951762;

        public static int app_open_wbp_benefit_1 = 2131951763;

        public static int app_open_wbp_benefit_2 = 2131951764;

        public static int app_open_wbp_benefit_3 = 2131951765;

        public static int app_open_wbp_benefit_4 = 2131951766;

        public static int app_open_wdh_benefit_1 = 2131951767;

        public static int app_open_wdh_benefit_2 = 2131951768;

        public static int app_open_wdh_benefit_3 = 2131951769;

        public static int app_open_wdh_benefit_4 = 2131951770;

        public static int app_open_wsp_benefit_1 = 2131951771;

        public static int app_open_wsp_benefit_2 = 2131951772;

        public static int app_open_wsp_benefit_3 = 2131951773;

        public static int app_open_wsp_benefit_4 = 2131951774;

        private string() {
        }
    }

    public static final class style {

        public static int Base_Theme_AppOpenCrossPromo = 2132017244;

        public static int Base_V21_Theme_AppOpenCrossPromo = 2132017352;

        public static int Base_V27_Theme_AppOpenCrossPromo = 2132017399;

        public static int Base_V29_Theme_AppOpenCrossPromo = 2132017413;

        public static int Base_V31_Theme_AppOpenCrossPromo = 2132017423;

        public static int Theme_AppOpenCrossPromo = 2132017897;

        public static int Theme_AppOpenCrossPromo_Button = 2132017898;

        private style() {
        }
    }
}
