package com.zenrolio.foundation.android.advertising.integration;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int adview_height_padding = 2131165266;

        private dimen() {
        }
    }

    public static final class id {
        public static int ads_container = 2131361881;

        private id() {
        }
    }
}
