/*
 * Controls the precision page: it owns a toolbar presenter built from the injected services and
 * binds screens to views. When the presenter delivers a view, it becomes the current tab and view
 * and its host screen is bound. When a layout host attaches, its screen is bound at once, while
 * click feedback, closing the panel and the toggle-or-tooltip choice wait until the screen's
 * transition is done.
 */
package unnamed;

public class PrecisionPageController extends PageControllerBase implements LayoutAttachable {

    public final ToolbarPresenter pageState;
    public final ContentProviderRegistry settings;
    public final MainActivityHost navigator;
    public final ViewFactory pages;
    public ScalableView currentTab;

    public PrecisionPageController(MainActivityHost navigator, ContentProviderRegistry settings, EventBus eventBus, SettingsStore settingsStore, ViewFactory pages, CalcModel calcModel, StateListener stateListener, ValueStore<StoredValue> valueStore, UsageTracker usageTracker, ProFeatureFlag proFeatureFlag, DialogListener dialogListener, KeyboardState keyboardState, FeedbackProvider feedbackProvider, ScreenService screenService, ModeController modeController, AppSettings appSettings, DiscountService discountService) {
        super(pages, new LayoutResolver(), new ViewTracker());
        this.settings = settings;
        this.pages = pages;
        this.navigator = navigator;
        this.pageState = new ToolbarPresenter(navigator, settings, eventBus, settingsStore, pages, calcModel, stateListener, valueStore, usageTracker, proFeatureFlag, dialogListener, keyboardState, feedbackProvider, screenService, modeController, appSettings, discountService);
        // The presenter calls this with the selected view; currentTab and the inherited
        // currentView are both set before binding.
        this.pageState.actionCallback = new Consumer() {
            @Override // unnamed.Consumer
            public final void accept(Object obj) {
                ScalableView view = PrecisionPageController.this.currentTab = (ScalableView) obj;
                PrecisionPageController.this.currentView = view;
                ScreenHost screen = view.getHostView();
                PrecisionPageController.this.binder.bind(screen, view);
                screen.getController().items.add(new ViewBindingListener(PrecisionPageController.this, view));
            }
        };
    }

    @Override // unnamed.LayoutAttachable
    public final void attach(LayoutContext screen, LayoutHost host) {
        // Assumes the host's layout is a ViewSource whose view is a ScreenHost; any other type
        // throws ClassCastException.
        ScreenHost view = (ScreenHost) ((ViewSource) host.getLayout()).getView();
        view.getTransition().whenDone(new RunnableTask() {
            @Override
            public final void doWork() {
                // Only card layout hosts log the memory display click event.
                if (host instanceof CardLayout) {
                    AppServices.getInstance().getAnalytics().logEvent(AnalyticsEvents.memoryDisplayClick);
                }

                PrecisionPageController.this.pages.getClickFeedback().perform();
                // The panel resolved from the navigator is closed before deciding whether to
                // toggle.
                PrecisionPageController.this.navigator.resolve(PanelController.class).close();

                // When the last tooltip class is registered, the toggle is skipped and only its
                // record is checked with the toggle click source.
                if (PrecisionPageController.this.pageState.providerRegistry.isRegistered(pageState.lastTooltipClass)) {
                    if (PrecisionPageController.this.pageState.providerRegistry.isRegistered(pageState.lastTooltipClass)) {
                        PrecisionPageController.this.pageState.providerRegistry.hasRecord(pageState.lastTooltipClass, ClickSource.TOGGLE);
                    }
                    return;
                }

                // Otherwise the presenter toggles, passing false and the toggle click source.
                PrecisionPageController.this.pageState.toggle(false, ClickSource.TOGGLE);
            }
        });

        AlwaysAcceptFilter filter = new AlwaysAcceptFilter();
        ContentRegistry scalableTable = settings.getRegistry();
        // Binding happens now rather than after the transition, with a filter that accepts every
        // item.
        this.binder.bind(view, filter);
        ListenerList layoutListener = view.getController();
        layoutListener.items.add(new ScreenBindingListener(this, view, scalableTable));
    }
}
