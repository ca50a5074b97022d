package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import unnamed.ClickBinder;

/**
 * The app's drawer layout: tells display listeners each time a drawer has opened, and runs the
 * deferred clicks of its items once the drawers have closed.
 */
public class CrossPromotionDrawerLayout extends DrawerLayout implements ClickBinder {

    /**
     * Told with the drawer view each time a drawer has opened.
     */
    public interface DrawerDisplayListener {
        void onDrawerDisplayed(View drawerView);
    }

    /**
     * A drawer listener that only cares about a drawer having opened.
     */
    public abstract static class DrawerEventListener implements DrawerListener {
        public abstract void onDone();

        public abstract void onDrawerDone(View drawerView);

        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            onDrawerDone(drawerView);
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    public final ArrayList<DrawerDisplayListener> displayListeners = new ArrayList<>();
    public boolean crossPromotionEnabled;
    public boolean appListExpanded;

    public CrossPromotionDrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public CrossPromotionDrawerLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrossPromotionDrawerLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addDrawerListener(new DrawerEventListener() {
            @Override
            public void onDone() {
            }

            @Override
            public void onDrawerDone(View drawerView) {
                for (DrawerDisplayListener listener : new ArrayList<>(displayListeners)) {
                    listener.onDrawerDisplayed(drawerView);
                }
            }
        });
    }

    public void addDrawerDisplayListener(DrawerDisplayListener listener) {
        displayListeners.add(listener);
    }

    public void removeListener(DrawerListener listener) {
        removeDrawerListener(listener);
    }

    /**
     * The click runs after the drawers have closed, so the screen it opens does not show under a
     * closing drawer.
     */
    @Override
    public void bind(final View.OnClickListener listener, final View view) {
        addDrawerListener(new DrawerEventListener() {
            @Override
            public void onDone() {
            }

            @Override
            public void onDrawerDone(View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                removeDrawerListener(this);
                listener.onClick(view);
            }
        });
        closeDrawers();
    }

    public void setCrossPromotionEnabled(boolean enabled) {
        this.crossPromotionEnabled = enabled;
    }

    public boolean isAppListExpanded() {
        return this.appListExpanded;
    }

    /**
     * Adds the list of the other apps as the end drawer, once.
     */
    public void setupCrossPromotionView() {
        if (findViewById(R.id.cross_promotion_app_list) != null) {
            return;
        }
        View container = LayoutInflater.from(getContext()).inflate(R.layout.container_cross_promotion, this, false);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }
}
