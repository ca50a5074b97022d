/*
 * Single-method source that returns a ProviderResult on each call to get.
 */
package unnamed;

public interface Provider2 {
    ProviderResult get();
}
