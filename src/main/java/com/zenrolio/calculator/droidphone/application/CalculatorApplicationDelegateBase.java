package com.zenrolio.calculator.droidphone.application;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.j_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.exoplayer2.h0_2;
import com.zenrolio.calculator.model.theming.ThemeCatalogException;
import com.zenrolio.foundation.android.AndroidAppService;
import com.zenrolio.foundation.android.BaseActivity;
import com.zenrolio.foundation.android.FoundationApplication;
import com.zenrolio.foundation.android.TypedApplication;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;

import activitymodules.ActivityModuleBuilder;
import activitymodules.ActivityModuleScope;
import analytics.AnalyticsEvent;
import analytics.EventParameter;
import analytics.UsageLogger;
import appdebug.DebugCategories;
import app.calculator.CalculatorPreferences;
import app.calculator.LocalizedNumberFormat;
import app.calculator.PreferencesSupplier;
import callbacks.ActivityLifecycleCallbacksAdapter;
import app.comments.CommentsCountSetting;
import app.comments.StoredCommentsCountSetting;
import common.Registry;
import app.fraction.FractionAppConfig;
import context.AppContext;
import app.clicklisteners.CrashesCategoryHolder;
import decimals.DecimalSeparatorSetting;
import decimals.PreferenceDecimalSeparatorSetting;
import feedback.FeedbackConfigProvider;
import app.feedback.FeedbackEffectsController;
import features.DataSource;
import features.DataSourceFactory;
import features.TaxRateFeature;
import features.TaxRateFeatureImpl;
import formatting.NumberFormatHolder;
import app.format.PreferenceSeparatorSetting;
import app.format.SeparatorSetting;
import haptics.HapticSettings;
import haptics.ServiceLifecycle;
import haptics.Switchable;
import haptics.Toggleable;
import indicator.IndicatorSettingStore;
import indicator.PreferenceIndicatorSettingStore;
import injection.BindingsBuilder;
import app.controller.Controller;
import unnamed.LogFactory;
import modules.AdModule;
import app.modules.DefaultModule;
import multidex.MultiDexInstaller;
import numbers.Decimal;
import platform.AppService;
import precision.Precision;
import app.settings2.PrecisionSettings;
import precision.StoredPrecisionSettings;
import app.misc.ProviderWrapper;
import app.purchase.AppInfo;
import app.rating.RatingConfigProvider;
import registry.RegistryProvider;
import scopes.ModuleScope;
import app.settings3.KeepScreenOnSetting;
import separators.DefaultSeparatorPreferences;
import separators.SeparatorPreferences;
import services.DefaultServices;
import app.settings.SettingsActivity;
import shared.ErrorDialogDebugAction;
import stats.LaunchStatistics;
import app.support.BaseSupportBehavior;
import app.support.ObjectCallbackAdapter;
import app.support.RatingDebugDialogs;
import app.support.SupportBehavior;
import app.tax.StoredTaxRateSetting;
import app.tax.TaxRateSetting;
import app.observable.StringHelper;
import app.theme.ThemeHolder;
import tracking.ActivityLogging;
import tracking.ActivityLoggingCallbacks;
import units.DefaultUnitSetting;
import units.UnitSetting;

import java.io.File;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Application base class. It builds the app-wide module in onCreate and builds the activity-scope
 * module in initialize(). It sends AppOpen and AppExit analytics only after initialize() has run.
 */
