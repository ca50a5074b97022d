/*
 * Wraps a compiled SQLite statement; execute runs it through executeUpdateDelete and discards the
 * affected-row count that call returns.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SQLiteStatementWrapper extends SQLiteProgramWrapper {

   public final SQLiteStatement statement;

   public SQLiteStatementWrapper(SQLiteStatement statement) {
      super(statement);
      this.statement = statement;
   }

   public final void execute() {
      this.statement.executeUpdateDelete();
   }
}
