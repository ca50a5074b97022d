/*
 * Binds the calculator toolbar button to a history panel. A click toggles the panel, and a swipe
 * opens it. show creates the history view through the provider, attaches it to the registry's
 * wrapper and opens the host panel at once. It then sizes the wrapper and history view from the
 * current layout, and hands everything to the registry to load. The registry tracks the open panel
 * through lastTooltipClass, which the click tasks and show check before acting. The nested tasks
 * and listeners read and update this presenter's shared fields.
 */
package unnamed;

public class ToolbarPresenter implements LayoutBinder {

    /**
     * Fits the wrapper and history view to the current layout. show runs it once directly and also
     * passes it to loadContent.
     */
    class PositionTask extends RunnableTask {
        private final TransitionItem buttonView;
        private final TransitionItem registryView;
        private final TransitionItem layoutView;
        private final ScreenHost wrapper;
        private final ScalableView historyContainer;

        PositionTask(TransitionItem buttonView, TransitionItem registryView, TransitionItem layoutView, ScreenHost wrapper, ScalableView historyContainer) {
            this.buttonView = buttonView;
            this.registryView = registryView;
            this.layoutView = layoutView;
            this.wrapper = wrapper;
            this.historyContainer = historyContainer;
        }

        @Override
        public final void doWork() {
            TransitionItem sourceView = buttonView;
            TransitionItem targetView = registryView;
            Point registryPosition = sourceView.getChildState(targetView);
            TransitionItem containerView = layoutView;

            float startX = containerView.getInitialState().x;
            float width = containerView.getAnimator().width;

            // The bottom edge used below is the registry child position plus the button view's
            // animator size.
            Point iposition = Point.add(registryPosition, sourceView.getAnimator());
            // For example, a container child y of 200 and height 50 give 249. A bottom panel 40
            // high lowers this to 209.
            float yPosition = containerView.getChildState(targetView).y + containerView.getAnimator().height - 1.0f;
            ToolbarPresenter container = ToolbarPresenter.this;
            if (container.host.getComponent(BottomPanel.class) != null) {
                yPosition -= container.host.getComponent(BottomPanel.class).layout.view.getAnimator().height;
            }
            Size layoutScaleSpan = targetView.getAnimator();
            // The wrapper covers the target view from (startX, y) to its far corner. With a target
            // height of 800 and y 209, the span height is 591.
            Size newSpan = new Size(layoutScaleSpan.width - startX, layoutScaleSpan.height - yPosition);
            Point newPosition = new Point(startX, yPosition);

            wrapper.setBounds(newPosition, newSpan);
            // The history view is the container's width wide, and runs from y down to the button
            // bottom edge, inclusive of 1 unit.
            historyContainer.setSize(new Size(width, iposition.y - yPosition + 1.0f));
            historyContainer.setPosition(Point.ZERO);
            historyContainer.setOrigin(Point.ZERO);


            // The height is captured now, so the posted task uses the value from the time of
            // positioning.
            float height = containerView.getAnimator().height;
            stateListener.post(new RunnableTask() {
                @Override
                public final void doWork() {
                    ScalableView view = historyContainer;
                    ViewFactory factory = (ViewFactory) view.factory;
                    // Only entries passing both filters are bound, the second using type 0.
                    EntryQuery<HistoryEntry> entries = view.history.getEntries().where(new HistoryEntryFilter()).where(new EntryTypeFilter(0));
                    boolean expanded = view.isExpanded();
                    // The scale depends on whether the view is expanded when the posted task runs.
                    float scaledHeight = (expanded ? view.getExpandedScale() : view.getCollapsedScale()) * height;
                    view.listView.bind(entries, new EntryBinder(view, factory), view.scaleWidth(width), (view.isExpanded() ? view.getExpandedScale() : view.getCollapsedScale()) * height);
                    ItemList<HistoryEntry, ?, ?> list = view.listView;
                    boolean large = view.large;
                    // The int casts truncate. For example, with a scaled height of 1000 the
                    // paddings are 30 and 30, or 34 and 1242 when large is set.
                    list.setPadding((int) ((large ? 0.034f : 0.03f) * scaledHeight), (int) (scaledHeight * (large ? 1.242f : 0.03f)));
                }
            });

            // The refresh runs right away, before the posted binding task.
            historyContainer.refresh();
        }
    }

