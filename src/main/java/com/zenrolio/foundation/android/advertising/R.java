package com.zenrolio.foundation.android.advertising;

public final class R {
    public static final class anim {
        public static int cross_promo_fade_in = 2130771993;

        private anim() {
        }
    }



    public static final class drawable {
        public static int ic_banner_close = 2131231192;

        private drawable() {
        }
    }



    private R() {
    }

    public static final class xml {
        public static int ads_network_security_config = 2132148224;

        private xml() {
        }
    }
}
