package com.zenrolio.androidx;

public final class R {
    private R() {}

    public static final class id {
        public static int alpha = 2131361888;
        public static int rotation = 2131362430;
        public static int rotation_x = 2131362431;
        public static int rotation_y = 2131362432;
        public static int scale_x = 2131362441;
        public static int scale_y = 2131362442;
        public static int scroll_x = 2131362449;
        public static int scroll_y = 2131362450;
        public static int translation_x = 2131362613;
        public static int translation_y = 2131362614;
        public static int translation_z = 2131362615;
        public static int x = 2131362657;
        public static int y = 2131362660;
        public static int z = 2131362661;

        private id() {}
    }

    public static final class string {
        public static int view_coroutine_scope = 2131952355;

        private string() {}
    }
}
