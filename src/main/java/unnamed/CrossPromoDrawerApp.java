package unnamed;

import com.zenrolio.foundation.android.userinteraction.drawer.R;
import com.zenrolio.foundation.crosspromotion.CrossPromoApp;

/**
 * An app a drawer menu item promotes (its crossPromotionDrawerApp attribute is the index here): the
 * app, and the short title the item shows.
 */
public enum CrossPromoDrawerApp {
    SUDOKU(CrossPromoApp.SUDOKU, R.string.cross_promotion_short_sudoku),
    BLOCK_PUZZLE(CrossPromoApp.BLOCK_PUZZLE, R.string.cross_promotion_short_block_puzzle);

    public final CrossPromoApp app;
    public final int titleResId;

    CrossPromoDrawerApp(CrossPromoApp app, int titleResId) {
        this.app = app;
        this.titleResId = titleResId;
    }
}
