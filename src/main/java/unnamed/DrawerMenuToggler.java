package unnamed;

import android.view.Gravity;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

/**
 * The main screen's menu is its START drawer: the hardware MENU key opens it, or closes it when open.
 */
public final class DrawerMenuToggler implements MenuToggler {
    public final CalculatorMainPresenter screen;

    public DrawerMenuToggler(CalculatorMainPresenter screen) {
        this.screen = screen;
    }

    @Override
    public void toggle() {
        CrossPromotionDrawerLayout drawer = this.screen.drawerLayout;
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            drawer.openDrawer(Gravity.START);
        }
    }
}
