/*
 * Scrolls a tab strip so that a given tab ends up centred, for running later, for example as a
 * posted task.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.ScrollingTabContainerView;

public final class ScrollToCenterTask implements Runnable {
    public final ScrollingTabContainerView scrollView;
    public final View view;

    public ScrollToCenterTask(ScrollingTabContainerView tabContainer, View view) {
        this.scrollView = tabContainer;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        // Tab left 300, strip width 400, tab width 100: 300 - (400 - 100) / 2 = 150, so the tab
        // occupies 150 to 250 of the visible width.
        this.scrollView.smoothScrollTo(view.getLeft() - ((this.scrollView.getWidth() - view.getWidth()) / 2), 0);
        // Cleared once the scroll has started.
        this.scrollView.mTabSelector = null;
    }
}
