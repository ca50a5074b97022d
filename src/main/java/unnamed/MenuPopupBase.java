/*
 * Base for menu popups. Subclasses supply the menu, anchor, gravity, offsets, icon and dismiss
 * settings. This class keeps g, f and j as no-ops, measures how wide a list popup must be, and
 * turns a clicked list row into an action on its menu.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.e;

public abstract class MenuPopupBase implements ShowableMenu, androidx.appcompat.view.menu.j, AdapterView.OnItemClickListener {

    public Rect popupBounds;

    /**
     * These callbacks do nothing; f and j return false, so nothing is reported as handled.
     */
    @Override
    public final void g(Context context, androidx.appcompat.view.menu.f menu) {
    }

    @Override
    public final boolean f(androidx.appcompat.view.menu.h item) {
        return false;
    }

    @Override
    public final boolean j(androidx.appcompat.view.menu.h item) {
        return false;
    }

    public abstract void setMenu(androidx.appcompat.view.menu.f menu);

    public abstract void setAnchorView(View anchorView);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    public abstract void setVerticalOffset(int y);

    /**
     * Returns the widest item measured without constraints, capped at maxWidth; an empty adapter
     * gives 0.
     */
    public static int measureContentWidth(ListAdapter adapter, Context context, int maxWidth) {
        View itemView = null;
        int width = 0;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = adapter.getCount();

        FrameLayout itemHost = null;
        int prevViewType = 0;

        for (int i = 0; i < count; ++i) {
            int viewType = adapter.getItemViewType(i);
            // Views are reused only between items of the same view type, since a convertView of
            // another type cannot be reused.
            if (viewType != prevViewType) {
                itemView = null;
                prevViewType = viewType;
            }

            // One FrameLayout is created lazily and passed as the parent to getView for every
            // item.
            if (itemHost == null) {
                itemHost = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, itemHost);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            // The scan stops at the first item at or above the cap; for example, widths 40, 120
            // and 90 with maxWidth 100 return 100 after the second item.
            if (itemWidth >= maxWidth) {
                return maxWidth;
            }

            if (itemWidth > width) {
                width = itemWidth;
            }
        }

        return width;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter adapter = (ListAdapter) parent.getAdapter();

        // With header views, the clicked position counts the headers, so the item comes from the
        // header adapter while the menu comes from the adapter it wraps.
        if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
            e target = (e) headerAdapter.getWrappedAdapter();
            androidx.appcompat.view.menu.f menu = target.a;
            MenuItem item = (MenuItem) headerAdapter.getItem(position);
            int flags = (this instanceof androidx.appcompat.view.menu.b) ? 4 : 0;
            menu.performItemAction(item, this, flags);
        } else {
            e navAdapter = (e) adapter;
            androidx.appcompat.view.menu.f menu = navAdapter.a;
            MenuItem item = (MenuItem) navAdapter.getItem(position);
            int flags = (this instanceof androidx.appcompat.view.menu.b) ? 4 : 0;
            menu.performItemAction(item, this, flags);
        }
    }
}
