package com.zenrolio.foundation.android.userinteraction.themes;

public final class R {
   private R() {
   }

   public static final class attr {
      public static int themesActivityActionBar = 2130969941;
      public static int themesActivityActionBarDivider = 2130969942;
      public static int themesActivityActionBarShadowBottom = 2130969943;
      public static int themesActivityActionBarShadowTop = 2130969944;
      public static int themesActivityBackground = 2130969945;
      public static int themesActivityLabel = 2130969946;
      public static int themesActivityNavigationBar = 2130969947;
      public static int themesActivityStatusBar = 2130969948;
      public static int themesActivityThemeBorder = 2130969949;
      public static int themesActivityTitle = 2130969950;
      public static int themesFontFamily = 2130969952;

      private attr() {
      }
   }

   public static final class color {
      public static int themes_activity_action_bar_dark = 2131100734;
      public static int themes_activity_action_bar_divider_dark = 2131100735;
      public static int themes_activity_action_bar_divider_light = 2131100736;
      public static int themes_activity_action_bar_light = 2131100737;
      public static int themes_activity_action_bar_shadow_bottom = 2131100738;
      public static int themes_activity_action_bar_shadow_top = 2131100739;
      public static int themes_activity_bg_dark = 2131100740;
      public static int themes_activity_bg_light = 2131100741;
      public static int themes_activity_label_dark = 2131100742;
      public static int themes_activity_label_light = 2131100743;
      public static int themes_activity_navigation_bar_dark = 2131100744;
      public static int themes_activity_navigation_bar_light = 2131100745;
      public static int themes_activity_status_bar_dark = 2131100746;
      public static int themes_activity_status_bar_light = 2131100747;
      public static int themes_activity_theme_border_dark = 2131100748;
      public static int themes_activity_theme_border_light = 2131100749;
      public static int themes_activity_title_dark = 2131100750;
      public static int themes_activity_title_light = 2131100751;

      private color() {
      }
   }

   public static final class dimen {
      public static int themes_activity_app_title_text_size = 2131166091;
      public static int themes_activity_back_arrow_margin = 2131166092;
      public static int themes_activity_ic_arrow_size = 2131166093;
      public static int themes_activity_label_text_size = 2131166094;
      public static int themes_activity_selector_view_height = 2131166095;
      public static int themes_activity_selector_view_width = 2131166096;
      public static int themes_activity_theme_border_width = 2131166097;
      public static int themes_activity_theme_corner_radius = 2131166098;
      public static int themes_activity_theme_preview_height_max = 2131166099;
      public static int themes_activity_toolbar_size = 2131166100;

      private dimen() {
      }
   }

   public static final class drawable {
      public static int avd_theme_selector_normal_to_checked = 2131230879;
      public static int themes_activity_action_bar_shadow = 2131231714;
      public static int vd_theme_selector = 2131231719;

      private drawable() {
      }
   }

   public static final class id {
      public static int action_bar = 2131361843;
      public static int action_bar_divider = 2131361846;
      public static int action_bar_shadow = 2131361848;
      public static int ads_container = 2131361881;
      public static int back_arrow = 2131361912;
      public static int barrierEnd = 2131361917;
      public static int classic_label = 2131361974;
      public static int fragment_container = 2131362125;
      public static int modern_dark = 2131362289;
      public static int modern_label = 2131362290;
      public static int modern_light = 2131362291;
      public static int plus_dark = 2131362385;
      public static int plus_light = 2131362386;
      public static int plus_themes = 2131362387;
      public static int root = 2131362429;
      public static int space1 = 2131362503;
      public static int space2 = 2131362504;
      public static int space3 = 2131362505;
      public static int space4 = 2131362506;
      public static int space5 = 2131362507;
      public static int space_before_previews = 2131362508;
      public static int title = 2131362586;
      public static int width05 = 2131362646;
      public static int width47 = 2131362647;
      public static int width53 = 2131362648;
      public static int width95 = 2131362649;

      private id() {
      }
   }

   public static final class layout {
      public static int activity_themes = 2131558444;
      public static int fragment_themes = 2131558485;

      private layout() {
      }
   }

   public static final class string {
      public static int themes_classic = 2131952344;
      public static int themes_modern = 2131952345;

      private string() {
      }
   }

   public static final class style {
      public static int Base_Theme_Themes_Dark = 2132017301;
      public static int Base_Theme_Themes_Light = 2132017302;
      public static int Base_V21_Theme_Themes_Dark = 2132017365;
      public static int Base_V21_Theme_Themes_Light = 2132017366;
      public static int Base_V29_Theme_Themes_Dark = 2132017421;
      public static int Base_V29_Theme_Themes_Light = 2132017422;
      public static int Theme_Themes_Dark = 2132018050;
      public static int Theme_Themes_Light = 2132018051;

      private style() {
      }
   }
}
