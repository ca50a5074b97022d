package com.zenrolio.foundation.android;

public final class R {

    public final static class attr {

        public static int applyDeferredOnClick = 2130968643;

        public static int backgroundColorsOrientation = 2130968667;
        public static int backgroundTint = 2130968675;

        public static int buttonVerticalPadding = 2130968756;

        private attr() {
        }

        public static int cornerSize = 2130968953;

        public static int icon = 2130969187;

        public static int iconTint = 2130969194;

        public static int indicatorColor = 2130969209;

        public static int rippleColor = 2130969652;

        public static int state = 2130969763;
        public static int backgroundColors = 2130968666;
        public static int iconSize = 2130969191;


    }

    public static final class bool {
        public static int redist_is_dark_theme = 2131034122;
        public static int redist_is_light_theme = 2131034123;
        private bool() {
        }
    }

    public static final class color {
        public static int button_redist_background_tint = 2131099712;
        public static int redist_accent_classic = 2131100614;
        public static int redist_accent_classic_dark = 2131100615;
        public static int redist_accent_classic_disabled = 2131100616;
        public static int redist_accent_classic_disabled_dark = 2131100617;
        public static int redist_accent_classic_disabled_light = 2131100618;
        public static int redist_accent_classic_light = 2131100619;
        public static int redist_background_1 = 2131100620;
        public static int redist_background_1_dark = 2131100621;
        public static int redist_background_1_light = 2131100622;
        public static int redist_background_2 = 2131100623;
        public static int redist_background_2_dark = 2131100624;
        public static int redist_background_2_light = 2131100625;
        public static int redist_background_3 = 2131100626;
        public static int redist_background_3_dark = 2131100627;
        public static int redist_background_3_light = 2131100628;
        public static int redist_button_background = 2131100629;
        public static int redist_button_background_dark = 2131100630;
        public static int redist_button_background_light = 2131100631;
        public static int redist_button_primary_background = 2131100632;
        public static int redist_button_primary_background_dark = 2131100633;
        public static int redist_button_primary_background_light = 2131100634;
        public static int redist_button_primary_ripple = 2131100635;
        public static int redist_button_primary_ripple_dark = 2131100636;
        public static int redist_button_primary_ripple_light = 2131100637;
        public static int redist_button_primary_text = 2131100638;
        public static int redist_button_primary_text_dark = 2131100639;
        public static int redist_button_primary_text_light = 2131100640;
        public static int redist_button_ripple = 2131100641;
        public static int redist_button_ripple_dark = 2131100642;
        public static int redist_button_ripple_light = 2131100643;
        public static int redist_button_secondary_background = 2131100644;
        public static int redist_button_secondary_background_color = 2131100645;
        public static int redist_button_secondary_background_color_dark = 2131100646;
        public static int redist_button_secondary_background_color_light = 2131100647;
        public static int redist_button_secondary_background_dark = 2131100648;
        public static int redist_button_secondary_background_light = 2131100649;
        public static int redist_button_secondary_ripple = 2131100650;
        public static int redist_button_secondary_ripple_dark = 2131100651;
        public static int redist_button_secondary_ripple_light = 2131100652;
        public static int redist_button_secondary_text = 2131100653;
        public static int redist_button_secondary_text_dark = 2131100654;
        public static int redist_button_secondary_text_light = 2131100655;
        public static int redist_button_stroke_disabled = 2131100657;
        public static int redist_button_stroke_disabled_dark = 2131100658;
        public static int redist_button_stroke_disabled_light = 2131100659;
        public static int redist_button_stroke_enabled = 2131100660;
        public static int redist_button_stroke_enabled_dark = 2131100661;
        public static int redist_button_stroke_enabled_light = 2131100662;
        public static int redist_button_text_color = 2131100663;
        public static int redist_status_bar = 2131100672;
        public static int redist_status_bar_dark = 2131100673;
        public static int redist_status_bar_light = 2131100674;
        public static int redist_status_bar_v21 = 2131100675;
        public static int redist_status_bar_v21_dark = 2131100676;
        public static int redist_status_bar_v21_light = 2131100677;
        public static int redist_stroke = 2131100678;
        public static int redist_stroke_dark = 2131100679;
        public static int redist_stroke_light = 2131100680;
        public static int redist_text_primary = 2131100681;
        public static int redist_text_primary_dark = 2131100682;
        public static int redist_text_primary_disabled = 2131100683;
        public static int redist_text_primary_disabled_dark = 2131100684;
        public static int redist_text_primary_disabled_light = 2131100685;
        public static int redist_text_primary_light = 2131100686;
        public static int redist_text_secondary = 2131100688;
        public static int redist_text_secondary_dark = 2131100689;
        public static int redist_text_secondary_light = 2131100690;
        private color() {
        }
    }