    public final StateListener stateListener;
    public final MainActivityHost host;
    public final ContentProviderRegistry registry;
    public final AppHooks appHooks;

    public final CalculatorViewModelContract viewModel;
    public final ViewFactory viewFactory;
    public final LayoutFactory layoutFactory;
    public final ViewProvider<HistoryContent> provider;
    public final CalculatorSettings settingsSource;
    public final KeyValueStore store;
    public final DialogListener dialogListener;
    public final KeyboardState keyboardState;
    public final TopLevelLayout layoutSource;
    public final ResultHolder container;
    public final ModeSwitcher modeController;
    public final GraphObjectCache overlay;

    public final DiscountService discountService;
    /**
     * Optional. When set, it receives each history view that show creates.
     */
    public HistoryShownCallback actionCallback;
    /**
     * The class of the last history view created, which the registry is queried with to see
     * whether it is showing.
     */
    public Class<? extends BaseLayer> lastTooltipClass;

    public ToolbarPresenter(
            MainActivityHost youHost,
            ContentProviderRegistry registry,
            AppHooks appHooks,
            CalculatorViewModelContract calculatorViewModel,
            ViewFactory phoneViewFactory,
            LayoutFactory layoutFactory,
            StateListener runtimeScheduler,
            ViewProvider<HistoryContent> provider,
            CalculatorSettings calculatorSettings,
            KeyValueStore keyValueCalculatorPreferences,
            DialogListener dialogTriggerOpener,
            KeyboardState keyboardListener,
            TopLevelLayout topLevelLayout,
            ResultHolder resultHolder,
            ModeSwitcher modeSwitcher,
            GraphObjectCache graphObjectCache,
            DiscountService discountService) {
        host = youHost;
        this.registry = registry;
        this.appHooks = appHooks;
        viewModel = calculatorViewModel;
        viewFactory = phoneViewFactory;
        this.layoutFactory = layoutFactory;
        stateListener = runtimeScheduler;
        this.provider = provider;
        settingsSource = calculatorSettings;
        store = keyValueCalculatorPreferences;
        dialogListener = dialogTriggerOpener;
        keyboardState = keyboardListener;
        layoutSource = topLevelLayout;
        container = resultHolder;
        modeController = modeSwitcher;
        overlay = graphObjectCache;
        this.discountService = discountService;
    }

    /**
     * Handles a click outside the panel. It hides the tooltip and, if the last panel class is
     * registered, reports the click to the registry as OUTSIDE_CLICK.
     */
    private class OutsideClickTask extends RunnableTask {
        private final TooltipController tooltip;

        public OutsideClickTask(TooltipController tooltip) {
            this.tooltip = tooltip;
        }

        @Override
        public final void doWork() {
            tooltip.hide();
            ToolbarPresenter container = ToolbarPresenter.this;
            ContentProviderRegistry registry = container.registry;
            if (registry.isRegistered(container.lastTooltipClass)) {
                container.registry.hasRecord(container.lastTooltipClass, ClickSource.OUTSIDE_CLICK);
            }
        }
    }

    /**
     * Runs when the history panel closes. It logs "HistoryClose" with the click source's value as
     * the action, then puts the host panel into its closed state without animation.
     */
    private class HistoryCloseConsumer implements ResultCallback {
        public final PanelHost layoutHost;

        public HistoryCloseConsumer(PanelHost layoutHost) {
            this.layoutHost = layoutHost;
        }

        @Override
        public final void accept(Object clickSource) {
            ClickSource clickSource2 = (ClickSource) clickSource;
            ToolbarPresenter container = ToolbarPresenter.this;
            AppHooks kit = container.appHooks;
            AnalyticsEvent event = AnalyticsEvents.historyClear;
            String actionName = clickSource2.value;
            KeyValue[] params = {new KeyValue<>("Action", actionName)};
            kit.registerService(new AnalyticsEvent("HistoryClose", params));
            PanelHost layoutHost = this.layoutHost;
            Key viewState = layoutHost.getClosedState();
            container.viewFactory.applyState(layoutHost.getLayout().getView(), viewState, TransitionMode.Immediate);
        }
    }

