/*
 * Holds one immutable boolean flag.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationFlag {
    public final boolean flag;

    public ConfigurationFlag(boolean flag, Configuration configuration) {
        this(flag);
        // Only checks configuration for null (getClass throws NullPointerException on null); the
        // configuration is not stored.
        configuration.getClass();
    }

    public ConfigurationFlag(boolean flag) {
        this.flag = flag;
    }

    public final boolean getFlag() {
        return this.flag;
    }
}
