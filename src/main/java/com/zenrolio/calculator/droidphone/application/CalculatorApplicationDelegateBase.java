package com.zenrolio.calculator.droidphone.application;

import android.app.Activity;

import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;

import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.AppContext;
import unnamed.ApplicationInitializer;
import unnamed.ComponentLookup;
import unnamed.CrashClassifier;
import unnamed.DelegateConfigurator;
import unnamed.HostContext;
import unnamed.KeyValue;
import unnamed.LogFactory;
import unnamed.Logger;
import unnamed.ManagedContainer;
import unnamed.ValueProvider;

/**
 * The calculator's application base. It fills the application container (ApplicationInitializer
 * case 0, then registerDependencies and the bind hooks), locks it by configuring the services, builds
 * the runtime (the view models) in the AppContext's container, and
 * gives each attached activity a child container filled by DelegateConfigurator; container is the
 * resolver of the current scope.
 */
public abstract class CalculatorApplicationDelegateBase extends com.zenrolio.foundation.android.BaseApplication {
    public static final Logger LOG = LogFactory.getLogger("CalculatorApplicationDelegateBase");

    public final String appId;
    public ManagedContainer applicationContainer;
    public ComponentLookup serviceRegistry;
    public ComponentLookup container;
    public ValueProvider valueProvider;
    /**
     * Read by the calculator view model: with fractions on, division and non-whole operands use
     * exact fraction arithmetic. ScalableView reads footerEnabled.
     */
    public boolean fractionsEnabled = true;
    public boolean footerEnabled;
    /**
     * The main screen's banner while it shows one (null otherwise); the screen pauses it when it
     * pauses and resumes it when it resumes.
     */
    public BannerAds bannerAds;

    public CalculatorApplicationDelegateBase(String appId) {
        this.appId = appId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        exceptionHandler.filters.add(new CrashClassifier());
        excludeCrossPromoApps();
        valueProvider = startupController;
        applicationContainer = new ManagedContainer("Application");
        new ApplicationInitializer(this, 0).accept(applicationContainer);
        // The hosts reach the runtime's view models through the one AppContext.
        applicationContainer.register(HostContext.class).registerAs(AppContext.class);
        // The app's own services (the Photocalc promo policy) count sessions through it too.
        applicationContainer.register(ValueProvider.class).registerInstance(valueProvider);
        registerDependencies(applicationContainer);
        serviceRegistry = applicationContainer.resolver;
        container = serviceRegistry;
        configureServices(serviceRegistry);
        createRuntime(serviceRegistry.resolve(AppContext.class));
        Analytics.sendEvent(new AnalyticsEvent("AppOpen", getSettingsEntries()));
    }

    /**
     * The activity gets its own scope; services resolved through container come from it until the
     * next activity is attached.
     */
    public void attachActivity(Activity activity) {
        ManagedContainer activityContainer = applicationContainer.resolver.createChildContainer(activity.getClass().getSimpleName());
        new DelegateConfigurator(this, activity).execute(activityContainer);
        container = activityContainer.resolver;
    }

    public void onActivityCreated(Activity activity) {
        LOG.info(activity.getClass().getSimpleName(), "Activity created: %s");
    }

    public void registerDependencies(ManagedContainer container) {
        bindCrossPromoProvider(container);
        bindEventListener(container);
        bindDecimalSetting(container);
        bindSubscriptionPromotion(container);
        bindSettingsModuleA(container);
        bindCalculatorMode(container);
        bindDisplaySettings(container);
        bindVisibilityListener(container);
        bindSettingsModuleB(container);
        bindFeaturePromoPolicy(container);
        bindModeController(container);
        bindThemeModule(container);
        bindObservableFlag(container);
    }

    public void configureServices(ComponentLookup registry) {
    }

    public abstract void excludeCrossPromoApps();

    public abstract void bindCrossPromoProvider(ManagedContainer container);

    public abstract Object createRuntime(AppContext context);

    public abstract KeyValue<?>[] getSettingsEntries();

    public abstract void bindEventListener(ManagedContainer container);

    public abstract void bindDecimalSetting(ManagedContainer container);

    public abstract void bindSubscriptionPromotion(ManagedContainer container);

    public abstract void bindSettingsModuleA(ManagedContainer container);

    public abstract void bindCalculatorMode(ManagedContainer container);

    public abstract void bindDisplaySettings(ManagedContainer container);

    public abstract void bindVisibilityListener(ManagedContainer container);

    public abstract void bindSettingsModuleB(ManagedContainer container);

    public abstract void bindFeaturePromoPolicy(ManagedContainer container);

    public abstract void bindModeController(ManagedContainer container);

    public abstract void bindThemeModule(ManagedContainer container);

    public abstract void bindObservableFlag(ManagedContainer container);

    // Registration groups of the application container (ApplicationInitializer case 0) and of an
    // activity container (DelegateConfigurator); a subclass adds its services in them.
    public void initialize(ManagedContainer container) {
    }

    public void registerCore(ManagedContainer container) {
    }

    public void registerStores(ManagedContainer container) {
    }

    public void registerServices(ManagedContainer container) {
    }

    public void registerAnalytics(ManagedContainer container) {
    }

    public void registerAds(ManagedContainer container) {
    }

    public void registerPreferences(ManagedContainer container) {
    }

    public void registerTimers(ManagedContainer container) {
    }

    public void registerPurchases(ManagedContainer container) {
    }

    public void configureContainer(ManagedContainer container) {
    }

    public void registerCoreServices(ManagedContainer container) {
    }

    public void registerDisplayServices(ManagedContainer container) {
    }

    public void registerInputServices(ManagedContainer container) {
    }

    public void registerStorageServices(ManagedContainer container) {
    }

    public void registerThemeServices(ManagedContainer container) {
    }

    public void registerFeatureServices(ManagedContainer container) {
    }

    public void registerAnalyticsServices(ManagedContainer container) {
    }

    public void registerViewServices(ManagedContainer container) {
    }

    public void registerPlatformServices(ManagedContainer container) {
    }

    /**
     * The banner the main screen shows: its session is the banner's container.
     */
    public static final class BannerAds {
        public final BannerAdContainer session;

        public BannerAds(BannerAdContainer session) {
            this.session = session;
        }
    }
}
