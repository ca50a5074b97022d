/*
 * Supplies the insert statement for preference entities and binds an entity's key and long value
 * to its two placeholders.
 */
package unnamed;

public final class PreferenceInsertAdapter extends InsertAdapter {
   public PreferenceInsertAdapter(SqlDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      // OR REPLACE means that inserting an existing key overwrites its long value instead of
      // failing.
      return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
   }

   @Override
   public final void bind(SQLiteStatementWrapper statement, Object item) {
      PreferenceEntity entity = (PreferenceEntity) item;
      String key = entity.key;
      if (key == null) {
         // A null field is bound as SQL NULL rather than skipped, so placeholders 1 and 2 are
         // always filled.
         statement.bindNull(1);
      } else {
         statement.bindString(1, key);
      }

      Long longValue = entity.longValue;
      if (longValue == null) {
         statement.bindNull(2);
      } else {
         statement.bindLong(2, longValue);
      }

   }
}
