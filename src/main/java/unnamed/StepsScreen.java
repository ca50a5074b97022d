/*
 * Builds and fills a screen that lists calculation history steps. buildContent assembles a root
 * container with a background image and a controller-wrapped content area. That area's arrangement
 * depends on orientation and on a feature flag: the list sits beside a side panel in landscape and
 * above a footer in portrait. createListView runs during that build and stores the list control in
 * stepsList. updateGraph later feeds stepsList with history entries and cell factories, so
 * buildContent must run before updateGraph. Clicks on the root item close the screen, and
 * trackClosed routes a close event through the analytics field.
 */
package unnamed;

import java.util.LinkedList;

public class StepsScreen extends BaseScreen {

    public LinearLayoutContainer rootPanel;
    public final CalculatorViewModelContract viewModel;
    public final LayoutFactory layoutFactory;
    public final ViewFactory stepsPresenter;
    public final boolean isLandscape;
    public final FeatureFlags stepsSettings;
    public final KeyboardState analytics;
    public final StorageAccessor tutorialState;
    /**
     * Set only by createListView, so it stays null until buildContent has run.
     */
    public ListControl<HistoryEntry, DisplaySnapshot, DisplaySnapshot> stepsList;

    public StepsScreen(CalculatorViewModelContract viewModelContract, ViewFactory viewFactory, LayoutFactory controllerFactory, OrientationController orientationProvider, FeatureFlags stepsSettings, KeyboardState analytics, StorageAccessor tutorialState, KeyValueStore storage) {
        super(viewFactory, storage);


        this.viewModel = viewModelContract;
        this.layoutFactory = controllerFactory;
        this.stepsPresenter = viewFactory;
        // Orientation is captured once at construction and reused by every build and update;
        // unboxing throws if the provider returns null.
        Boolean is_landscape = orientationProvider.isLandscape();
        this.isLandscape = is_landscape;
        this.stepsSettings = stepsSettings;
        this.analytics = analytics;
        this.tutorialState = tutorialState;
    }


    @Override
    public void trackClosed(RunnableTask task) {
        EmptyTask _event = new EmptyTask();
        this.analytics.route("Internal", "CloseSteps", _event, _event);

    }