    /**
     * Toggles the panel from the toolbar button. A registered panel class is reported to the
     * registry with TOGGLE, and otherwise the panel is opened without animation.
     */
    private class ToggleTask extends RunnableTask {

        @Override
        public final void doWork() {
            ToolbarPresenter container = ToolbarPresenter.this;
            ContentProviderRegistry registry = container.registry;
            if (registry.isRegistered(container.lastTooltipClass)) {
                if (container.registry.isRegistered(container.lastTooltipClass)) {
                    container.registry.hasRecord(container.lastTooltipClass, ClickSource.TOGGLE);
                }
            } else {
                show(false, ClickSource.TOGGLE);
            }
        }
    }

    /**
     * A swipe on the button always asks show to open the panel without animation, and show ignores
     * the request when it is not allowed.
     */
    private class SwipeTask implements SwipeListener {

        @Override
        public final void onSwipe() {
            ToolbarPresenter.this.show(false, ClickSource.SWIPE);
        }
    }

    @Override
    public final void bind(LayoutContext layoutHost, LayoutHost toolbarHost) {
        // The toolbar host's view must be a ScreenHost, or the cast throws.
        ScreenHost buttonView = (ScreenHost) toolbarHost.getLayout().getView();
        buttonView.getClickEvent().addListener(new ToggleTask());
        viewFactory.register(buttonView);
        buttonView.getSwipeEvent().subscribe(new SwipeTask());
    }

    public final void show(boolean animation, ClickSource clickSource) {
        ContentProviderRegistry registry = this.registry;
        // Nothing happens unless the registry is ready and the last panel class is not already
        // registered.
        if (!registry.isReady() || registry.isRegistered(lastTooltipClass)) {
            return;
        }
        // Released before the new history view is created and attached.
        registry.release();
        appHooks.registerService(AnalyticsEvents.historyShow(clickSource));
        ScalableView historyContainer = (ScalableView) provider.create(viewModel, viewFactory, layoutFactory, settingsSource, host, store, dialogListener, keyboardState, layoutSource, container, modeController, overlay, discountService);
        historyContainer.initialize();
        // Recorded right after creation, so later clicks query the registry with this view's
        // class.
        lastTooltipClass = (Class<? extends BaseLayer>) historyContainer.getClass();

        ScreenHost wrapperViewProxy = registry.getFactory();
        ScreenHost wrapper = wrapperViewProxy;
        TransitionItem buttonView = host.getComponent(DisplayPanel.class).layout.view;
        TooltipController flagTransitionPresenter = host.getComponent(TooltipController.class);
        TransitionItem registryView = registry.getRegistry();
        PanelHost flagLayoutHost = host.getComponent(PanelHost.class);
        TransitionItem layoutView = flagLayoutHost.getLayout().getView();
        // Each show adds one more outside-click listener to the wrapper.
        wrapper.getClickEvent().addListener(new OutsideClickTask(flagTransitionPresenter));
        historyContainer.attachTo(wrapper);

        Key viewState = flagLayoutHost.getOpenState();
        TransitionItem hostView = flagLayoutHost.getLayout().getView();
        TransitionMode transitionAnimation = TransitionMode.Immediate;
        // The host panel is opened immediately, before positioning, so PositionTask measures the
        // open layout.
        viewFactory.applyState(hostView, viewState, transitionAnimation);

        PositionTask positionTask = new PositionTask(buttonView, registryView, layoutView, wrapper, historyContainer);
        positionTask.doWork();
        // Animation applies only while loadContent runs, and is switched off right after.
        historyContainer.setAnimated(animation);
        registry.loadContent(wrapper, historyContainer, new HistoryCloseConsumer(flagLayoutHost), positionTask);
        historyContainer.setAnimated(false);
        ResultCallback callback = this.actionCallback;
        if (callback != null) {
            callback.accept(historyContainer);
        }
    }
}
