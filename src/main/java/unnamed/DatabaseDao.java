/*
 * Opens a SQLite store and offers a base class for access to one table. The constructor asks the
 * factory for a helper and gives it a DatabaseConnection that points back to this object. It then
 * opens the writable database once and wraps it in the record accessor that getDatabase returns.
 * EntityDao subclasses name their table, convert models to stored values and map cursor rows back.
 * The shared methods run inserts, replaces, updates, deletes, raw queries and transactions on that
 * accessor's SQLiteDatabase.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DatabaseDao implements DatabaseProvider {
    public static final Logger logger = LogFactory.getLogger("CalculatorStorage", LogLevel.Info);

    public final CalculatorSqliteHelper.DatabaseRecordAccessor database;

    public DatabaseDao(String databaseName, SqliteHelperFactory factory) {
        CalculatorSqliteHelper helper = factory.createView(databaseName, new DatabaseConnection());
        // The accessor is an inner instance of the helper, built around the database opened here,
        // and the same connection is kept for the DAO's lifetime.
        database = helper.new DatabaseRecordAccessor(helper.getWritableDatabase());
    }

    @Override
    public final ServiceProvider getDatabase() {
        return database;
    }

    /**
     * Subclasses supply toContentValues, getClearTableSql, mapRow and getTableName, and the table
     * name is used by every statement below.
     */
    public static abstract class EntityDao<T> implements RecordAccess<T> {

        /**
         * Every operation casts this to CalculatorSqliteHelper.DatabaseRecordAccessor, so any
         * other ConnectionProvider makes each call throw ClassCastException.
         */
        public final ConnectionProvider dbHelper;

        /**
         * Listeners are kept in registration order, and adding the same listener twice stores it
         * twice.
         */
        public final ArrayList<StoreListener> listeners = new ArrayList<>();

        public EntityDao(ConnectionProvider dbHelper) {
            this.dbHelper = dbHelper;
        }

        @Override
        public final void addListener(StoreListener listener) {
            listeners.add(listener);
        }

        /**
         * modelのレコードをDBに追加する。
         *
         * @param model 追加するmodel
         * @return 処理結果を成功した場合は新しい行の数値、失敗した場合は-1
         */
        @Override
        public final long insert(T model) {
            ContentValuesSource values = toContentValues(model);
            String table = getTableName();
            // With a null nullColumnHack, an empty value set has no column to insert, so the
            // insert fails and returns -1.
            return ((CalculatorSqliteHelper.DatabaseRecordAccessor) dbHelper).database.insert(table, null, CalculatorSqliteHelper.DatabaseRecordAccessor.toContentValues(values));
        }

        /**
         * 渡された処理を1つのトランザクション内で実行する。
         *
         * @param runnable トランザクション内で行う処理
         */
        @Override
        public final void runInTransaction(Runnable runnable) {
            SQLiteDatabase database = ((CalculatorSqliteHelper.DatabaseRecordAccessor) dbHelper).database;
            database.beginTransaction();
            // If the runnable throws, setTransactionSuccessful is skipped and endTransaction in
            // the finally block rolls the work back, while the exception still propagates.
            try {
                runnable.run();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        @Override
        public Iterable<T> getAll() {
            // For a table named history this runs "select * from history;" and returns every row
            // mapped by mapRow.
            String sql = "select * from " + getTableName() + ";";
            return query(sql);
        }

        /**
         * モデルをDBに保存する。同じキーの行があれば置き換える。
         *
         * @param model 保存するモデル
         */
        @Override
        public final void replace(T model) {
            ContentValuesSource values = toContentValues(model);
            String table = getTableName();
            ((CalculatorSqliteHelper.DatabaseRecordAccessor) dbHelper).database.replace(table, null, CalculatorSqliteHelper.DatabaseRecordAccessor.toContentValues(values));
        }

        /**
         * Rewrites the row whose keyColumn holds key with the model's values; the key is passed as
         * a parameter.
         */
        @Override
        public final void update(T model, String keyColumn, long key) {
            ContentValuesSource values = toContentValues(model);
            ((CalculatorSqliteHelper.DatabaseRecordAccessor) dbHelper).database.update(getTableName(), CalculatorSqliteHelper.DatabaseRecordAccessor.toContentValues(values), keyColumn + " = ?", new String[] {String.valueOf(key)});
        }

        /**
         * {@link #getClearTableSql()} のSQLを発行する。
         */
        @Override
        public final void clearTable() {
            String sql = getClearTableSql();
            ((CalculatorSqliteHelper.DatabaseRecordAccessor) dbHelper).database.execSQL(sql);
        }

        /**
         * テーブルを削除する
         */
        @Override
        public final void dropTable() {
            String sql = ExceptionUtils.concat("drop table if exists ", getTableName(), ";");
            ((CalculatorSqliteHelper.DatabaseRecordAccessor) dbHelper).database.execSQL(sql);
        }

        @Override
        public final void deleteAll() {
            // Removes all rows but keeps the table, unlike dropTable.
            String sql = ExceptionUtils.concat("delete from ", getTableName(), ";");
            ((CalculatorSqliteHelper.DatabaseRecordAccessor) dbHelper).database.execSQL(sql);
        }

        /**
         * modelをDBへ保存するための値に変換する.
         *
         * @param model 変換するmodel
         * @return 保存する値
         */
        public abstract ContentValuesSource toContentValues(T model);

        /**
         * {@link #clearTable()} で発行するSQLを返す.
         *
         * @return 発行するSQL
         */
        public abstract String getClearTableSql();

        /**
         * SQLをそのまま発行するメソッド。
         * 返却値は、{@link #getAll()}が返す値と同様のList。
         */
        @Override
        public final Iterable<T> rawQuery(String str) {
            // Takes the same path as getAll: the whole result is read into a list before
            // returning.
            return query(str);
        }

        /**
         * SQLをそのまま発行する。
         *
         * @param sql 発行するSQL
         * @return クエリの結果をCursor→Listに変換したもの
         */
        public final ArrayList query(String sql) {
            ConnectionProvider db = dbHelper;
            CalculatorSqliteHelper.DatabaseRecordAccessor recordAccessor = (CalculatorSqliteHelper.DatabaseRecordAccessor) db;
            // Null selection arguments mean the SQL must be complete, with no ? placeholders.
            CalculatorSqliteHelper.CursorWrapper wrapper = new CalculatorSqliteHelper.CursorWrapper(recordAccessor.database.rawQuery(sql, null));
            Cursor cursor = wrapper.cursor;
            // The row count only sizes the list up front; reading still follows moveToNext.
            int count = cursor.getCount();
            RowReader mapper = new RowReader(wrapper);
            ArrayList items = new ArrayList<>(count);
            // A fresh cursor sits before the first row, so the first moveToNext lands on row one,
            // and the same RowReader is passed for every row.
            while (cursor.moveToNext()) {
                items.add(mapRow(mapper));
            }
            // The cursor is closed once all rows are mapped, so the returned list holds only
            // entities and no live cursor.
            cursor.close();
            return items;
        }

        /**
         * Map a row to entity.
         *
         * @param mapper Mapper for rows
         * @return An instance of the entity
         */
        public abstract Object mapRow(RowReader mapper);
    }

    /**
     * Handed to the helper factory as this DAO's owner.
     */
    public final class DatabaseConnection {
        /**
         * The enclosing DAO, fixed when the connection is created in the constructor.
         */
        public final DatabaseDao owner = DatabaseDao.this;
    }
}