    public static final class dimen {
        public static int drawer_drawable_padding = 2131165355;
        public static int drawer_icons_scale_coefficient = 2131165357;
        public static int drawer_item_padding = 2131165362;
        public static int drawer_item_padding_left = 2131165363;
        public static int drawer_item_text_size = 2131165364;
        public static int drawer_pro_item_elevation = 2131165365;
        public static int redist_content_max_width = 2131166073;

        private dimen() {
        }

    }

    public static final class drawable {
        public static int ic_check_redist = 2131231203;

        private drawable() {
        }
    }

    public static final class id {

        public static int bottomLeftTopRight = 2131361925;
        public static int bottomRightTopLeft = 2131361926;
        public static int bottomTop = 2131361928;
        public static int event_filter = 2131362093;
        public static int event_name = 2131362094;
        public static int event_params = 2131362095;
        public static int fragment_container = 2131362125;
        public static int leftRight = 2131362233;
        public static int list_view = 2131362243;
        public static int progress = 2131362399;
        public static int recycler_view = 2131362413;
        public static int restart_application = 2131362419;
        public static int rightLeft = 2131362424;

        public static int show_all_ads_events = 2131362490;
        public static int show_all_redist_events = 2131362491;
        public static int show_banner_events = 2131362492;

        public static int text = 2131362563;
        public static int textWithIcon = 2131362570;
        public static int topBottom = 2131362595;
        public static int topLeftBottomRight = 2131362596;
        public static int topRightBottomLeft = 2131362598;

        private id() {
        }

        public static int event_date = 2131362092;
    }
    public static final class layout {
        public static int activity_redist_debug = 2131558439;
        public static int fragment_redist_debug_menu_events = 2131558483;
        public static int redist_debug_menu_event_item = 2131558597;
        public static int redist_locale_override_dialog = 2131558598;
        private layout() {
        }
    }

    public static final class style {

        public static int Widget_Redist_Button_Primary = 2132018551;
        public static int Widget_Redist_Button_Secondary = 2132018552;



        public static int Widget_RedistButton = 2132018560;
        public static int Widget_RedistButton_Primary = 2132018561;

        public static int Widget_RedistButton_Primary_DayNight = 2132018565;


        public static int Widget_RedistButton_Secondary = 2132018569;
        public static int Widget_RedistButton_Secondary_Dark = 2132018570;
        public static int Widget_RedistButton_Secondary_DayNight = 2132018571;



        public static int Base_V21_Widget_Redist_Button = 2132017371;
        public static int Base_Widget_Redist_Button_Primary = 2132017525;
        public static int Base_Widget_Redist_Button_Secondary = 2132017526;
        public static int Drawer_Item = 2132017559;

        public static int ShapeAppearance_Redist_Button = 2132017726;

        private style() {
        }
        public static int Widget_RedistButton_Primary_Dark = 2132018563;

    }

    private R() {
    }

    public static final class styleable {

        public static int DrawerTextItem_applyDeferredOnClick = 0;


        public static int[] DrawerTextItem =  {R.attr.applyDeferredOnClick};



    public static int RedistButton_android_backgroundTint = 8;
    public static int RedistButton_android_enabled = 0;
    public static int RedistButton_android_fontFamily = 7;
    public static int RedistButton_android_minHeight = 4;
    public static int RedistButton_android_text = 5;
    public static int RedistButton_android_textAllCaps = 6;
    public static int RedistButton_android_textColor = 3;
    public static int RedistButton_android_textSize = 1;
    public static int RedistButton_android_textStyle = 2;
    public static int RedistButton_backgroundColors = 9;
    public static int RedistButton_backgroundColorsOrientation = 10;
    public static int RedistButton_backgroundTint = 11;
    public static int RedistButton_buttonVerticalPadding = 12;
    public static int RedistButton_cornerSize = 13;
    public static int RedistButton_icon = 14;
    public static int RedistButton_iconSize = 15;
    public static int RedistButton_iconTint = 16;
    public static int RedistButton_indicatorColor = 17;
    public static int RedistButton_rippleColor = 18;

    public static int RedistButton_state = 19;
    public static int[] RedistButton =        {android.R.attr.enabled,
            android.R.attr.textSize,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.minHeight,
            android.R.attr.text,
            android.R.attr.textAllCaps,
            android.R.attr.fontFamily,
            android.R.attr.backgroundTint,
                    attr.backgroundColors,
                    attr.backgroundColorsOrientation,
                    attr.backgroundTint,
                    attr.buttonVerticalPadding,
                    attr.cornerSize,
                    attr.icon,
                    attr.iconSize,
                    attr.iconTint,
                    attr.indicatorColor,
                    attr.rippleColor,
                    attr.state
    };

        private styleable() {
        }
    }
}
