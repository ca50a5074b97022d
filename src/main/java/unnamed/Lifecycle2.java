package unnamed;

/**
 * A source of the item a PlatformAdapterBase shows.
 */
public interface Lifecycle2 {
    AdapterItem getAdapterItem();
}
