package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

/**
 * A click on an app of the drawer's list: opens the app when it is installed, else its store page,
 * and closes the drawer.
 */
public final class CrossPromoClickListener implements CrossPromoDrawerPlusAppListView.DrawerItemClickListener {
    public final CrossPromotionDrawerLayout layout;

    public CrossPromoClickListener(CrossPromotionDrawerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(CalculatorDrawerItemData item) {
        Context context = this.layout.getContext();
        String packageName = item.app.packageName;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        context.startActivity(intent);
        this.layout.closeDrawers();
    }
}
