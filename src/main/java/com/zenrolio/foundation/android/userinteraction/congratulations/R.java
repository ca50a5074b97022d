package com.zenrolio.foundation.android.userinteraction.congratulations;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int congratulationsBackgroundCornerSize = 2130968911;
        public static int congratulationsButtonStyle = 2130968912;
        public static int congratulationsCloseButtonStyle = 2130968913;
        public static int congratulationsDescriptionTextStyle = 2130968914;
        public static int congratulationsFeatureTextStyle = 2130968915;
        public static int congratulationsFontFamily = 2130968916;
        public static int congratulationsHorizontalPadding = 2130968917;
        public static int congratulationsImageStyle = 2130968918;
        public static int congratulationsTitleTextStyle = 2130968919;

        private attr() {
        }
    }

    public static final class color {
        public static int redist_congratulations_color_on_primary = 2131100664;
        public static int redist_congratulations_color_primary = 2131100665;
        public static int redist_congratulations_color_secondary = 2131100666;
        public static int redist_congratulations_surface_color = 2131100667;

        private color() {
        }
    }

    public static final class dimen {
        public static int congratulations_activity_description_bottom_margin = 2131165287;
        public static int congratulations_activity_horizontal_margin = 2131165288;
        public static int congratulations_activity_horizontal_margin_land = 2131165289;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int congratulations_image = 2131231014;
        public static int ic_congratulations_check = 2131231207;

        private drawable() {
        }
    }

    public static final class id {
        public static int button = 2131361942;
        public static int close_button = 2131361981;
        public static int container = 2131361989;
        public static int content_container = 2131361994;
        public static int description = 2131362024;
        public static int feature_icon = 2131362101;
        public static int feature_text = 2131362102;
        public static int features = 2131362103;
        public static int image = 2131362200;
        public static int konfetti = 2131362227;
        public static int title = 2131362586;

        private id() {
        }
    }

    public static final class integer {
        public static int congratulations_image_alpha = 2131427334;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_congratulations = 2131558431;
        public static int item_congratulations_feature = 2131558511;

        private layout() {
        }
    }

    public static final class string {
        public static int congratulations_description = 2131951821;
        public static int congratulations_title = 2131951822;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Congratulations = 2132017245;
        public static int Base_V21_Theme_Congratulations = 2132017353;
        public static int Base_V29_Theme_Congratulations = 2132017414;
        public static int Theme_Congratulations = 2132017899;
        public static int Theme_Congratulations_Button = 2132017900;
        public static int Theme_Congratulations_CloseButton = 2132017901;
        public static int Theme_Congratulations_Description = 2132017902;
        public static int Theme_Congratulations_Image = 2132017903;
        public static int Theme_Congratulations_Title = 2132017904;
        public static int Widget_Congratulations_MaterialButton = 2132018247;
        public static int Widget_Congratulations_TextView = 2132018248;

        private style() {
        }
    }
}
