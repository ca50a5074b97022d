package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zenrolio.foundation.android.debug.DebugMenu;

/**
 * Debug-menu entry that shows the Photocalc "What's new" promo dialog over the menu's screen. kind
 * tells the entry apart.
 */
public final class PromoDialogHandler implements DebugMenu.ClickListener {
    public final int kind;

    public PromoDialogHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void run(Context context) {
        WhatsNewDialog.newInstance().show(((FragmentActivity) context).getSupportFragmentManager(), "WhatsNewPromoDialog");
    }
}
