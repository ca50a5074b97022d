/*
 * Opens the calculator's SQLite database and keeps its two tables, preferences and history, in
 * step with the schema version. onCreate, and the fallback at the end of onUpgrade, each run
 * dropTable and then clearTable on both table DAOs. onUpgrade first tries a single-step migration
 * that matches the exact version pair, and returns if it succeeds. DatabaseRecordAccessor wraps
 * the raw SQLiteDatabase; the DAOs are built from it, and its getRecord hands out a DAO by record
 * class. The preferences adapter is cached in the static CalculatorPreferences.recordAdapter and
 * is built only when that field is still null.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;

public class CalculatorSqliteHelper extends SQLiteOpenHelper {
   /**
    * Link back to the owning DatabaseDao; getRecord reads the live database accessor through it.
    */
   public final DatabaseDao.DatabaseConnection storageOwner;

   public CalculatorSqliteHelper(Context context, String name, int version, DatabaseDao.DatabaseConnection dbStorageOwner) {
      super(context, name, (SQLiteDatabase.CursorFactory)null, version);
      this.storageOwner = dbStorageOwner;
   }

   @Override
   public final void onCreate(SQLiteDatabase db) {
      DatabaseRecordAccessor accessor = new DatabaseRecordAccessor(db);
      DatabaseDao dao = this.storageOwner.owner;
      // Built only when no earlier call set it; once set, the adapter keeps the accessor it was
      // first built with, even when a later call passes another database.
      if (CalculatorPreferences.recordAdapter == null) {
         CalculatorPreferences.recordAdapter = new CalculatorPreferences.PreferencesRecord.PreferencesRecordAdapter(accessor);
      }

      DatabaseDao.EntityDao preferencesDao = CalculatorPreferences.recordAdapter;
      // Each table gets dropTable and then clearTable, preferences first and history second, the
      // same sequence as the fallback at the end of onUpgrade.
      preferencesDao.dropTable();
      preferencesDao.clearTable();
      DatabaseDao.EntityDao historyDao = ZalteTroHistory.getTable(accessor);
      historyDao.dropTable();
      historyDao.clearTable();
   }

   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      DatabaseRecordAccessor accessor = new DatabaseRecordAccessor(db);
      DatabaseDao dao = this.storageOwner.owner;
      Logger logger = DatabaseDao.logger;
      // Only the exact one-step upgrades from 4→5 through 8→9 have migrations. A jump over several
      // versions, say 4→6, matches no branch and falls through to the drop-and-clear at the end.
      if (oldVersion == 4 && newVersion == 5) {
         try {
            CalculatorPreferences.normalizeValues(accessor);
            ZalteTroHistory.normalizeRecords(accessor);
            return;
         } catch (Exception e) {
            StringBuilder message = new StringBuilder();
            message.append("Failed to upgrade CalculatorStorage. ");
            message.append(e);
            logger.error(message.toString());
         }
      }

      if (oldVersion == 5 && newVersion == 6) {
         try {
            // rewritePreferences is passed true for the 5→6, 6→7 and 7→8 steps and false for 8→9.
            CalculatorPreferences.rewritePreferences(accessor, true);
            return;
         } catch (Exception e) {
            StringBuilder message = new StringBuilder();
            message.append("Failed to upgrade CalculatorStorage. ");
            message.append(e);
            logger.error(message.toString());
         }
      }

      if (oldVersion == 6 && newVersion == 7) {
         try {
            CalculatorPreferences.rewritePreferences(accessor, true);
            ZalteTroHistory.HistoryRecord.HistoryRecordDao historyDao = ZalteTroHistory.getTable(accessor);
            // History records are fetched before dropTable and clearTable run, and each fetched
            // record is then inserted again into the rebuilt table.
            Iterable<ZalteTroHistory.HistoryRecord> records = historyDao.getAll();
            historyDao.dropTable();
            historyDao.clearTable();
            Iterator<ZalteTroHistory.HistoryRecord> iterator = records.iterator();

            while(iterator.hasNext()) {
               historyDao.insert(iterator.next());
            }

            // The rebuilt table is read once more. A RuntimeException there is only printed and
            // the method still returns, so that case never reaches the drop-and-clear fallback.
            try {
               historyDao.getAll();
               return;
            } catch (RuntimeException e) {
               e.printStackTrace();
               return;
            }
         } catch (Exception e) {
            StringBuilder message = new StringBuilder();
            message.append("Failed to upgrade CalculatorStorage. ");
            message.append(e);
            logger.error(message.toString());
         }
      }

      if (oldVersion == 7 && newVersion == 8) {
         try {
            CalculatorPreferences.rewritePreferences(accessor, true);
            return;
         } catch (Exception e) {
            StringBuilder message = new StringBuilder();
            message.append("Failed to upgrade CalculatorStorage. ");
            message.append(e);
            logger.error(message.toString());
         }
      }

      if (oldVersion == 8 && newVersion == 9) {
         try {
            CalculatorPreferences.rewritePreferences(accessor, false);
            return;
         } catch (Exception e) {
            StringBuilder message = new StringBuilder();
            message.append("Failed to upgrade CalculatorStorage. ");
            message.append(e);
            logger.error(message.toString());
         }
      }

      // No upgrade path applied: recreate the tables
      if (CalculatorPreferences.recordAdapter == null) {
         CalculatorPreferences.recordAdapter = new CalculatorPreferences.PreferencesRecord.PreferencesRecordAdapter(accessor);
      }

      // This point is reached both when no version branch matched and when a matching migration
      // threw.
      DatabaseDao.EntityDao preferencesDao = CalculatorPreferences.recordAdapter;
      preferencesDao.dropTable();
      preferencesDao.clearTable();
      DatabaseDao.EntityDao historyDao = ZalteTroHistory.getTable(accessor);
      historyDao.dropTable();
      historyDao.clearTable();
   }

   public static class CursorWrapper {
      public final Cursor cursor;

      public CursorWrapper(Cursor cursor) {
         this.cursor = cursor;
      }
   }

   public class DatabaseRecordAccessor implements ServiceProvider, ConnectionProvider {
      public final SQLiteDatabase database;

      public DatabaseRecordAccessor(SQLiteDatabase database) {
         this.database = database;
      }

      /**
       * Copies each entry of record.values into ContentValues by its runtime type. String and Long
       * values go in as they are; any other value is cast to Integer, so another type throws
       * ClassCastException, while a null is stored as null.
       */
      public static ContentValues toContentValues(ContentValuesSource record) {
         ContentValues values = new ContentValues();
         Iterator iterator = record.values.keySet().iterator();

         while(iterator.hasNext()) {
            String key = (String)iterator.next();
            Object value = record.values.get(key);
            if (value instanceof String) {
               values.put(key, (String)value);
            } else if (value instanceof Long) {
               values.put(key, (Long)value);
            } else {
               values.put(key, (Integer)value);
            }
         }

         return values;
      }

      @Override
      public final <T> RecordAccess<T> getRecord(Class<T> classType) {
         // The accessor is taken from the owner's database field, not from this instance. While
         // that field is null, both known record types log an error and return null.
         DatabaseRecordAccessor accessor = CalculatorSqliteHelper.this.storageOwner.owner.database;
         if (classType == CalculatorPreferences.PreferencesRecord.class) {
            if (accessor != null) {
               if (CalculatorPreferences.recordAdapter == null) {
                  CalculatorPreferences.recordAdapter = new CalculatorPreferences.PreferencesRecord.PreferencesRecordAdapter(accessor);
               }

               return (RecordAccess<T>)CalculatorPreferences.recordAdapter;
            } else {
               ErrorLog.report("Cannot call getConnection this early (must be from SqliteStorage ctor)");
               return null;
            }
         } else if (classType == ZalteTroHistory.HistoryRecord.class) {
            if (accessor != null) {
               return (RecordAccess<T>)ZalteTroHistory.getTable(accessor);
            } else {
               ErrorLog.report("Cannot call getConnection this early (must be from SqliteStorage ctor)");
               return null;
            }
         } else {
            // A class other than the two record types is reported and gets null.
            ErrorLog.report("Unknown database record type requested");
            return null;
         }
      }
   }
}
