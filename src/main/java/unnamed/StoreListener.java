package unnamed;

/**
 * A listener a record store keeps (RecordAccess.addListener).
 */
public interface StoreListener {
}
