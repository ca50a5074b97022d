/*
 * Creates a banner ad provider around a product built by its one ProviderBuilder.
 */
package unnamed;

public final class SessionFactory implements BannerAdProviderFactory {
    public final ProviderBuilder builder = new ProviderBuilder();

    @Override
    public final BannerAdProvider create() {
        // Each call builds from the same builder instance, so all providers created here share its
        // configuration.
        return new BannerAdProviderImpl(this.builder.build());
    }
}
