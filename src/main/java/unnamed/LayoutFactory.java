package unnamed;

/**
 * Builds views, controllers and bindings from scene items, requests and chart layouts, and
 * supplies settings and trackers, either by tag or a default one.
 */
public interface LayoutFactory {
    GravityPanel createView(SceneItem element);
    ScrollContainerPage createController(Request element);
    ScrollContainerPage createBinding(StackedChartLayout element);
    RowLayout getSettings();
    Tracker getStore(String tag, boolean createIfMissing);
    Tracker getDefaultStore();
    GravityPanel createWidget(SceneItem element);
}
