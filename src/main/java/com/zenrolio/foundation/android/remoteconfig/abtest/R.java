package com.zenrolio.foundation.android.remoteconfig.abtest;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int list_view = 2131362243;
    }

    public static final class layout {
        private layout() {
        }

        public static int abtest_debug_list_item = 2131558428;
        public static int abtest_debug_menu = 2131558429;
    }
}
