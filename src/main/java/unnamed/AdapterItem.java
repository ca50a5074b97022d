package unnamed;

/**
 * An item a PlatformAdapterBase shows.
 */
public interface AdapterItem {
}
