/*
 * Lays out a header image above a set of app tiles, either as a grid or as one centred column.
 * onMeasure picks the mode from the height-to-width ratio and stores padding, useGridLayout,
 * columnCount and rowCount, which onLayout then reads, so layout relies on a measure pass having
 * run first. Both passes skip child 0 and place headerImage instead, so the header is expected to
 * be the first child, and tiles start at index 1. AppClickHandler turns a tile click into opening
 * the app or its store page, then logs an analytics event.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.f_2;
import androidx.annotation.Nullable;
import androidx.lifecycle.t_2;

import analytics.Event;
import analytics.Param;

import application.ApplicationDelegate;

import com.applovin.exoplayer2.i.n_2;
import com.zenrolio.foundation.android.market.GooglePlayAppStore.GooglePlayStoreIntent;
import com.zenrolio.foundation.crosspromotion.CrossPromotionApp;

import crosspromotion.CrossPromotionAppView;

import java.util.List;

import market.MarketUtils;

public class CrossPromotionAppListView extends ViewGroup {
    public final AppClickHandler appClickHandler = new AppClickHandler();
    public AppClickListener appClickListener;
    public List<CrossPromotionApp> crossPromotionApps;
    public ImageView headerImage;
    public boolean useGridLayout;
    public int padding;
    public int rowCount;
    public int columnCount;
    public int maxItemSize;
    public int minItemSize;

    public CrossPromotionAppListView(Context context) {
        super(context);
        initDimensions();
    }

    public CrossPromotionAppListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initDimensions();
    }

    public CrossPromotionAppListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initDimensions();
    }

    public CrossPromotionAppListView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        initDimensions();
    }

    public final void initDimensions() {
        // Sizes are converted from dp to pixels, so at density 2.0 maxItemSize is 240 px and
        // minItemSize is 160 px.
        maxItemSize = (int) (getContext().getResources().getDisplayMetrics().density * 120.0f);
        minItemSize = (int) (getContext().getResources().getDisplayMetrics().density * 80.0f);
    }

    /**
     * Children default to full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT).
     */
    @Override // android.view.ViewGroup
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(-1, -2);
    }

    @Override // android.view.ViewGroup
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new ViewGroup.LayoutParams(getContext(), attributeSet);
    }

    @Override // android.view.ViewGroup
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new ViewGroup.LayoutParams(layoutParams);
    }

    /**
     * Positions children from the values onMeasure stored and recomputes none of them. With no
     * children it returns at once; otherwise headerImage must be set.
     */
    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            return;
        }
        int width = right - left;
        View view = headerImage;
        int index = 1;
        // The header spans the full width at the top, and the tiles start under it.
        view.layout(0, 0, width, view.getMeasuredHeight());
        int currentTop = 0 + headerImage.getMeasuredHeight();
        if (useGridLayout) {
            // Example: width 1080, padding 27 and 3 columns give cellWidth 342, so a 300 px tile
            // in column 1 gets cellOffset (342-300)/2+342 = 363 and a left edge of 390.
            int cellWidth = (width - (padding * 2)) / columnCount;
            for (int row = 0; row < rowCount; row++) {
                int rowHeight = 0;
                for (int column = 0; column < columnCount; column++) {
                    // The +1 skips the header at index 0, and the bound check leaves the unused
                    // cells of the last row empty.
                    if ((columnCount * row) + column + 1 <= getChildCount() - 1) {
                        View childAt = getChildAt((columnCount * row) + column + 1);
                        int measuredWidth = childAt.getMeasuredWidth();
                        int measuredHeight = childAt.getMeasuredHeight();
                        int cellOffset = ((cellWidth - measuredWidth) / 2) + (column * cellWidth);
                        int itemPadding = padding;
                        int childLeft = cellOffset + itemPadding;
                        int childTop = currentTop + itemPadding;
                        childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
                        rowHeight = Math.max(rowHeight, measuredHeight);
                    }
                }
                // Each row advances by its tallest tile plus padding above and below.
                currentTop += (padding * 2) + rowHeight;
            }
        } else {
            while (index < getChildCount()) {
                View childAt2 = getChildAt(index);
                int measuredWidth2 = childAt2.getMeasuredWidth();
                int measuredHeight2 = childAt2.getMeasuredHeight();
                int itemPadding = padding;
                // Centres the tile inside the padded width; for example, width 1080, padding 54
                // and tile 240 give offset 366 and a left edge of 420.
                int offset = ((width - (itemPadding * 2)) - measuredWidth2) / 2;
                childAt2.layout(offset + itemPadding, currentTop + itemPadding, itemPadding + measuredWidth2 + offset, currentTop + measuredHeight2 + itemPadding);
                currentTop += measuredHeight2 + (padding * 2);
                index++;
            }
        }
    }

    /**
     * Measures the header at the exact width with unspecified height (1073741824 is
     * MeasureSpec.EXACTLY, 0 is UNSPECIFIED), then measures all tiles as squares of one size and
     * sums the heights as it goes. A height of 0 falls back to the parent's measured height, which
     * needs the parent to be a View.
     */
    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float paddingRatio;
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int columns = 3;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        headerImage.measure(MeasureSpec.makeMeasureSpec(size, 1073741824), 0);
        int measuredHeight = headerImage.getMeasuredHeight() + 0;
        int availableHeight = heightSize == 0 ? ((View) getParent()).getMeasuredHeight() : heightSize;
        // A height under twice the width selects the grid with 2.5% padding, otherwise the list
        // with 5%; for example, 1080 x 1920 gives ratio 1.78, so the grid with padding 27.
        if (availableHeight / (float) size < 2.0f) {
            paddingRatio = 0.025f;
        } else {
            paddingRatio = 0.05f;
        }
        useGridLayout = availableHeight / (float) size < 2.0f;
        padding = (int) (size * paddingRatio);
        int index = 1;
        if (useGridLayout) {
            // Tries 3 and then 2 columns, keeping the first whose tile width exceeds minItemSize,
            // else uses 1. With size 1080, padding 27 and minItemSize 160, 1026/3 - 54 = 288 >
            // 160, so 3 columns.
            while (true) {
                if (columns <= 1) {
                    this.columnCount = 1;
                    break;
                } else if (((size - (padding * 2)) / columns) - (padding * 2) > minItemSize) {
                    columnCount = columns;
                    break;
                } else {
                    columns--;
                }
            }
            // Tile size is capped at maxItemSize, then raised to at least minItemSize, so 288 with
            // limits 160 and 240 becomes 240.
            int itemSize = ((size - (padding * 2)) / columnCount) - (padding * 2);
            int maxSize = maxItemSize;
            if (itemSize > maxSize) {
                itemSize = maxSize;
            }
            int clampedSize = Math.max(itemSize, minItemSize);
            int itemMeasureSpec = MeasureSpec.makeMeasureSpec(clampedSize, 1073741824);
            int gridColumns = this.columnCount;
            // Ceiling division of the tile count: 7 tiles over 3 columns give 2 rows, plus 1 for
            // the remainder, so 3 rows.
            int rows = (getChildCount() - 1) / gridColumns;
            if ((getChildCount() - 1) % gridColumns > 0) {
                rows++;
            }
            this.rowCount = rows;
            for (int row = 0; row < this.rowCount; row++) {
                int rowHeight = 0;
                for (int column = 0; column < this.columnCount; column++) {
                    if ((columnCount * row) + column + 1 <= getChildCount() - 1) {
                        View childAt = getChildAt((columnCount * row) + column + 1);
                        childAt.measure(itemMeasureSpec, itemMeasureSpec);
                        rowHeight = Math.max(rowHeight, childAt.getMeasuredHeight());
                    }
                }
                measuredHeight += (padding * 2) + rowHeight;
            }
        } else {
            // The starting size subtracts padding four times from the width, then caps at
            // maxItemSize.
            int itemSize = Math.min(size - ((padding * 2) + (padding * 2)), maxItemSize);
            int parentHeight;
            if (heightSize == 0) {
                parentHeight = ((View) getParent()).getMeasuredHeight();
            } else {
                parentHeight = heightSize;
            }
            int height;
            // When neither the spec nor the parent gives a height, this is at most zero, which
            // turns off the shrink step below.
            if (parentHeight == 0) {
                height = heightSize - headerImage.getMeasuredHeight();
            } else {
                height = parentHeight - headerImage.getMeasuredHeight();
            }
            // Only the first six tiles need to fit. When they don't, the size shrinks to an even
            // share of the height, never below 57% of the starting size and never above
            // maxItemSize. Example: height 1800, padding 54 and itemSize 240 give 6 x 348 = 2088 >
            // 1800, so 1800/6 - 108 = 192, which is above the floor of 136, giving 192.
            int visibleCount = Math.min(6, getChildCount() - 1);
            if (height > 0 && (itemSize + (padding * 2)) * visibleCount > height) {
                itemSize = Math.min(Math.max((height / visibleCount) - (padding * 2), (int) (itemSize * 0.57f)), maxItemSize);
            }
            int itemMeasureSpec2 = MeasureSpec.makeMeasureSpec(itemSize, 1073741824);
            while (index < getChildCount()) {
                View childAt2 = getChildAt(index);
                childAt2.measure(itemMeasureSpec2, itemMeasureSpec2);
                measuredHeight += childAt2.getMeasuredHeight() + (padding * 2);
                index++;
            }
        }
        // One more padding is added at the bottom, and the result is never shorter than the given
        // height.
        setMeasuredDimension(size, Math.max(padding + measuredHeight, heightSize));
    }

    /**
     * Passing null makes tile clicks do nothing.
     */
    public void setAppClickListener(@Nullable AppClickListener appClickListener) {
        this.appClickListener = appClickListener;
    }

    public interface AppClickListener {
    }

    class AppClickHandler implements View.OnClickListener {
        AppClickHandler() {
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            CrossPromotionAppListView crossPromotionAppListView = CrossPromotionAppListView.this;
            if (crossPromotionAppListView.appClickListener != null) {
                CrossPromotionApp crossPromotionApp = ((CrossPromotionAppView) view).getCrossPromotionApp();
                CrossPromotionDrawerLayout crossPromotionDrawerLayout = (CrossPromotionDrawerLayout) ((n_2) crossPromotionAppListView.appClickListener).d;

                Context context = crossPromotionDrawerLayout.getContext();
                String alternativePackage = crossPromotionApp.alternativePackageName;
                boolean isInstalled = false;
                boolean installed = false;
                // The alternative package is used only when it is set and getPackageInfo finds it;
                // otherwise packageName is used.
                if (alternativePackage != null) {
                    try {
                        context.getPackageManager().getPackageInfo(alternativePackage, 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        // Not installed.
                    }
                }
                String packageName = installed ? crossPromotionApp.alternativePackageName : crossPromotionApp.packageName;
                String appName = MarketUtils.getAppName(context);
                GooglePlayStoreIntent intent = new GooglePlayStoreIntent(context, packageName, appName, "CrossPromotionDrawer");
                // An installed package is passed to t_2.m as its launch intent, and any other
                // package gets the Play Store intent tagged "CrossPromotionDrawer".
                if (MarketUtils.isAppInstalled(context, packageName)) {
                    t_2.m(context, context.getPackageManager().getLaunchIntentForPackage(packageName));
                } else {
                    t_2.m(context, intent);
                }
                // Installation is checked again after the launch call, and the logged "app" value
                // is the package name plus " installed" when the package is present.
                if (MarketUtils.isAppInstalled(context, packageName)) {
                    isInstalled = true;
                }
                ApplicationDelegate.getInstance().getLogger().logEvent(new Event("CrossPromotionAppClick", new Param[]{new Param<>("app", f_2.g(packageName).append(isInstalled ? " installed" : "").toString())}));
            }
        }
    }
}
