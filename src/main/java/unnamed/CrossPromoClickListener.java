package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.drawer.menu.CrossPromoDrawerMenuItem;

/**
 * A click on an app of the drawer's list, or on a drawer menu item of an app: opens the app when it
 * is installed, else its store page; the list's click also closes the drawer.
 */
public final class CrossPromoClickListener implements CrossPromoDrawerPlusAppListView.DrawerItemClickListener, View.OnClickListener {
    public final CrossPromotionDrawerLayout layout;
    public final CrossPromoDrawerMenuItem item;
    public final Context context;

    public CrossPromoClickListener(CrossPromotionDrawerLayout layout) {
        this.layout = layout;
        this.item = null;
        this.context = layout.getContext();
    }

    public CrossPromoClickListener(CrossPromoDrawerMenuItem item, Context context) {
        this.layout = null;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onItemClick(CalculatorDrawerItemData item) {
        open(item.app.packageName);
        this.layout.closeDrawers();
    }

    @Override
    public void onClick(View view) {
        open(this.item.getCrossPromoApp().app.packageName);
    }

    private void open(String packageName) {
        Intent intent = this.context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        this.context.startActivity(intent);
    }
}
