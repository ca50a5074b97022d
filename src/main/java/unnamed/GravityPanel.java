package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

public class GravityPanel extends SidePanel {
    public final AutoHorizontalScrollView gravityView;

    public GravityPanel(SceneItem item, HorizontalSide side, String name) {
        // The scroll view is built from the item view's context before super, because super takes
        // it wrapped.
        AutoHorizontalScrollView scrollView = new AutoHorizontalScrollView(((View) item.getView().getAndroidView()).getContext());
        super(new AndroidViewWrapper(scrollView), side, name);
        this.gravityView = scrollView;

        // Gravity.START for the left side, Gravity.END otherwise
        int gravity = side == HorizontalSide.LEFT ? 8388611 : 8388613;
        ((RelativeLayout) item.getView().getAndroidView()).setHorizontalGravity(gravity);

        // The item's view is placed inside the scroll view only after the gravity is set.
        setContent(item);
    }

    @Override
    public final void applySlide(Slide slide) {
        super.applySlide(slide);

        HorizontalSide left = HorizontalSide.LEFT;
        AutoHorizontalScrollView scrollView = this.gravityView;

        if (this.side == left) {
            scrollView.pendingScrollToStart = true;
            scrollView.pendingScrollToEnd = false;
        } else {
            scrollView.pendingScrollToStart = false;
            scrollView.pendingScrollToEnd = true;
        }
    }
}
