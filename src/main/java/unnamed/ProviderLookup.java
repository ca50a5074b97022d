/*
 * Looks up a ProviderEntry by its name.
 */
package unnamed;

public interface ProviderLookup
{
    ProviderEntry getProvider(final String name);
}
