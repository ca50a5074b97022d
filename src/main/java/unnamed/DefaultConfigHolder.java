/*
 * Builds one shared ConfigSet when the class loads, with ConfigValue.DEFAULT in all five value
 * slots and false last.
 */
package unnamed;

public final class DefaultConfigHolder {

    public static final ConfigSet defaultConfig;

    static {
        ConfigValue defaults;
        defaultConfig = new ConfigSet(defaults = ConfigValue.DEFAULT, defaults, defaults, defaults, defaults, false);
    }
}
