package unnamed;

/**
 * Opens the SQLite helper for a database name on behalf of its owner.
 */
public interface SqliteHelperFactory {
    CalculatorSqliteHelper createView(String name, DatabaseDao.DatabaseConnection connection);
}
