/*
 * Builds and shows a screen on a content registry. update returns early until the registry is
 * ready. It rebuilds only when the last built screen class is no longer registered, or when the
 * call is forced. A rebuild releases the current content and logs an analytics event. It then
 * builds a screen from one of two pools with the held dependencies, wires a click handler and a
 * callback, runs a change task, and loads the content. lastRunnerClass carries state between
 * calls. onLayoutLoaded registers a tap handler that calls update unforced.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutUpdater implements UpdateListener {

  @NonNull public final MainActivityHost navigator;
  @NonNull public final ContentProviderRegistry transitionHost;
  @NonNull public final Analytics eventSink;
  @NonNull public final CalculatorViewModelContract pageBinder;
  @NonNull public final ViewFactory pageTransitions;
  @NonNull public final LayoutFactory pageFactory;
  @NonNull public final Navigator pageLoader;
  @NonNull public final StateListener pageRegistry;
  @NonNull public final ScreenFactoryBase<BaseScreen> primaryPool;
  @NonNull public final ScreenFactory<BaseScreen> secondaryPool;
  @NonNull public final FeatureFlags layoutSwitch;
  @NonNull public final StorageAccessor layoutAnimator;
  @NonNull public final OrientationController modelHolder;
  @NonNull public final SettingsViewModel viewState;
  @NonNull public final ModuleP viewBinder;
  @NonNull public final KeyValueStore viewObserver;
  @NonNull public final DiscountService viewConfig;
  /**
   * Class of the screen built by the last rebuild. It stays null until the first rebuild and is
   * the class checked against the registry to skip rebuilding.
   */
  @Nullable public Class<? extends BaseLayer> lastRunnerClass;

  public LayoutUpdater(
      @NonNull MainActivityHost navigator,
      @NonNull ContentProviderRegistry transitionHost,
      @NonNull Analytics eventSink,
      @NonNull CalculatorViewModelContract pageBinder,
      @NonNull ViewFactory pageTransitions,
      @NonNull LayoutFactory pageFactory,
      @NonNull Navigator pageLoader,
      @NonNull StateListener pageRegistry,
      @NonNull ScreenFactoryBase<BaseScreen> primaryPool,
      @NonNull ScreenFactory<BaseScreen> secondaryPool,
      @NonNull FeatureFlags layoutSwitch,
      @NonNull StorageAccessor layoutAnimator,
      @NonNull OrientationController modelHolder,
      @NonNull SettingsViewModel viewState,
      @NonNull ModuleP viewBinder,
      @NonNull KeyValueStore viewObserver,
      @NonNull DiscountService viewConfig) {
    this.navigator = navigator;
    this.transitionHost = transitionHost;
    this.eventSink = eventSink;
    this.pageBinder = pageBinder;
    this.pageTransitions = pageTransitions;
    this.pageFactory = pageFactory;
    this.pageLoader = pageLoader;
    this.pageRegistry = pageRegistry;
    this.primaryPool = primaryPool;
    this.secondaryPool = secondaryPool;
    this.modelHolder = modelHolder;
    this.layoutSwitch = layoutSwitch;
    this.layoutAnimator = layoutAnimator;
    this.viewState = viewState;
    this.viewBinder = viewBinder;
    this.viewObserver = viewObserver;
    this.viewConfig = viewConfig;
  }

  // Builds and loads a new screen unless the same runner class is already registered (or when forced).
  @SuppressWarnings("unchecked")
  public static void update(LayoutUpdater updater, boolean primary, boolean forced) {
    MainActivityHost host = updater.navigator;
    ContentProviderRegistry registry = updater.transitionHost;
    // While the registry is not ready, nothing is logged or built and lastRunnerClass keeps its
    // value.
    if (!registry.isReady()) {
      return;
    }

    boolean runnerClassRegistered = registry.isRegistered(updater.lastRunnerClass);
    // Example: a registered class with forced false returns with no change. A registered class
    // with forced true, or a class that is not registered, leads to a full rebuild.
    if (!runnerClassRegistered || forced) {

      // The current content is released before any new screen is created.
      registry.release();

      Analytics eventSink = updater.eventSink;
      // Four events: forced picks one of the two switch events, unforced picks one of the two show
      // events, and primary chooses between each pair.
      if (forced) {
        eventSink.logEvent(primary ? AnalyticsEvents.nearestDenominatorSwitchToSteps : AnalyticsEvents.stepsSwitchToNearestDenominator);
      }
      else {
        eventSink.logEvent(primary ? AnalyticsEvents.stepsShow : AnalyticsEvents.nearestDenominatorShow);
      }

      // The scene root, the registry view and the layout holder view gathered here are all passed
      // to ScreenChangeTask below.
      ScreenHost screenHost = registry.getFactory();

      TransitionItem sceneView = host.getComponent(SceneModule.class).scene.rootView;
      TransitionItem registryView = registry.getRegistry();

      LayoutHolder layoutHolder = host.getComponent(LayoutHolder.class);
      TransitionItem view = layoutHolder.getView();



      BaseScreen screen;
      // The pools take different dependency lists. Only the secondary pool gets pageLoader,
      // viewState, viewBinder, eventSink and viewConfig.
      if (primary) {
        screen = updater.primaryPool.create(
                updater.pageBinder,
                updater.pageTransitions,
                updater.pageFactory,
                updater.modelHolder,
                updater.navigator,
                updater.layoutSwitch,
                updater.layoutAnimator,
                updater.viewObserver);
      } else {
        screen = updater.secondaryPool.create(
                updater.pageBinder,
                updater.pageTransitions,
                updater.pageFactory,
                updater.pageLoader,
                updater.modelHolder,
                updater.navigator,
                updater.viewState,
                updater.layoutSwitch,
                updater.viewBinder,
                updater.eventSink,
                updater.viewObserver,
                updater.viewConfig);
      }

      screen.setForced(forced);

      // The screen size comes from the width and height of the layout holder view's animator.
      screen.setSize(view.getAnimator().width, view.getAnimator().height);



      // Recorded before loading, so the next update checks the registry for this screen's class.
      updater.lastRunnerClass = (Class<? extends BaseLayer>) screen.getClass();

      LayoutItem.ClickEvent invokerScheduler = screenHost.getTransition();
      // A tap on the host outside the screen closes it (an outside click); nothing runs here.
      ClickAction task = new ClickAction(updater, 0);

      // The handler is added to the screen host's transition event, not to the screen.
      invokerScheduler.addHandler(task);


      screen.setView(screenHost);


      screen.setCallback(new ScreenCallback(updater));

      ScreenChangeTask task1 = new ScreenChangeTask(updater, sceneView, registryView, view, screenHost, screen);

      // task1 runs once here, before loadContent, and the same instance is passed to loadContent
      // as its last argument.
      task1.doWork();

      // ThemeApplyAction receives the primary flag and the layout holder gathered above.
      registry.loadContent(screenHost, screen, new ThemeApplyAction(updater, primary, layoutHolder), task1);

      // The screen is marked inactive only after loadContent has been called.
      screen.setActive(false);

    }
  }

  @Override
  public final void onLayoutLoaded(LayoutContext layout, LayoutHost layoutHost) {
    // A tap on the layout's view rebuilds: primary unless the flag is both enabled and supported.
    final class ResetTask extends RunnableTask {
      @Override
      public final void doWork() {
        LayoutUpdater updater = LayoutUpdater.this;
        FeatureFlags flags = updater.layoutSwitch;
        // Example: the flag enabled with pro mode on gives primary false; any other combination
        // gives true.
        boolean primary = !(flags.isEnabled() && flags.isProModeOn());
        // Unforced, so a tap rebuilds only when the last screen class is no longer registered.
        LayoutUpdater.update(updater, primary, false);
      }
    }

    // The cast requires the layout's view to be a ScreenHost; any other type throws
    // ClassCastException.
    ScreenHost runnerLayout = (ScreenHost) layoutHost.getLayout().getView();
    LayoutItem.ClickEvent scheduler = runnerLayout.getTransition();
    ResetTask task = new ResetTask();
    // Each onLayoutLoaded call adds one more handler to the event.
    scheduler.addHandler(task);
  }

}
