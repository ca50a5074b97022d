/*
 * Immutable bundle of a Screen class, its ScreenConfig and the registry mapping classes to
 * LayoutHost presenters.
 */
package unnamed;

public class ScreenDescriptor {
    public final ScreenConfig config;
    public final KeyedRegistry<Class<?>, LayoutHost> presenters;
    public final Class<? extends Screen> screenType;

    public ScreenDescriptor(Class<? extends Screen> cls, ScreenConfig screenConfig, KeyedRegistry<Class<?>, LayoutHost> registry) {
        this.screenType = cls;
        this.config = screenConfig;
        this.presenters = registry;
    }
}
