package app.context;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context an activity runs in when the app's language differs from the device's; defaultTag
 * is the chosen language tag (null: follow the device).
 */
public class ContextHolder extends ContextWrapper {
    public static String defaultTag;

    public ContextHolder(Context base) {
        super(base);
    }
}
