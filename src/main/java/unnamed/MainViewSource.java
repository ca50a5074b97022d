package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

/**
 * The views of the main screen around the calculator: the drawer layout as the root, the banner
 * slot above the content view the calculator is built into, and the empty container the drawer's
 * content goes in. The content view shows the theme's primary look (the keypad's backdrop), since
 * the window draws no background.
 */
public class MainViewSource implements MenuRefresher {
    public final CrossPromotionDrawerLayout drawer;
    public final FrameLayout contentView;
    /** The banner strip above the calculator; empty (no height) while no banner is shown. */
    public final FrameLayout bannerSlot;
    public final SessionConfig theme;
    public final GestureProvider resources;

    public MainViewSource(Activity activity, SessionConfig theme, GestureProvider resources) {
        this.drawer = new CrossPromotionDrawerLayout(activity);
        this.contentView = new FrameLayout(activity);
        this.theme = theme;
        this.resources = resources;
        showBackdrop();
        this.bannerSlot = new FrameLayout(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(this.bannerSlot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(this.contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        this.drawer.addView(column, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout drawerContainer = new FrameLayout(activity);
        drawerContainer.setId(R.id.drawer_container);
        this.drawer.addView(drawerContainer, new DrawerLayout.LayoutParams(
                activity.getResources().getDimensionPixelSize(R.dimen.mainact_drawer_width), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
    }

    public final ViewGroup getContentView() {
        return this.contentView;
    }

    public final ViewGroup getRootView() {
        return this.drawer;
    }

    /**
     * Redraws the views after the theme or the items the drawer (the menu) shows changed.
     */
    @Override
    public final void refresh() {
        showBackdrop();
        this.drawer.requestLayout();
        this.drawer.invalidate();
    }

    private void showBackdrop() {
        String name = this.theme.getColorSet(ThemeVariant.PRIMARY).first().getName();
        this.contentView.setBackgroundResource(this.resources.getResourceId(ResourceKind.Drawable, name));
    }
}
