/*
 * Declares a base action-bar contract in which nearly every operation has a no-op default, so a
 * subclass overrides only what it supports. The default getters return false or null, and the
 * default setters and menu hooks do nothing. The class also carries a layout-params type that adds
 * a gravity value, a deprecated tab abstraction and a visibility callback interface.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;

/**
 * Subclasses must supply getNavigationMode; every other method may be left as is, and callers must
 * accept false or null from the defaults.
 */
public abstract class ActionBarBase {
    public boolean isShowing() {
        return false;
    }

    public boolean collapseActionView() {
        return false;
    }

    public void setShowHideAnimationEnabled(boolean enabled) {
    }

    public abstract int getNavigationMode();

    public Context getThemedContext() {
        // By default there is no themed context, so callers must handle null.
        return null;
    }

    public boolean isTitleTruncated() {
        return false;
    }

    public void dismissPopupMenus() {
    }

    public void invalidateOptionsMenu() {
    }

    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onMenuKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean isNavigationHidden() {
        return false;
    }

    public void setHomeAsUp(boolean enable) {
    }

    public void setHasEmbeddedTabs(boolean hasEmbeddedTabs) {
    }

    public void setWindowTitle(CharSequence title) {
    }

    public ActionModeController startActionMode(DelegateImpl.ActionModeCallback callback) {
        // Returns null when the subclass does not support action modes, so callers must null-check
        // before using the controller.
        return null;
    }

    /**
     * Extends margin layout params with a gravity field that child views of the bar use for
     * placement.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;

        /**
         * Reads the layout gravity attribute from XML through the appcompat styleable and falls
         * back to 0 when it is absent; the TypedArray is recycled because it must not be used
         * after reading.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            this.gravity = 0;
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
            this.gravity = a.getInt(R.styleable.ActionBarLayout_android_layout_gravity, 0);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            // Unlike the XML and generic-copy constructors, which default to 0, this one starts
            // from a fixed non-zero gravity.
            this.gravity = 8388627;
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height);
            this.gravity = gravity;
        }

        public LayoutParams(int gravity) {
            // Delegates with -2 for width and -1 for height, so only the gravity comes from the
            // caller.
            this(-2, -1, gravity);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            this.gravity = 0;
            // Copies width, height and margins through super, then takes over the source's
            // gravity.
            this.gravity = source.gravity;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            // A plain ViewGroup source has no gravity, so the copy keeps 0.
            this.gravity = 0;
        }
    }

    @Deprecated
    public static abstract class TabItem {
        public abstract CharSequence getText();

        public abstract View getCustomView();

        public abstract Drawable getIcon();

        public abstract CharSequence getContentDescription();

        public abstract void select();
    }

    public interface OnVisibilityListener {
        void onVisibilityChanged();
    }
}
