/*
 * Supplies the BannerAdSource configuration through a single getter.
 */
package unnamed;

public interface ConfigProvider {
    BannerAdSource getConfig();
}
