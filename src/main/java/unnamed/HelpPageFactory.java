package unnamed;

/**
 * Makes the help page of the built screen, and the view it is shown in over the screen.
 */
public class HelpPageFactory {
    public final ContentProviderRegistry registry;
    public final LayoutBuilder builder;
    public final MainActivityHost host;
    public final SkewTransformFactory skewFactory;

    public HelpPageFactory(ContentProviderRegistry registry, LayoutBuilder builder, MainActivityHost host, SkewTransformFactory skewFactory) {
        this.registry = registry;
        this.builder = builder;
        this.host = host;
        this.skewFactory = skewFactory;
    }

    public final ScreenHost createView() {
        return this.registry.getFactory();
    }

    public final FractionHelpPage createHelpPage(boolean rotated) {
        return new FractionHelpPage(this.registry, this.builder, this.host, this.skewFactory, rotated);
    }
}
