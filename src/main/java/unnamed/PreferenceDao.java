/*
 * Reads and writes rows of the key-to-long Preference table, and every call must run off the main
 * thread.
 */
package unnamed;

import android.database.Cursor;

public final class PreferenceDao implements PreferenceDaoContract {
   public final SqlDatabase __db;
   public final PreferenceInsertAdapter __insertAdapterOfPreferenceEntity;

   public PreferenceDao(SqlDatabase db) {
      this.__db = db;
      this.__insertAdapterOfPreferenceEntity = new PreferenceInsertAdapter(db);
   }

   public final Long getLongValue(String key) {
      // The statement is acquired for one bind argument, and it is released in the finally block
      // together with the cursor.
      RoomStatement statement = RoomStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?");
      statement.bindString(1, key);
      SqlDatabase db = this.__db;
      db.assertNotMainThread();
      Cursor cursor = db.query(statement);
      try {
         // Returns null both when no row matches the key and when the matching row's long_value is
         // null.
         return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
      } finally {
         cursor.close();
         statement.release();
      }
   }

   public final void insert(PreferenceEntity entity) {
      SqlDatabase db = this.__db;
      db.assertNotMainThread();
      // The insert runs in its own transaction. If it throws, setTransactionSuccessful is skipped,
      // and endTransaction rolls the insert back.
      db.beginTransaction();

      try {
         this.__insertAdapterOfPreferenceEntity.insert(entity);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

   }
}
