/*
 * Builds one clickable TextView row per app, labelled from the app's name resource. setApps
 * rebuilds all rows on each call and hides rows past COLLAPSED_COUNT unless expanded is true. A
 * row click goes to whatever listener is set at the moment of the click, so a listener set after
 * setApps still receives clicks. Changing expanded afterwards needs another setApps call to change
 * any visibility.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.CalculatorDrawerItemData;

/**
 * The drawer's list of the other apps: one row per app, all rows when expanded, the first three
 * otherwise.
 */
public class CrossPromoDrawerPlusAppListView extends LinearLayout {
    /**
     * Rows at indexes 0 to 2 always show. For example, five apps shown collapsed leave rows 3 and
     * 4 GONE.
     */
    public static final int COLLAPSED_COUNT = 3;

    /**
     * Read at click time; while it is null, clicks do nothing. The setter and direct assignment
     * have the same effect.
     */
    public DrawerItemClickListener drawerItemClickListener;
    /**
     * Records the value last passed to setApps; assigning it directly does not change any row.
     */
    public boolean expanded;

    public CrossPromoDrawerPlusAppListView(Context context) {
        this(context, null);
    }

    public CrossPromoDrawerPlusAppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical, so the rows stack one under another.
        setOrientation(VERTICAL);
    }

    public void setApps(List<CalculatorDrawerItemData> items, boolean expanded) {
        this.expanded = expanded;
        // Clears the previous rows, so repeated calls replace the list rather than append to it.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final CalculatorDrawerItemData item = items.get(i);
            TextView row = new TextView(getContext());
            row.setText(item.app.nameResId);
            row.setVisibility(expanded || i < COLLAPSED_COUNT ? View.VISIBLE : View.GONE);
            // Each lambda captures its own row's item, so the listener gets the app that was
            // tapped.
            row.setOnClickListener(view -> {
                if (drawerItemClickListener != null) {
                    drawerItemClickListener.onItemClick(item);
                }
            });
            addView(row);
        }
    }

    public void setDrawerItemClickListener(DrawerItemClickListener listener) {
        this.drawerItemClickListener = listener;
    }

    /**
     * Hears a click on one app of the list.
     */
    public interface DrawerItemClickListener {
        void onItemClick(CalculatorDrawerItemData item);
    }
}
