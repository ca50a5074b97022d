package com.zenrolio.foundation.android.userinteraction;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int rating_empower_animation_in = 2130772012;
        public static int rating_empower_animation_out = 2130772013;

        private anim() {
        }
    }

    public static final class attr {
        public static int interactionDialogBackground = 2130969222;
        public static int interactionDialogLightNavigationBar = 2130969223;
        public static int interactionDialogMessageTextStyle = 2130969224;
        public static int interactionDialogPrimaryButtonStyle = 2130969225;
        public static int interactionDialogSecondaryButtonStyle = 2130969226;
        public static int interactionDialogTitleTextStyle = 2130969227;
        public static int noInternetDialogBottomPadding = 2130969512;
        public static int noInternetDialogButtonStyle = 2130969513;
        public static int noInternetDialogCornerSize = 2130969514;
        public static int noInternetDialogDescriptionStyle = 2130969515;
        public static int noInternetDialogHorizontalPadding = 2130969516;
        public static int noInternetDialogIconStyle = 2130969517;
        public static int noInternetDialogTitleStyle = 2130969518;
        public static int noInternetDialogTopPadding = 2130969519;
        public static int purchaseButtonStyle = 2130969599;
        public static int purchaseCloseButton = 2130969600;
        public static int purchaseCloseButtonOverlay = 2130969601;
        public static int purchaseFeatureIconStyle = 2130969602;
        public static int purchaseFeatureSummaryStyle = 2130969603;
        public static int purchaseFeatureTitleStyle = 2130969604;
        public static int purchaseFontFamily = 2130969605;
        public static int purchaseImageBackground = 2130969606;
        public static int purchaseImageForeground = 2130969607;
        public static int purchasePriceTextStyle = 2130969608;
        public static int purchaseTitleTextStyle = 2130969609;
        public static int redistFeedbackAsteriskColor = 2130969626;
        public static int redistFeedbackButtonStyle = 2130969627;
        public static int redistFeedbackFontFamily = 2130969628;
        public static int redistFeedbackInputTextStyle = 2130969629;
        public static int redistFeedbackInteractionTheme = 2130969630;
        public static int redistFeedbackIssueTextStyle = 2130969631;
        public static int redistFeedbackMessageTextStyle = 2130969632;
        public static int redistFeedbackTitleTextStyle = 2130969633;
        public static int redistFeedbackZendeskSubtitleTextStyle = 2130969634;
        public static int redistFeedbackZendeskTitleTextStyle = 2130969635;
        public static int redistRatingButtonStyle = 2130969636;
        public static int redistRatingDescriptionTextStyle = 2130969637;
        public static int redistRatingLightNavigationBar = 2130969638;
        public static int redistRatingMessageDescriptionTextStyle = 2130969639;
        public static int redistRatingMessageTextStyle = 2130969640;
        public static int redistRatingSecondaryButtonStyle = 2130969641;
        public static int redistRatingStarNegativeColor = 2130969642;
        public static int redistRatingStarPositiveColor = 2130969643;
        public static int redistRatingTipImage = 2130969644;
        public static int redistRatingTitleTextStyle = 2130969645;
        public static int toolbarShadowHeight = 2130970000;
        public static int toolbarShowShadowByDefault = 2130970001;

        private attr() {
        }
    }

    public static final class color {
        public static int feedback_asterisk_color = 2131099860;
        public static int redist_button_stroke = 2131100656;
        public static int redist_rating_accent = 2131100668;
        public static int redist_rating_empower_description = 2131100669;
        public static int redist_rating_empower_negative = 2131100670;
        public static int redist_rating_empower_positive = 2131100671;
        public static int redist_text_primary_selector = 2131100687;

        private color() {
        }
    }

    public static final class dimen {
        public static int feedback_main_fragment_horizontal_margin = 2131165370;
        public static int feedback_title_bottom_padding = 2131165371;
        public static int no_internet_dialog_bottom_padding = 2131166024;
        public static int no_internet_dialog_button_height = 2131166025;
        public static int no_internet_dialog_button_text_size = 2131166026;
        public static int no_internet_dialog_description_bottom_padding = 2131166027;
        public static int no_internet_dialog_description_text_size = 2131166028;
        public static int no_internet_dialog_horizontal_padding = 2131166029;
        public static int no_internet_dialog_text_bottom_padding = 2131166030;
        public static int no_internet_dialog_text_top_padding = 2131166031;
        public static int no_internet_dialog_title_text_size = 2131166032;
        public static int no_internet_dialog_top_padding = 2131166033;
        public static int purchase_button_text_size = 2131166063;
        public static int purchase_close_button_margin = 2131166064;
        public static int purchase_feature_margin = 2131166065;
        public static int purchase_feature_summary_text_size = 2131166066;
        public static int purchase_feature_title_text_size = 2131166067;
        public static int purchase_features_icon_size = 2131166068;
        public static int purchase_price_text_size = 2131166069;
        public static int purchase_title_margin = 2131166070;
        public static int purchase_title_text_size = 2131166071;
        public static int redist_button_stroke_width = 2131166072;
        public static int redist_content_padding = 2131166074;
        public static int redist_preference_min_item_height = 2131166075;
        public static int redist_rounded_button_min_height = 2131166076;
        public static int redist_rounded_button_text_size = 2131166077;
        public static int redist_toolbar_elevation = 2131166078;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int action_bar_item_background = 2131230846;
        public static int feedback_custom_toast_background = 2131231145;
        public static int ic_back_redist = 2131231191;
        public static int ic_close_redist = 2131231206;
        public static int ic_next = 2131231284;
        public static int ic_no_internet_connection = 2131231285;
        public static int ic_purchase_check = 2131231296;
        public static int image_confetti_spring = 2131231323;
        public static int image_confetti_trapezoid = 2131231324;
        public static int image_confetti_triangle = 2131231325;
        public static int rating_empower_star_arrow = 2131231668;
        public static int rating_empower_star_decorator = 2131231669;
        public static int rating_face_angry = 2131231670;
        public static int rating_face_confused = 2131231671;
        public static int rating_face_happy = 2131231672;
        public static int rating_face_in_love = 2131231673;
        public static int rating_face_sad = 2131231674;
        public static int rating_intro_star = 2131231675;
        public static int rating_intro_star_new = 2131231676;
        public static int rating_star_3_default = 2131231677;
        public static int redist_interaction_dialog_background = 2131231678;
        public static int redist_interaction_sheet_background = 2131231679;
        public static int redist_preference_item_selectable_background = 2131231680;
        public static int subscription_temp_image = 2131231707;

        private drawable() {
        }
    }

    public static final class fraction {
        public static int purchase_features_list_horizontal_bias = 2131296257;
        public static int purchase_features_list_vertical_bias = 2131296258;
        public static int rating_stars_parent_spacing = 2131296259;

        private fraction() {
        }
    }

    public static final class id {
        public static int background = 2131361913;
        public static int button = 2131361942;
        public static int button_secondary = 2131361948;
        public static int buttons_container = 2131361950;
        public static int check = 2131361968;
        public static int close_button = 2131361981;
        public static int close_button_container = 2131361982;
        public static int content_container = 2131361994;
        public static int description = 2131362024;
        public static int edit_text = 2131362077;
        public static int email_subtitle = 2131362080;
        public static int email_title = 2131362081;
        public static int face_image = 2131362099;
        public static int features = 2131362103;
        public static int five_star_indicator = 2131362117;
        public static int icon_and_text_container = 2131362190;
        public static int image = 2131362200;
        public static int intro_star = 2131362216;
        public static int issue_view = 2131362221;
        public static int issues = 2131362222;
        public static int konfetti = 2131362227;
        public static int land_main_content = 2131362230;
        public static int loading_banner = 2131362244;
        public static int main_content = 2131362251;
        public static int message = 2131362282;
        public static int message_desc_text = 2131362283;
        public static int message_text = 2131362284;
        public static int message_title = 2131362285;
        public static int no_internet_image_view = 2131362348;
        public static int price = 2131362396;
        public static int primary_button = 2131362398;
        public static int progress_indicator = 2131362402;
        public static int purchase_button = 2131362404;
        public static int quiz_container = 2131362405;
        public static int rate_text = 2131362407;
        public static int rate_text_container = 2131362408;
        public static int rating_description = 2131362409;
        public static int rating_description_container = 2131362410;
        public static int recycler_view = 2131362413;
        public static int root = 2131362429;
        public static int scroll_container = 2131362448;
        public static int secondary_button = 2131362476;
        public static int star1 = 2131362523;
        public static int star2 = 2131362524;
        public static int star3 = 2131362525;
        public static int star4 = 2131362526;
        public static int star5 = 2131362527;
        public static int summary = 2131362542;
        public static int switchWidget = 2131362545;
        public static int text_container = 2131362571;
        public static int title = 2131362586;
        public static int toast_text = 2131362590;
        public static int toolbar = 2131362592;
        public static int top_space = 2131362603;
        public static int touch_outside = 2131362605;
        public static int user_email = 2131362629;
        public static int user_feedback = 2131362630;
        public static int zendesk_container = 2131362662;
        public static int zendesk_feedback = 2131362663;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_feedback = 2131558432;
        public static int activity_interaction_dialog = 2131558433;
        public static int activity_interaction_dialog_default_view = 2131558434;
        public static int activity_purchase = 2131558436;
        public static int activity_rating_empower = 2131558437;
        public static int activity_rating_empower_bottom_sheet = 2131558438;
        public static int dialog_no_internet = 2131558476;
        public static int feedback_custom_toast = 2131558481;
        public static int fragment_feedback = 2131558482;
        public static int include_interaction_dialog = 2131558508;
        public static int item_feedback_quiz = 2131558513;
        public static int item_purchase_feature = 2131558515;
        public static int redist_preference = 2131558599;
        public static int redist_preference_category = 2131558600;
        public static int redist_preference_list_fragment = 2131558601;
        public static int redist_preference_recycler_view = 2131558602;
        public static int redist_preference_widget_arrow = 2131558603;
        public static int redist_text_input_dialog = 2131558604;

        private layout() {
        }
    }

    public static final class string {
        public static int purchase_no_ads = 2131952191;
        public static int purchase_no_ads_summary = 2131952192;
        public static int purchase_pay_once = 2131952193;
        public static int purchase_support_us = 2131952194;
        public static int purchase_support_us_summary = 2131952195;
        public static int purchase_upgrade_now = 2131952196;
        public static int rating_ask_me_later = 2131952207;
        public static int rating_description_help_improve = 2131952208;
        public static int rating_rate = 2131952209;
        public static int rating_rate_google_play = 2131952210;
        public static int rating_rate_on_google_play = 2131952211;
        public static int rating_sad_message = 2131952212;
        public static int rating_submit = 2131952213;
        public static int rating_thanks_for_feedback = 2131952214;
        public static int rating_tip = 2131952215;
        public static int rating_title = 2131952216;
        public static int redist_feedback_add_email = 2131952217;
        public static int redist_feedback_change_email = 2131952218;
        public static int redist_feedback_complicated_to_use = 2131952219;
        public static int redist_feedback_email = 2131952220;
        public static int redist_feedback_email_text = 2131952221;
        public static int redist_feedback_function_is_missing = 2131952222;
        public static int redist_feedback_how_can_we_help_you = 2131952223;
        public static int redist_feedback_i_dont_need_help = 2131952224;
        public static int redist_feedback_i_experienced_an_issue = 2131952225;
        public static int redist_feedback_i_have_an_idea_to_share = 2131952226;
        public static int redist_feedback_i_love_your_app = 2131952227;
        public static int redist_feedback_invalid_email = 2131952228;
        public static int redist_feedback_invalid_email_description = 2131952229;
        public static int redist_feedback_lots_of_annoying_ads = 2131952230;
        public static int redist_feedback_message_hint = 2131952231;
        public static int redist_feedback_next = 2131952232;
        public static int redist_feedback_no_email_provided = 2131952233;
        public static int redist_feedback_no_email_provided_description = 2131952234;
        public static int redist_feedback_other = 2131952235;
        public static int redist_feedback_please_dont_remove = 2131952236;
        public static int redist_feedback_send_anyway = 2131952237;
        public static int redist_feedback_tell_us_your_amazing_idea = 2131952238;
        public static int redist_feedback_we_love_you_too = 2131952239;
        public static int redist_feedback_what_is_the_issue = 2131952240;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Dialog_NoInternet = 2132017170;
        public static int Base_Theme_Feedback = 2132017246;
        public static int Base_Theme_InteractionDialog = 2132017248;
        public static int Base_Theme_Purchase = 2132017290;
        public static int Base_Theme_RatingEmpower = 2132017291;
        public static int Base_Theme_Settings_Redist = 2132017292;
        public static int Base_Theme_Settings_Redist_V21 = 2132017293;
        public static int Base_Theme_Settings_Redist_V23 = 2132017294;
        public static int Base_Theme_Settings_Redist_V27 = 2132017295;
        public static int Base_V21_Dialog_NoInternet = 2132017346;
        public static int Base_V21_Theme_Feedback = 2132017354;
        public static int Base_V21_Theme_InteractionDialog = 2132017356;
        public static int Base_V21_Theme_Purchase = 2132017361;
        public static int Base_V21_Theme_RatingEmpower = 2132017362;
        public static int Base_V21_Widget_Redist_RoundedButton = 2132017372;
        public static int Base_V21_Widget_Redist_RoundedButton_Outlined = 2132017373;
        public static int Base_V21_Widget_Redist_RoundedButton_Text = 2132017374;
        public static int Base_V21_Widget_Redist_RoundedButton_Unelevated = 2132017375;
        public static int Base_V21_Widget_Redist_Toolbar = 2132017376;
        public static int Base_V23_Theme_Feedback = 2132017382;
        public static int Base_V23_Theme_InteractionDialog = 2132017383;
        public static int Base_V23_Theme_RatingEmpower = 2132017384;
        public static int Base_V27_Theme_Feedback = 2132017400;
        public static int Base_V27_Theme_InteractionDialog = 2132017402;
        public static int Base_V27_Theme_Purchase = 2132017403;
        public static int Base_V27_Theme_RatingEmpower = 2132017404;
        public static int Base_V29_Dialog_NoInternet = 2132017411;
        public static int Base_V29_Theme_Feedback = 2132017415;
        public static int Base_V29_Theme_InteractionDialog = 2132017416;
        public static int Base_V29_Theme_Purchase = 2132017417;
        public static int Base_V29_Theme_RatingEmpower = 2132017418;
        public static int Base_Widget_Redist_RoundedButton = 2132017527;
        public static int Base_Widget_Redist_RoundedButton_Outlined = 2132017528;
        public static int Base_Widget_Redist_RoundedButton_Text = 2132017529;
        public static int Base_Widget_Redist_RoundedButton_Unelevated = 2132017530;
        public static int Base_Widget_Redist_Toolbar = 2132017531;
        public static int CrossPromotionItem = 2132017551;
        public static int Dialog_Redist_Theme = 2132017556;
        public static int MaterialAlertDialog_Redist = 2132017599;
        public static int MaterialAlertDialog_Redist_Title_Text = 2132017600;
        public static int PreferenceFragment_Redist = 2132017651;
        public static int Preference_Category_Redist = 2132017626;
        public static int Preference_Redist = 2132017640;
        public static int Preference_SwitchPreferenceCompat_Redist = 2132017647;
        public static int ShapeAppearance_Redist_Dialog = 2132017727;
        public static int ShapeAppearance_Redist_Pill = 2132017728;
        public static int TextAppearance_Redist_Dialog_Body1 = 2132017869;
        public static int TextAppearance_Redist_ToolbarTitle = 2132017870;
        public static int ThemeOverlay_Preference_Redist = 2132018163;
        public static int Theme_Activity_Translucent = 2132017874;
        public static int Theme_Dialog_NoInternet = 2132017912;
        public static int Theme_Dialog_NoInternet_Description = 2132017914;
        public static int Theme_Dialog_NoInternet_DialogButton = 2132017915;
        public static int Theme_Dialog_NoInternet_DialogIcon = 2132017916;
        public static int Theme_Dialog_NoInternet_Title = 2132017919;
        public static int Theme_Feedback = 2132017920;
        public static int Theme_Feedback_Button = 2132017921;
        public static int Theme_Feedback_Text_Input = 2132017923;
        public static int Theme_Feedback_Text_Issue = 2132017924;
        public static int Theme_Feedback_Text_Message = 2132017925;
        public static int Theme_Feedback_Text_Title = 2132017926;
        public static int Theme_Feedback_Zendesk_Text_Subtitle = 2132017927;
        public static int Theme_Feedback_Zendesk_Text_Title = 2132017928;
        public static int Theme_InteractionDialog = 2132017930;
        public static int Theme_InteractionDialog_Button_Primary = 2132017931;
        public static int Theme_InteractionDialog_Button_Secondary = 2132017932;
        public static int Theme_InteractionDialog_Text_Message = 2132017938;
        public static int Theme_InteractionDialog_Text_Title = 2132017939;
        public static int Theme_Purchase = 2132018018;
        public static int Theme_Purchase_Button = 2132018019;
        public static int Theme_Purchase_CloseButton = 2132018020;
        public static int Theme_Purchase_FeatureIcon = 2132018022;
        public static int Theme_Purchase_FeatureSummary = 2132018023;
        public static int Theme_Purchase_FeatureTitle = 2132018024;
        public static int Theme_Purchase_Price = 2132018025;
        public static int Theme_Purchase_Title = 2132018026;
        public static int Theme_RatingEmpower = 2132018027;
        public static int Theme_RatingEmpower_Button = 2132018028;
        public static int Theme_RatingEmpower_ButtonSecondary = 2132018029;
        public static int Theme_RatingEmpower_Text_Description = 2132018030;
        public static int Theme_RatingEmpower_Text_Message = 2132018031;
        public static int Theme_RatingEmpower_Text_Message_Description = 2132018032;
        public static int Theme_RatingEmpower_Text_Title = 2132018033;
        public static int Theme_Settings_Redist = 2132018035;
        public static int Widget_Purchase_MaterialButton = 2132018549;
        public static int Widget_Purchase_TextView = 2132018550;
        public static int Widget_Redist_Button_TextButton_Dialog = 2132018553;
        public static int Widget_Redist_CheckedTextView = 2132018554;
        public static int Widget_Redist_RoundedButton = 2132018555;
        public static int Widget_Redist_RoundedButton_Outlined = 2132018556;
        public static int Widget_Redist_RoundedButton_Text = 2132018557;
        public static int Widget_Redist_RoundedButton_Unelevated = 2132018558;
        public static int Widget_Redist_Toolbar = 2132018559;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ToolbarRedist = {R.attr.toolbarShadowHeight, R.attr.toolbarShowShadowByDefault};
        public static int ToolbarRedist_toolbarShadowHeight = 0;
        public static int ToolbarRedist_toolbarShowShadowByDefault = 1;

        private styleable() {
        }
    }
}
