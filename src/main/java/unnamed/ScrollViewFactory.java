/*
 * Implements LayoutFactory by building layout elements that are each tagged with a fixed name
 * string. It makes a centered RowLayout for settings, Tracker stores, right and left GravityPanels
 * around a scene item, and ScrollContainerPage wrappers for a Request or a StackedChartLayout.
 * Only getStore uses the stored Context.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

public class ScrollViewFactory implements LayoutFactory {
    public final Context context;

    public ScrollViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public final RowLayout getSettings() {
        return new RowLayout(null, "FractionalPartLayout", Alignment.Center);
    }

    @Override
    public final Tracker getDefaultStore() {
        return getStore("FixedHeightNumberDisplay", false);
    }

    /**
     * When z is false the Tracker gets no view. When z is true, a new RelativeLayout is built from
     * the context and wrapped for it. getDefaultStore uses the false case.
     */
    @Override
    public final Tracker getStore(String str, boolean z) {
        AndroidViewWrapper transitionItem;
        if (!z) {
            transitionItem = null;
        } else {
            transitionItem = new AndroidViewWrapper(new RelativeLayout(context));
        }
        return new Tracker(transitionItem, str);
    }

    @Override
    public final GravityPanel createView(SceneItem sceneItem) {
        return new GravityPanel(sceneItem, HorizontalSide.RIGHT, "RightHorizontalScrollView");
    }

    @Override
    public final GravityPanel createWidget(SceneItem sceneItem) {
        return new GravityPanel(sceneItem, HorizontalSide.LEFT, "LeftHorizontalScrollView");
    }

    @Override
    public final ScrollContainerPage createController(Request scrollModel) {
        return new ScrollContainerPage(scrollModel, "VerticalScrollView");
    }

    @Override
    public final ScrollContainerPage createBinding(StackedChartLayout chartGroupView) {
        return new ScrollContainerPage(chartGroupView, "VerticalScrollView", true, false);
    }
}