    @Override
    public final void buildContent(float width, float height) {
        LayoutItem contentItem;
        LayoutBuilder _layoutbuilder = this.layoutBuilder;
        contentItem = _layoutbuilder.createItem(false);
        class OutsideClickTask extends RunnableTask {
            @Override
            public final void doWork() {
                closeScreen(ClickSource.OUTSIDE_CLICK);
            }

        }

        // A click on the root item closes the screen with the outside-click source.
        contentItem.clickEvent.addHandler(new OutsideClickTask());
        LinearLayoutContainer rootTabLayout = new LinearLayoutContainer(contentItem, "Steps");
        Request contentLayout;
        if (this.isLandscape) {
            contentLayout = new LinearLayoutContainer(_layoutbuilder.createItem(false), "StepsLandscapeContentArea");
            PositionedLayout listView = this.createListView();
            // In landscape the list is scaled to the full area, and the side element is added
            // after it in the same container.
            listView.scale(100f, 100f);
            contentLayout.add(listView);
            SceneItem sidePanelTouchStealer;
            if (this.stepsSettings.isEnabled()) {
                // With the flag on, a side switcher takes the place of the legend panel.
                sidePanelTouchStealer = LayoutHelpers.position(this.createSideSwitcher(true), 100f, 100f, 0f, 77f, 52f, 23f);
            } else {
                LinearLayoutContainer sidePanel = new LinearLayoutContainer(null, "StepsSidePanel");
                sidePanelTouchStealer = sidePanel;
                sidePanel.add(LayoutHelpers.position(createLegendPanel(), 100f, 100f, 5f, 80f, 90f, 15f));
                // Without the flag, the side panel wraps the legend and is scaled to 28 by 100.
                sidePanel.scale(28f, 100f);
            }


            contentLayout.add(sidePanelTouchStealer);
        } else {
            contentLayout = new ExactLayoutBase(_layoutbuilder.createItem(false), "StepsContentArea");
            PositionedLayout listView = this.createListView();
            // Portrait split: the list takes 88 and the footer 12 of the height, which sum to 100.
            listView.scale(100f, 88f);

            contentLayout.add(listView);

            LinearLayoutContainer lowerBar;
            if (this.stepsSettings.isEnabled()) {
                LinearLayoutContainer switcherContainer = this.createFooterSwitcher(true);
                lowerBar = switcherContainer;
                switcherContainer.scale(100f, 12f);
            } else {

                lowerBar = new LinearLayoutContainer(null, "StepsFooter");
                BaseLayoutElement stealer;
                // Compact mode chooses its own footer background and its own legend placement
                // values.
                if (this.isCompact) {
                    stealer = this.createResourceElement(LayoutResources.FOOTER_BACKGROUND_COMPACT, ScaleMode.FitXy);
                } else {
                    stealer = this.createResourceElement(LayoutResources.FOOTER_BACKGROUND, ScaleMode.FitXy);
                }

                lowerBar.add(LayoutHelpers.position(stealer, 100f, 100f, 0f, 0f, 100f, 100f));
                PositionedLayout legendPanel;
                if (this.isCompact) {
                    legendPanel = LayoutHelpers.position(this.createLegendPanel(), 100f, 100f, 57f, 15f, 39f, 74f);
                } else {
                    legendPanel = LayoutHelpers.position(this.createLegendPanel(), 100f, 100f, 59f, 10f, 39f, 80f);
                }

                lowerBar.add(legendPanel);
                lowerBar.scale(100f, 12f);
            }
            contentLayout.add(lowerBar);
        }

        contentLayout.scale(100f, 100f);

        TransitionItem rawTouchStealer;

        LayoutBuilder screenLevelLayoutBuilder = this.layoutBuilder;
        // Compact screens use one background image; otherwise a composite of five resources is
        // built.
        if (this.isCompact) {
            rawTouchStealer = screenLevelLayoutBuilder.createImage(LayoutResources.BACKGROUND_COMPACT, ScaleMode.FitXy);
        } else {
            rawTouchStealer = screenLevelLayoutBuilder.createCompositeImage(LayoutResources.BACKGROUND_FIRST, LayoutResources.BACKGROUND_SECOND, LayoutResources.BACKGROUND_FIFTH, LayoutResources.BACKGROUND_THIRD, LayoutResources.BACKGROUND_FOURTH);
        }
        BaseLayoutElement touchStealer = new ImageElement(rawTouchStealer);

        touchStealer.scale(100f, 100f);
        // The background is added to the root before the controller, so it comes first in child
        // order.
        rootTabLayout.add(touchStealer);

        BaseLayoutElement controllerContainer = this.layoutFactory.createController(contentLayout);
        controllerContainer.scale(100f, 100f);
        rootTabLayout.add(controllerContainer);

        // Both fields refer to the same root container.
        rootView = rootTabLayout;
        rootPanel = rootTabLayout;
    }

