package unnamed;

/**
 * Hands out the record access for a record class.
 */
public interface ConnectionProvider {
    <T> RecordAccess<T> getRecord(Class<T> classType);
}
