package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

/**
 * One build of the main screen: its views, its theme, its scope and the components built in it.
 * The activity makes a new one on create, on an orientation flip and on destroy. The views, the
 * scope and the components exist only after the first layout pass.
 */
public class CalculatorMainPresenter implements MainActivityHost {
    public final Context activity;
    public final ActivityHost scheduler;
    public final ActivityHost host;
    public final ThemeResolver themeResolver;
    public ThemeManager themeManager;
    public final OrientationController orientationController;
    public final KeyboardState actionDispatcher;
    public MainViewSource viewSource;
    public ViewGroup rootView;
    public LayoutHolder contentHolder;
    public CrossPromotionDrawerLayout drawerLayout;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public ToggleState layoutState;
    public OverlayManager overlayManager;
    public ComponentLookup scope;
    public ViewContainer viewContainer;
    public ScreenLayout screenLayout;
    public MenuState menuState;
    public ProductListener adBanner;
    public Tutorial tutorial;
    public ToolbarController toolbarController;
    public Dialog2 popup;
    public float lastHeight;

    public CalculatorMainPresenter(Context activity, ActivityHost scheduler, ActivityHost host) {
        this.activity = activity;
        this.scheduler = scheduler;
        this.host = host;
        // The application instance must be a CalculatorApplicationDelegateBase, or construction
        // throws ClassCastException.
        CalculatorApplicationDelegateBase delegate = (CalculatorApplicationDelegateBase) BaseApplication.getInstance();
        SessionConfig sessionConfig = delegate.container.resolve(SessionConfig.class);
        GestureProvider resources = delegate.container.resolve(GestureProvider.class);
        // DrawableProvider is optional. It may be null when handed to the resolver.
        DrawableProvider drawables = delegate.container.resolveOrNull(DrawableProvider.class);
        this.themeResolver = new ThemeResolver(sessionConfig, activity, resources, drawables);
        DelayedResourceLoader<?> loader = new DelayedResourceLoader<>(scheduler,
                delegate.container.resolve(DefaultHandler.class), null, delegate.container.resolve(TaskScheduler.class));
        this.themeManager = new ThemeManager(this.themeResolver, delegate.container.resolve(ModuleG.class), resources, loader,
                delegate.container.resolve(SettingsViewModel.class));
        this.orientationController = delegate.container.resolve(OrientationController.class);
        this.actionDispatcher = delegate.container.resolve(KeyboardState.class);
    }

    /**
     * The screen is inflated once the first layout pass has built it.
     */
    public final boolean isInflated() {
        return this.screenLayout != null;
    }

    @Override
    public final <TPart> TPart getComponent(Class<TPart> type) {
        return this.viewContainer.find(type);
    }

    public final boolean isPopupShowing() {
        // Only the popup field decides this, so it must be cleared when the popup is dismissed.
        return this.popup != null;
    }
}
