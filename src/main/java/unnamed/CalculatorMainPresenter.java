package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

/**
 * Main screen host. Most collaborators are resolved from the application's container when
 * constructed.
 */
public class CalculatorMainPresenter implements MainActivityHost {
    public final Context context;
    public ViewContainer viewContainer;
    public MenuController menuController;
    public ToolbarController toolbarController;
    public ViewGroup contentContainer;
    public Dialog2 popup;
    public CrossPromotionDrawerLayout drawerLayout;
    public final SessionHelper sessionRecorder;
    public ProductListener adBanner;
    public ToggleState navigator;
    public DialogManager dialogManager;
    public static final Logger LOG = LogFactory.getLogger("CalculatorMainActivity", LogLevel.Info);
    public Tutorial tutorial;
    /**
     * Starts at -1 until a drawer offset is assigned.
     */
    public float drawerTop = -1.0f;
    public final PartProvider partProvider;
    public GestureHandler gestureHandler;
    public final KeyboardState keyboardState;
    public final EventListener resources;
    public final SettingsProvider2 settings;
    public ManagedContainer.ContainerResolver keyboardListener;
    public final StateListener themeCatalog;
    public final Lifecycle lifecycle;
    public ThemeHost themeHost;
    public com.zenrolio.calculator.droidphone.CalculatorMainActivity helper;
    public final StartStopListener analytics;

    public CalculatorMainPresenter(Context p_context, StateListener p_themeCatalog, Lifecycle p_resources) {
        this.context = p_context;
        this.themeCatalog = p_themeCatalog;
        this.lifecycle = p_resources;
        Logger appLogger = CalculatorApplicationDelegateBase.LOG;
        BaseApplication app = BaseApplication.getInstance();
        // The application instance must be a CalculatorApplicationDelegateBase, or construction
        // throws ClassCastException.
        CalculatorApplicationDelegateBase delegate = (CalculatorApplicationDelegateBase) app;
        SessionConfig sessionConfig = delegate.container.resolve(SessionConfig.class);
        GestureProvider gestureProvider = delegate.container.resolve(GestureProvider.class);
        // DrawableProvider is optional. It may be null when handed to SessionHelper.
        DrawableProvider drawableProvider = delegate.container.resolveOrNull(DrawableProvider.class);
        this.sessionRecorder = new SessionHelper(sessionConfig, this.context, gestureProvider, drawableProvider);
        // The remaining services are required and resolved once, so later container changes are
        // not seen.
        this.partProvider = delegate.container.resolve(PartProvider.class);
        this.gestureHandler = delegate.container.resolve(GestureHandler.class);
        this.keyboardState = delegate.container.resolve(KeyboardState.class);
        this.analytics = delegate.container.resolve(StartStopListener.class);
        this.resources = delegate.container.resolve(EventListener.class);
        this.settings = delegate.container.resolve(SettingsProvider2.class);
    }

    @Override
    public final <TPart extends LayoutHost> TPart findPart(final Class<TPart> cls) {
        ViewContainer container = this.viewContainer;
        // viewContainer stays null until configured. Callers must then handle a null part.
        if (container != null) {
            return container.find(cls);
        } else {
            LOG.warn("Invalid call to CalculatorMainActivity.findPart()... viewContainer not configured yet.");
            return null;
        }
    }

    public final boolean isPopupShowing() {
        // Only the popup field decides this, so it must be cleared when the popup is dismissed.
        return this.popup != null;
    }
}
