/*
 * Builds a CalculatorSqliteHelper from the application's base context, the given string and
 * connection, and the constant 9, on every createView call.
 */
package unnamed;

import com.zenrolio.foundation.android.BaseApplication;

public class ContextViewFactory implements SqliteHelperFactory {

    @Override
    public final CalculatorSqliteHelper createView(String str, DatabaseDao.DatabaseConnection connection) {
        return new CalculatorSqliteHelper(BaseApplication.getInstance().getBaseContext(), str, 9, connection);
    }
}