    @Override
    public final void updateGraph(float screenWidth, float screenHeight) {
        // The builder is cast to ViewFactory, which throws ClassCastException if it is another
        // type.
        StepsValueMapper mapper = new StepsValueMapper((ViewFactory) this.layoutBuilder);
        CalculatorViewModelContract _viewModel = this.viewModel;

        // History entries are copied into a new LinkedList, so the observable list does not share
        // the view model's collection.
        LinkedList _steps = new LinkedList<>(_viewModel.getHistoryEntries());
        ObservableList steps = new ObservableList<>((Iterable) _steps);

        DisplaySnapshot emptySnapshot = _viewModel.getPreviousDisplay().getValue();
        Boolean is_landscape = this.isLandscape;
        float factor;

        // Header factory height is 1.4 times the screen height in landscape and 1.2 in portrait,
        // so 1000 px in portrait gives 1200.
        factor = screenHeight * (is_landscape ? 1.4f : 1.2f);
        CellFactory clearCost = this.stepsPresenter.createHeaderFactory(screenWidth, factor, is_landscape);

        // The item factory gets the current pending action and the same height factor as the
        // header.
        CellFactory<DisplaySnapshot> memoizedSnapshot = this.stepsPresenter.createItemFactory(_viewModel.getPendingAction().getValue(), screenWidth, screenHeight * (is_landscape ? 1.4f : 1.2f), is_landscape);

        DisplaySnapshot emptySnapshot2 = _viewModel.getPreviousDisplay().getValue();
        DisplaySnapshot emptySnapshot3 = _viewModel.getCalculatorDisplay().getValue();
        // The item factory is cast to StepCellFactory and shows the current display snapshot.
        StepCellFactory memoizedSnapshot2 = (StepCellFactory) memoizedSnapshot;
        memoizedSnapshot2.setSnapshot(emptySnapshot3);

        // The header shows the previous display unless it is empty, in which case it falls back to
        // the current display.
        if (!emptySnapshot2.isEmpty()) {
            ((SnapshotCellFactory) clearCost).setSnapshot(emptySnapshot2);
        } else {
            ((SnapshotCellFactory) clearCost).setSnapshot(emptySnapshot3);
        }
        this.stepsList.setHeaderFactory(clearCost);
        this.stepsList.setItemFactory(memoizedSnapshot2);

        float factor2;
        if (is_landscape) {
            factor2 = 0.8f;
        } else {
            factor2 = 0.6f;
        }

        // The list is bound at 0.8 of the screen height in landscape and 0.6 in portrait, so 1000
        // px in portrait binds at 600.
        this.stepsList.bind(steps, mapper, screenWidth, screenHeight * factor2);
    }

    @Override
    public final BaseLayoutElement createTitleView() {
        ScaleMode layoutStrategy;

        Boolean is_landscape = this.isLandscape;
        // The title is centered in landscape and left-centered in portrait, and its resource
        // depends on whether pro mode is on.
        if (is_landscape) {
            layoutStrategy = ScaleMode.FitCenter;
        } else {
            layoutStrategy = ScaleMode.FitLeftCenter;
        }

        BaseLayoutElement titleView = this.createResourceElement(LayoutResources.titleFor(this.stepsSettings.isProModeOn()), layoutStrategy);
        titleView.scale(100f, 100f);
        return titleView;
    }

    @Override
    public final BaseLayoutElement createHeader() {
        BaseLayoutElement header = this.createResourceElement(LayoutResources.HEADER, ScaleMode.FitLeftCenter);
        header.scale(100f, 100f);
        return header;
    }

    @Override
    public final RunnableTask createBackAction() {
        class BackAction extends RunnableTask {
            @Override
            public final void doWork() {
                // Back triggers a layout update only when the Steps tutorial key is not valid and
                // an updater holder exists. updatePending is set before the update call.
                if (!tutorialState.isKeyValid("Steps")) {
                    UpdaterHolder updaterHolder = StepsScreen.this.updaterHolder;
                    if (updaterHolder != null) {
                        StepsScreen.this.updatePending = true;
                        LayoutUpdater.update(updaterHolder.updater, false, true);

                    }
                }
            }

        }
        return new BackAction();
    }

    public final PositionedLayout createListView() {
        Boolean is_compact = this.isCompact;
        int compact_index;
        boolean hasOverscroll = false;
        boolean disallowIntercept = false;

        ScrollListControl listView;
        // Compact mode picks list variant 1 and a last position value of 99.8; otherwise it uses 2
        // and 99.1.
        if (is_compact) {
            compact_index = 1;
        } else {
            compact_index = 2;
        }
        listView = layoutBuilder.createList(LayoutResources.LIST_STYLE, compact_index, "Steps", hasOverscroll, disallowIntercept);
        // Stored before wrapping so that updateGraph can reach the control directly.
        this.stepsList = listView;
        // Scrolling on the list control is switched off.
        listView.setScrollable(false);


        ImageElement rawListView = new ImageElement(this.stepsList, "StepsListView");

        float bottom_margin;
        if (is_compact) {
            bottom_margin = 99.8f;
        } else {
            bottom_margin = 99.1f;
        }

        PositionedLayout listView2 = LayoutHelpers.position(rawListView, 100f, 100f, 1f, 0f, 98f, bottom_margin);
        return listView2;
    }
}
