package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

/**
 * A click on an app of the drawer's list: once the drawer has closed, opens the app when it is
 * installed, else its store page.
 */
public final class CrossPromoClickListener implements CrossPromoDrawerPlusAppListView.DrawerItemClickListener {
    public final CrossPromotionDrawerLayout layout;

    public CrossPromoClickListener(CrossPromotionDrawerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(final CalculatorDrawerItemData item) {
        this.layout.bind(view -> {
            Context context = view.getContext();
            String packageName = item.app.packageName;
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }, this.layout);
    }
}
