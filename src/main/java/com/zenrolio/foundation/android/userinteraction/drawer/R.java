package com.zenrolio.foundation.android.userinteraction.drawer;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int crossPromotionDrawerApp = 2130968964;
        public static int drawerLayoutStyle = 2130969030;
        public static int elevation = 2130969040;
        public static int thumbColor = 2130969954;
        public static int thumbColorChecked = 2130969955;
        public static int trackColor = 2130970013;
        public static int trackColorChecked = 2130970015;
        private attr() {
        }
    }

    public static final class styleable {
        public static int[] CrossPromoDrawerMenuItem;
        public static int CrossPromoDrawerMenuItem_crossPromotionDrawerApp = 0;
        public static int[] CrossPromotionDrawerLayout;
        public static int CrossPromotionDrawerLayout_elevation = 0;
        public static int[] DrawerSwitchItem;
        public static int DrawerSwitchItem_android_checked = 0;
        public static int DrawerSwitchItem_thumbColor = 1;
        public static int DrawerSwitchItem_thumbColorChecked = 2;
        public static int DrawerSwitchItem_trackColor = 3;
        public static int DrawerSwitchItem_trackColorChecked = 4;

        static {
            int[] array = {R.attr.crossPromotionDrawerApp};
            CrossPromoDrawerMenuItem = array;
            int[] array2 = {R.attr.elevation};
            CrossPromotionDrawerLayout = array2;
            int[] array3 = {16843014, R.attr.thumbColor, R.attr.thumbColorChecked, R.attr.trackColor, R.attr.trackColorChecked};
            DrawerSwitchItem = array3;
        }
        private styleable() {
        }
    }

    public static final class string {
        public static int cross_promotion_short_affirmations = 2131951907;
        public static int cross_promotion_short_audio_editor = 2131951908;
        public static int cross_promotion_short_barcode = 2131951909;
        public static int cross_promotion_short_block_puzzle = 2131951910;
        public static int cross_promotion_short_calcplus = 2131951911;
        public static int cross_promotion_short_currency = 2131951912;
        public static int cross_promotion_short_diary = 2131951913;
        public static int cross_promotion_short_discount = 2131951914;
        public static int cross_promotion_short_flashlight = 2131951915;
        public static int cross_promotion_short_fraction = 2131951916;
        public static int cross_promotion_short_interval_timer = 2131951917;
        public static int cross_promotion_short_magnifier = 2131951918;
        public static int cross_promotion_short_mirror = 2131951919;
        public static int cross_promotion_short_pdf_scanner = 2131951920;
        public static int cross_promotion_short_recorder = 2131951921;
        public static int cross_promotion_short_sudoku = 2131951922;
        public static int cross_promotion_short_timer = 2131951923;
        public static int cross_promotion_short_water_sort_puzzle = 2131951924;
        public static int cross_promotion_short_wood_block_puzzle = 2131951925;
        private string() {
        }
    }

    public static final class style {
        public static int CrossPromotionItem = 2132017551;
        public static int Drawer_Header = 2132017558;
        public static int Drawer_Item_CrossPromoApplication = 2132017563;
        public static int Drawer_Item_Promotion = 2132017566;
        public static int Drawer_Item_Promotion_Title = 2132017567;
        public static int Drawer_Item_RemoveAds = 2132017568;
        public static int Drawer_Switch_Text = 2132017570;
        private style() {
        }
    }

    public static final class layout {
        public static int container_cross_promotion = 2131558456;
        public static int drawer_item_with_toggle = 2131558478;
        private layout() {
        }
    }

    public static final class id {
        public static int affirmations = 2131361883;
        public static int audio_editor = 2131361906;
        public static int barcode = 2131361915;
        public static int block_puzzle = 2131361922;
        public static int calc_plus = 2131361953;
        public static int cross_promotion_app_list = 2131362009;
        public static int currency_converter = 2131362010;
        public static int diary = 2131362031;
        public static int flashlight = 2131362119;
        public static int fraction = 2131362124;
        public static int interval_timer = 2131362215;
        public static int magnifier = 2131362250;
        public static int mirror = 2131362288;
        public static int pdf_scanner = 2131362374;
        public static int sound_recorder = 2131362501;
        public static int sudoku = 2131362541;
        public static int text = 2131362563;
        public static int timer = 2131362585;
        public static int toggle = 2131362591;
        public static int water_sort_puzzle = 2131362643;
        public static int wood_block_puzzle = 2131362653;
        private id() {
        }
    }

    public static final class fraction {
        public static int cross_promotion_item_icon_width_percent = 2131296256;
        private fraction() {
        }
    }

    public static final class drawable {
        public static int ic_cross_promotion_menu_affirmations = 2131231236;
        public static int ic_cross_promotion_menu_audio_editor = 2131231237;
        public static int ic_cross_promotion_menu_barcode = 2131231238;
        public static int ic_cross_promotion_menu_block_puzzle = 2131231239;
        public static int ic_cross_promotion_menu_calcplus = 2131231240;
        public static int ic_cross_promotion_menu_converter = 2131231241;
        public static int ic_cross_promotion_menu_diary = 2131231242;
        public static int ic_cross_promotion_menu_discount = 2131231243;
        public static int ic_cross_promotion_menu_flashlight = 2131231244;
        public static int ic_cross_promotion_menu_fraction = 2131231245;
        public static int ic_cross_promotion_menu_interval_timer = 2131231246;
        public static int ic_cross_promotion_menu_magnifier = 2131231247;
        public static int ic_cross_promotion_menu_mirror = 2131231248;
        public static int ic_cross_promotion_menu_pdf_scanner = 2131231249;
        public static int ic_cross_promotion_menu_sound_recorder = 2131231250;
        public static int ic_cross_promotion_menu_sudoku = 2131231251;
        public static int ic_cross_promotion_menu_timer = 2131231252;
        public static int ic_cross_promotion_menu_wbp = 2131231253;
        public static int ic_cross_promotion_menu_wsp = 2131231254;
        public static int ic_drawer_feedback = 2131231255;
        public static int ic_drawer_info = 2131231257;
        public static int ic_drawer_privacy = 2131231260;
        public static int ic_drawer_rating = 2131231261;
        public static int ic_drawer_settings = 2131231262;
        public static int ic_drawer_share = 2131231263;
        public static int ic_drawer_themes = 2131231265;
        public static int ic_drawer_upgrade = 2131231266;
        public static int ic_item_crosspromotion_placeholder = 2131231271;
        public static int menu_item_promotion_background = 2131231593;
        public static int plus_apps_swoosh = 2131231661;
        private drawable() {
        }
    }

    public static final class dimen {
        public static int cross_promotion_app_name_padding_horizontal = 2131165292;
        public static int cross_promotion_item_padding_vertical = 2131165293;
        public static int cross_promotion_list_padding = 2131165294;
        public static int def_drawer_elevation = 2131165295;
        public static int drawer_header_margin_bottom = 2131165356;
        private dimen() {
        }
    }

    public static final class color {
        public static int drawer_bg_promotion = 2131099831;
        public static int drawer_promotion_title = 2131099835;
        public static int drawer_ripple = 2131099836;
        private color() {
        }
    }
}
