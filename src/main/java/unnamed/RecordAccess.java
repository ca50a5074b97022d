package unnamed;

/**
 * Access to one table of records: create (clearTable), drop, read, insert, replace and update rows.
 */
public interface RecordAccess<T> {
    long insert(T record);

    void replace(T record);

    void update(T record, String keyColumn, long key);

    Iterable<T> getAll();

    Iterable<T> rawQuery(String sql);

    void clearTable();

    void dropTable();

    void deleteAll();

    String getTableName();

    void runInTransaction(Runnable body);

    void addListener(StoreListener listener);
}
