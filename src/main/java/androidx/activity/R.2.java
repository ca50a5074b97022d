/*
 * Holds integer resource identifiers for two view IDs inside a nested holder class that cannot be
 * instantiated.
 */
package androidx.activity;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int report_drawn = 2131428186;
        public static int view_tree_on_back_pressed_dispatcher_owner = 2131428692;
    }
}
