/*
 * Sets a Configuration's colorMode field directly; prepare has an empty body.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationUtils {
    public static void prepare() {
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }
}
