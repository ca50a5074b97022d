package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.components.drawer.DrawerTextItem;

/**
 * Hands a drawer item's click to the nearest ClickBinder above the item, which runs it when it
 * suits; without one the click runs at once.
 */
public final class DeferredClickListener implements View.OnClickListener {
    public final View item;
    public final View.OnClickListener listener;

    public DeferredClickListener(View item, View.OnClickListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        View binder = DrawerTextItem.findTopParent(this.item);
        if (binder != null) {
            ((ClickBinder) binder).bind(this.listener, view);
        } else {
            this.listener.onClick(view);
        }
    }
}