public abstract class CalculatorApplicationDelegateBase extends TypedApplication
        implements FeedbackConfigProvider, RatingConfigProvider {
    public static final int DEFAULT_VALUE = 0;
    public FeedbackEffectsController lifecycleTracker;
    public AdModule presenterHolder;
    public boolean isInitialized;
    public boolean isStartPending;
    public ModuleRegistry moduleContainer;

    /**
     * Each holder owns one Registry for its whole lifetime and hands it to the module builders.
     */
    public static final class ModuleRegistry implements RegistryProvider {
        public final Registry registry = new Registry();

        @Override
        public final Registry getRegistry() {
            return registry;
        }
    }

    /**
     * This is the app-level registry, given to AdModule once in onCreate. moduleContainer, by
     * contrast, is replaced on every initialize() call.
     */
    public final ModuleRegistry container = new ModuleRegistry();

    static {
        LogFactory.getLogger("CalculatorApplicationDelegateBase");
    }

    /**
     * Loading AsyncTask here puts its class loading on the main thread before any task runs, which
     * matters for the preferences warm-up below. Any failure is ignored.
     */
    public CalculatorApplicationDelegateBase() {
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable unused) {
        }
        // These providers attach an error code to crashes that match them; each returns null for
        // anything else.
        exceptionHandler.codeProviders.add(new NullPointerExceptionHandler());
        exceptionHandler.fallbackHandler = new h0_2(7);
        exceptionHandler.codeProviders.add(new TileServiceExceptionHandler());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppContext appContext = AppContext.getInstance();
        // A value of 0 means not yet computed. It is computed once and then cached on the shared
        // AppContext.
        if (appContext.parallelism == 0) {
            appContext.parallelism = appContext.computeParallelism();
        }
        // Default SharedPreferences are read in the background only when more than one unit of
        // parallelism is available.
        if (appContext.parallelism > 1) {
            PreferencesWarmupTask preferencesWarmupTask = new PreferencesWarmupTask(this);
            preferencesWarmupTask.execute(new Void[0]);
        }

        UsageLogger usageLogger = FoundationApplication.getCrashReporter();
        // The flag stops the logging callbacks from being registered twice.
        if (!ActivityLogging.registered) {
            ActivityLogging.registered = true;
            FoundationApplication.getInstance().registerActivityLifecycleCallbacks(new ActivityLoggingCallbacks(usageLogger));
        }

        // Creates the shared services singleton on first use and publishes it on AppContext.
        if (DefaultServices.instance == null) {
            DefaultServices.instance = new DefaultServices();
        }
        DefaultServices services = DefaultServices.instance;
        AppContext.getInstance().services = services;

        // The createConfig() result feeds createPresenter(). ServiceModuleBinder supplies the
        // app-wide bindings to AdModule.
        FractionAppConfig configBase = createPresenter(createConfig());
        this.presenterHolder = new AdModule(this.container, new DefaultModule(), configBase, new ServiceModuleBinder(this));
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
            }

            @Override
            public final void onStart(@NonNull LifecycleOwner owner) {
                // A start that arrives before initialize() is only recorded. initialize() replays
                // it, so AppOpen is sent once the activity-scope bindings exist.
                if (CalculatorApplicationDelegateBase.this.isInitialized) {
                    CalculatorApplicationDelegateBase.this.onAppStarted();
                } else {
                    CalculatorApplicationDelegateBase.this.isStartPending = true;
                }
            }

            @Override
            public final void onPause(LifecycleOwner owner) {
            }

            @Override
            public final void onStop(@NonNull LifecycleOwner owner) {
                // AppExit is skipped entirely until initialize() has completed.
                if (CalculatorApplicationDelegateBase.this.isInitialized) {
                    UsageLogger crashReporter = FoundationApplication.getCrashReporter();
                    String displayCleared;
                    PreferencesSupplier preferencesSupplier = CalculatorApplicationDelegateBase.this.resolve(PreferencesSupplier.class);
                    if (preferencesSupplier != null) {
                        CalculatorPreferences.State state = preferencesSupplier.createPreferences().state;
                        // Reports "1" when the saved left/operation/right display state parses as
                        // empty and "0" otherwise. It reports "unknown" when no
                        // PreferencesSupplier is bound.
                        displayCleared =
                            CalculatorPreferences.parseState(
                                state.displayLeft,
                                state.displayOperation,
                                state.displayRight
                            ).isEmpty()
                            ? "1" : "0";
                    } else {
                        displayCleared = "unknown";
                    }
                    crashReporter.dispatchEvent(
                        new AnalyticsEvent("AppExit",
                            new EventParameter[]{new EventParameter<>("displayCleared", displayCleared)}
                        )
                    );
                }
            }

            @Override
            public final void onResume(LifecycleOwner owner) {
            }

            @Override
            public final void onDestroy(LifecycleOwner owner) {
            }
        });

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Keeps the most recently created activity, which getConfig() passes to
                // initialize() when initialization has not happened yet.
                CalculatorApplicationDelegateBase.this.currentActivity = activity;
            }
        });

        DebugMenu.addActionItem(
            DebugCategories.appCategory, "Show ErrorDialog", null,
            new ErrorDialogDebugAction()
        );
        DebugMenu.addActionItem(
            CrashesCategoryHolder.crashesCategory, "Emulate exception", null,
            new h0_2(6)
        );
        DebugMenu.addActionItem(
            CrashesCategoryHolder.crashesCategory, "Emulate error NotFoundResource", null,
            new com.applovin.exoplayer2.a.m_2(7)
        );

        RatingDebugDialogs.showRatingDebugDialog(false);
        RatingDebugDialogs.showRatingDebugDialog(true);

        LaunchStatistics statistics = FoundationApplication.getInstance().statistics;
        // The description holds the launch count at the moment the entry is added. It is not
        // refreshed on later increments.
        DebugMenu.addActionItem(
            DebugCategories.appCategory, "Increment launch count",
            ErrorDialogDebugAction.concat("Initial launch count: ", statistics.getLaunchCount()),
            new ObjectCallbackAdapter(statistics)
        );
    }

    @Override
    @NonNull
    public final FeedbackConfig getConfig() {
        // Initializes lazily with the last created activity. That activity may be null, in which
        // case no Activity or Context is bound.
        if (!this.isInitialized) {
            this.initialize(this.currentActivity);
        }
        return ((BaseSupportBehavior) this.resolve(SupportBehavior.class)).buildFeedbackConfig();
    }

    @Override
    @NonNull
    public final RatingConfig getRatingConfig() {
        return ((BaseSupportBehavior) this.resolve(SupportBehavior.class)).createRatingConfig(false, false);
    }

    /**
     * Each call builds a fresh activity-scope registry. A null activity is allowed and leaves
     * currentActivity unchanged.
     */
    public final void initialize(@NonNull Activity activity) {
        this.moduleContainer = new ModuleRegistry();
        ActivityModuleBuilder builder = new ActivityModuleBuilder(this.presenterHolder, this.moduleContainer);
        ModuleScope modules = new ActivityModuleScope(
            builder,
            new ActivityModuleBinder(this, activity)
        );
        if (activity != null) {
            this.currentActivity = activity;
        }
        // Formatting and bindings must be set up before isInitialized becomes true, because
        // onAppStarted and onStop resolve from them.
        this.initializeFormatting(modules.scope.container);
        this.isInitialized = true;
        // Replays a start that was recorded before initialization, exactly once.
        if (this.isStartPending) {
            this.isStartPending = false;
            this.onAppStarted();
        }
    }

    /**
     * Sends AppOpen with 13 fixed-position parameters. A missing binding is reported as false or
     * "unknown" instead of failing.
     */
    public void onAppStarted() {
        UsageLogger usageLogger = FoundationApplication.getCrashReporter();
        // The array length must equal the number of slots filled below (0 to 12); any slot left
        // unfilled stays null.
        EventParameter[] parameters = new EventParameter[13];

        HapticSettings hapticSettings = resolve(HapticSettings.class);
        Boolean isVibrationOn = hapticSettings != null && hapticSettings.isHapticOn();
        parameters[0] = new EventParameter<>("isVibrationOn", isVibrationOn);

        Switchable switchable = resolve(Switchable.class);
        Boolean isSoundOn = switchable != null && switchable.isOn();
        parameters[1] = new EventParameter<>("isSoundOn", isSoundOn);

        KeepScreenOnSetting keepScreenOnSetting = resolve(KeepScreenOnSetting.class);
        Boolean isKeepScreenOn = keepScreenOnSetting != null && keepScreenOnSetting.isKeepScreenOn();
        parameters[2] = new EventParameter<>("isKeepScreenOn", isKeepScreenOn);

        PrecisionSettings precisionSettings = resolve(PrecisionSettings.class);
        Precision precision;
        String decimal;
        if (precisionSettings != null && (precision = precisionSettings.getPrecision()) != null) {
            int digits = precision.digits;
            // -1 means automatic precision and is sent as "auto". Any other count is sent as its
            // number, e.g. 4 gives "4".
            decimal = digits == -1 ? "auto" : String.valueOf(digits);
        } else {
            decimal = "unknown";
        }
        parameters[3] = new EventParameter<>("Decimal", decimal);

        ThemeHolder themeHolder = resolve(ThemeHolder.class);
        String themeName;
        // A theme catalog failure is sent as "unknown" instead of aborting the event.
        try {
            themeName = themeHolder.getCurrentTheme().getName();
        } catch (ThemeCatalogException e) {
            themeName = "unknown";
        }
        parameters[4] = new EventParameter<>("Theme", themeName);

        String decimalSeparator;
        DecimalSeparatorSetting decimalSeparatorSetting = resolve(DecimalSeparatorSetting.class);
        // There are three outcomes: "unknown" when nothing is bound, "default" when no separator
        // is chosen, and otherwise the enum name in lower case.
        if (decimalSeparatorSetting != null) {
            if (decimalSeparatorSetting.hasSeparator()) {
                decimalSeparator = decimalSeparatorSetting.getSeparator().name().toLowerCase();
            } else {
                decimalSeparator = "default";
            }
        } else {
            decimalSeparator = "unknown";
        }
        parameters[5] = new EventParameter<>("decimalSeparator", decimalSeparator);

        String thousandsSeparator;
        SeparatorSetting valueProvider = resolve(SeparatorSetting.class);
        if (valueProvider != null) {
            if (valueProvider.hasSeparator()) {
                thousandsSeparator = valueProvider.getSeparator().name().toLowerCase();
            } else {
                thousandsSeparator = "default";
            }
        } else {
            thousandsSeparator = "unknown";
        }
        parameters[6] = new EventParameter<>("thousandsSeparator", thousandsSeparator);

        SupportBehavior support = resolve(SupportBehavior.class);
        Boolean isPro = support != null && support.hasActiveSubscription();
        parameters[7] = new EventParameter<>("isPro", isPro);

        // The controller is disabled as a side effect, and isProLayout is always sent as false.
        Controller controller = resolve(Controller.class);
        if (controller != null) {
            controller.disable();
        }
        Boolean isProLayout = false;
        parameters[8] = new EventParameter<>("isProLayout", isProLayout);

        IndicatorSettingStore indicatorSettingStore = resolve(IndicatorSettingStore.class);
        String grandTotalIndicator = indicatorSettingStore != null
            ? indicatorSettingStore.getIndicatorSetting().name().toLowerCase()
            : "unknown";
        parameters[9] = new EventParameter<>("grandTotalIndicator", grandTotalIndicator);

        TaxRateSetting taxRateSetting = resolve(TaxRateSetting.class);
        // Any rate that compares unequal to zero counts as set, including a negative one.
        Boolean isTaxRateSet = taxRateSetting != null && taxRateSetting.getRate().compareTo(Decimal.ZERO) != 0;
        parameters[10] = new EventParameter<>("isTaxRateSet", isTaxRateSet);

        String comments;
        CommentsCountSetting commentsCountSetting = resolve(CommentsCountSetting.class);
        if (commentsCountSetting != null) {
            int count = commentsCountSetting.getCount();
            // Counts are bucketed as 0 gives "0", 1 to 3 gives "1-3", and 4 or more gives "3+". A
            // negative count falls into "1-3".
            comments =
                count == 0
                ? "0"
                : count <= 3 ? "1-3" : "3+";
        } else {
            comments = "unknown";
        }
        parameters[11] = new EventParameter<>("comments", comments);

        String installingPackageName;
        try {
            // From API 30 the installer is read through InstallSourceInfo. Any exception, such as
            // an unknown package, becomes null and is sent as "unknown".
            if (Build.VERSION.SDK_INT >= 30) {
                InstallSourceInfo installSourceInfo = getPackageManager().getInstallSourceInfo(getPackageName());
                installingPackageName = installSourceInfo.getInstallingPackageName();
            } else {
                installingPackageName = getPackageManager().getInstallerPackageName(getPackageName());
            }
        } catch (Exception e) {
            installingPackageName = null;
        }

        parameters[12] = new EventParameter<>("installingPackageName", installingPackageName != null ? installingPackageName : "unknown");

        usageLogger.dispatchEvent(new AnalyticsEvent("AppOpen", parameters));
    }

    public abstract FractionAppConfig createPresenter(AppInfo appInfo);

    public abstract ProviderWrapper createConfig();

    public Class<? extends SettingsActivity> getMainActivityClass() {
        return SettingsActivity.class;
    }

    public Class<? extends ThemesActivity> getThemesActivityClass() {
        return ThemesActivity.class;
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs the secondary dex files on VMs without built-in multidex support
        Log.i("MultiDex", "Installing application");
        // Nothing is patched when the VM loads secondary dex files natively.
        if (MultiDexInstaller.vmHasMultidexSupport) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                // A context that cannot supply ApplicationInfo is treated as a test context, and
                // installation is skipped.
                try {
                    applicationInfo = context.getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                MultiDexInstaller.install(context, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any installation failure is rethrown, which stops application startup.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    public abstract void registerBindings(BindingsBuilder bindingsBuilder);

    public abstract void initializeDependencies();

    /**
     * Called from initialize() with the activity-scope container. It stores that container and the
     * app service, then rebuilds the shared number format from the default locale.
     */
    public void initializeFormatting(BindingsBuilder.Container scopeContainer) {
        appContainer = scopeContainer;
        this.appService = (AndroidAppService) scopeContainer.resolve(AppService.class);
        DecimalSeparatorSetting decimalSeparatorSetting = resolve(DecimalSeparatorSetting.class);
        SeparatorSetting separatorSetting = resolve(SeparatorSetting.class);
        initializeDependencies();
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Spanish without a country or in these countries formats like US English; Portuguese in these countries like Portugal
        if (language.equalsIgnoreCase("es")) {
            // A null or empty country counts as US English. For example, es_MX becomes en_US,
            // es_ES is unchanged, and pt_AO becomes pt_PT. matches() requires the whole
            // lower-cased code to equal one alternative.
            if (StringHelper.isNullOrEmpty(country) || country.toLowerCase().matches("cu|do|gt|hn|mx|ni|pa|pe|pr|sv|us|za")) {
                locale = new Locale("en", "us");
            }
        } else if (language.equalsIgnoreCase("pt") && country.toLowerCase().matches("ao|cv|gw|mo|mz|st|tl")) {
            locale = new Locale("pt", "pt");
        }
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        // Forces ASCII digits even for locales whose native digits differ.
        symbols.setZeroDigit('0');
        // The shared format is replaced on every initialize() call.
        NumberFormatHolder.instance = new LocalizedNumberFormat(locale, symbols, decimalSeparatorSetting, separatorSetting, true);
        // Created and registered only once. Later initializations keep the first controller, built
        // from the first container's settings.
        if (lifecycleTracker == null) {
            lifecycleTracker = new FeedbackEffectsController(
                scopeContainer.resolve(HapticSettings.class),
                scopeContainer.resolve(Toggleable.class),
                scopeContainer.resolve(Switchable.class),
                scopeContainer.resolve(ServiceLifecycle.class)
            );
            registerActivityLifecycleCallbacks(lifecycleTracker);
        }
    }

    public abstract void handleCloseRequest(BaseActivity baseActivity, boolean force, j_2 dispatchRunnable);

    public abstract void registerFeatures(BindingsBuilder bindingsBuilder);

    /**
     * Overridable hook, called by ActivityModuleBinder.
     */
    public void registerDataBindings(BindingsBuilder bindingsBuilder) {
        bindingsBuilder.bind(DataSource.class).toFactory(new DataSourceFactory());
    }

    /**
     * Overridable hook, called by ActivityModuleBinder.
     */
    public void registerTaxRateBindings(BindingsBuilder bindingsBuilder) {
        bindingsBuilder.bind(TaxRateFeature.class).to(TaxRateFeatureImpl.class);
    }

    /**
     * Overridable hook, called by ActivityModuleBinder.
     */
    public void registerUnitBindings(BindingsBuilder bindingsBuilder) {
        bindingsBuilder.bind(UnitSetting.class).to(DefaultUnitSetting.class);
    }

    /**
     * Called by ServiceModuleBinder. Binds the store behind the grandTotalIndicator parameter.
     */
    public void registerGrandTotalBindings(BindingsBuilder bindingsBuilder) {
        bindingsBuilder.bind(IndicatorSettingStore.class).to(PreferenceIndicatorSettingStore.class);
    }

    public void registerSeparatorBindings(@NonNull BindingsBuilder bindingsBuilder) {
        bindingsBuilder.bind(SeparatorPreferences.class).to(DefaultSeparatorPreferences.class);
    }

    /**
     * Called by ServiceModuleBinder. Binds the SeparatorSetting behind thousandsSeparator and the
     * number format.
     */
    public void registerDiscountBindings(BindingsBuilder bindingsBuilder) {
        bindingsBuilder.bind(SeparatorSetting.class).to(PreferenceSeparatorSetting.class);
    }

    public void registerDecimalBindings(BindingsBuilder bindingsBuilder) {
        bindingsBuilder.bind(PrecisionSettings.class).to(StoredPrecisionSettings.class);
    }

    /**
     * Called by ServiceModuleBinder. Binds the DecimalSeparatorSetting behind decimalSeparator and
     * the number format.
     */
    public void registerThemeBindings(BindingsBuilder bindingsBuilder) {
        bindingsBuilder.bind(DecimalSeparatorSetting.class).to(PreferenceDecimalSeparatorSetting.class);
    }

    /**
     * Called by ServiceModuleBinder. Binds the TaxRateSetting read for isTaxRateSet.
     */
    public void registerRatingBindings(BindingsBuilder bindingsBuilder) {
        bindingsBuilder.bind(TaxRateSetting.class).to(StoredTaxRateSetting.class);
    }

    public void registerCommentBindings(BindingsBuilder bindingsBuilder) {
        bindingsBuilder.bind(CommentsCountSetting.class).to(StoredCommentsCountSetting.class);
    }
}
