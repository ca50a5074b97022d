package unnamed;

/**
 * Access to one table of records: create (clearTable), drop, read, insert and replace rows.
 */
public interface RecordAccess<T> {
    long insert(T record);

    void replace(T record);

    Iterable<T> getAll();

    Iterable<T> rawQuery(String sql);

    void clearTable();

    void dropTable();

    void deleteAll();

    String getTableName();

    void runInTransaction(Runnable body);

    void addListener(StoreListener listener);
}
