/*
 * ValueFactory that holds a Screen class and its config; each create call pairs them with the
 * given presenter map in a new ScreenDescriptor.
 */
package unnamed;

public class ScreenFactory2 implements ValueFactory {
    public final ScreenConfig config;
    public final Class<? extends Screen> screenType;

    public ScreenFactory2(Class<? extends Screen> screenType, ScreenConfig config) {
        this.screenType = screenType;
        this.config = config;
    }

    @Override
    public final ScreenDescriptor create(ScreenRegistry.PresenterMap presenters) {
        return new ScreenDescriptor(screenType, config, presenters);
    }
}
