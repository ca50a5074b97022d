/*
 * Turns a click on any view into a click on a fixed target. Each onClick ignores the clicked view
 * and calls the wrapped listener with the view given at construction.
 */
package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

public final class DelegatingClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    public final View target;

    public DelegatingClickListener(View.OnClickListener onClickListener, View view) {
        this.delegate = onClickListener;
        this.target = view;
    }

    @Override
    public final void onClick(View view) {
        int[] iArr = CrossPromotionDrawerLayout.ATTRS;
        // The delegate sees the stored target, never the view passed to onClick.
        this.delegate.onClick(this.target);
    }
}
