package unnamed;

import android.content.pm.PackageManager;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.crosspromotion.CrossPromoApp;

/**
 * The drawer's "more apps" entry for CrossPromoApp.SUDOKU: offered while that app is not installed.
 */
public class SudokuFeature {
    public boolean isEnabled() {
        try {
            BaseApplication.getInstance().getPackageManager().getPackageInfo(CrossPromoApp.SUDOKU.packageName, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
