package com.zenrolio.foundation.android.localization;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int black_friday_best_deal = 2131951778;
        public static int localization_about = 2131952006;
        public static int localization_cancel = 2131952007;
        public static int localization_continue = 2131952008;
        public static int localization_done = 2131952009;
        public static int localization_faq_mail_dialog_description = 2131952010;
        public static int localization_feedback_appreciate = 2131952011;
        public static int localization_get = 2131952012;
        public static int localization_get_support = 2131952013;
        public static int localization_got_it = 2131952014;
        public static int localization_more_apps = 2131952015;
        public static int localization_no_internet_description = 2131952016;
        public static int localization_no_internet_title = 2131952017;
        public static int localization_not_enough_memory = 2131952018;
        public static int localization_open = 2131952019;
        public static int localization_premium = 2131952020;
        public static int localization_privacy = 2131952021;
        public static int localization_quick_launch = 2131952022;
        public static int localization_rate_app = 2131952023;
        public static int localization_send_feedback = 2131952024;
        public static int localization_settings = 2131952025;
        public static int localization_share = 2131952026;
        public static int localization_share_app = 2131952027;
        public static int localization_something_went_wrong = 2131952028;
        public static int localization_sound = 2131952029;
        public static int localization_thank_you = 2131952030;
        public static int localization_themes = 2131952031;
        public static int localization_try_again = 2131952032;
        public static int localization_upgrade = 2131952033;
        public static int localization_upgrade_ad_description = 2131952034;
        public static int localization_upgrade_ad_free = 2131952035;
        public static int localization_upgrade_error_cannot_connect_to_store = 2131952036;
        public static int localization_upgrade_short = 2131952037;
        public static int localization_version = 2131952038;
        public static int localization_vibrate = 2131952039;
        public static int promotion_subtitle_support_designercalculators = 2131952181;
        public static int promotion_subtitle_support_zenrolio = 2131952182;
        public static int promotion_subtitle_support_simpleinnovation = 2131952183;
        public static int promotion_title_support = 2131952189;
        public static int purchase_didnt_go_through = 2131952190;
    }
}
