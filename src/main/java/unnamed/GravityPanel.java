/*
 * Side panel that shows a scene item inside an auto horizontal scroll view and aligns it to the
 * panel's side. The constructor sets the item's horizontal gravity to START or END, and moveTo
 * sets the scroll view's pending request to scroll to the matching edge.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

public class GravityPanel extends SidePanel {
    public final AutoHorizontalScrollView gravityView;

    public GravityPanel(SceneItem item, HorizontalSide side, String name) {
        // The scroll view is built from the item view's context, and super takes it wrapped.
        super(new AndroidViewWrapper(new AutoHorizontalScrollView(((View) item.getView().getAndroidView()).getContext())), side, name);
        // Takes the scroll view back out of the wrapper that super stored in view, to keep a typed
        // reference to it.
        this.gravityView = (AutoHorizontalScrollView) ((AndroidViewWrapper) this.view).view;

        // Gravity.START for the left side, Gravity.END otherwise
        int gravity = side == HorizontalSide.LEFT ? 8388611 : 8388613;
        ((RelativeLayout) item.getView().getAndroidView()).setHorizontalGravity(gravity);

        setContent(item);
    }

    @Override
    public final void moveTo(Position slide) {
        super.moveTo(slide);

        HorizontalSide left = HorizontalSide.LEFT;
        AutoHorizontalScrollView scrollView = this.gravityView;

        // Left panels scroll to the start and all others to the end; the two flags are always set
        // opposite, so only one request is pending.
        if (this.side == left) {
            scrollView.pendingScrollToStart = true;
            scrollView.pendingScrollToEnd = false;
        } else {
            scrollView.pendingScrollToStart = false;
            scrollView.pendingScrollToEnd = true;
        }
    }
}
