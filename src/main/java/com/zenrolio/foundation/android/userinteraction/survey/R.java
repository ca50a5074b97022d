package com.zenrolio.foundation.android.userinteraction.survey;

public final class R {

    public static final class attr {
        public static int surveyHeartColor = 2130969826;
        public static int surveyPrimaryButtonStyle = 2130969827;
        public static int surveySecondaryButtonStyle = 2130969828;

        private attr() {
        }
    }

    public static final class color {
        public static int survey_background = 2131100726;
        public static int survey_toolbar_elevated = 2131100727;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_survey_heart = 2131231306;

        private drawable() {
        }
    }

    public static final class id {
        public static int buttons_container = 2131361950;
        public static int postpone_button = 2131362391;
        public static int scroll_container = 2131362448;
        public static int send_button = 2131362482;
        public static int survey_container = 2131362544;
        public static int toolbar = 2131362592;
        public static int usage_tip = 2131362626;
        public static int usage_tip_icon = 2131362627;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_survey = 2131558443;

        private layout() {
        }
    }

    public static final class string {
        public static int survey_send = 2131952338;
        public static int survey_thank_you_message = 2131952339;
        public static int survey_thank_you_title_zenrolio = 2131952340;
        public static int survey_tip = 2131952341;
        public static int survey_usage_title = 2131952342;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Survey = 2132017300;
        public static int Base_V21_Theme_Survey = 2132017364;
        public static int Base_V23_Theme_Survey = 2132017386;
        public static int Base_V27_Theme_Survey = 2132017406;
        public static int Base_V29_Theme_Survey = 2132017420;
        public static int Theme_Survey = 2132018046;
        public static int Theme_Survey_PrimaryButton = 2132018048;
        public static int Theme_Survey_SecondaryButton = 2132018049;

        private style() {
        }
    }

    private R() {
    }
}
