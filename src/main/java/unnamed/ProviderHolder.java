/*
 * Holds one ConfigSource, set once at construction and never replaced.
 */
package unnamed;

public final class ProviderHolder {
	public final ConfigSource source;

	public ProviderHolder(ConfigSource configSource) {
		this.source = configSource;
	}
}
