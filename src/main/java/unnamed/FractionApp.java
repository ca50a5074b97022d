/*
 * Sets up the fraction calculator's application by mapping interface types in a ManagedContainer
 * to the class, registered binding, factory or instance that supplies each one. configureServices
 * reads back PreferenceStore2 and the two separator settings bound in registerDependencies, so
 * those bindings must exist before it runs. It then fills the static ServiceLocator and
 * NumberFormats instances. getSettingsEntries turns the current feature switches, theme name and
 * device into eight key-value pairs, and treats a service that is not registered as switched off.
 * onCreate adds debug menu entries, and static flags keep two groups of them from being added
 * twice in a process.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.calculator.droidphone.advertising.crosspromo.CrossPromoBannerBinding;
import com.zenrolio.calculator.droidphone.fractioncalculatorplusresources.R;
import com.zenrolio.calculator.model.theming.ThemeCatalogException;
import com.zenrolio.foundation.advertising.crosspromo.CrossPromoAdProvider;
import com.zenrolio.foundation.crosspromotion.CrossPromoApp;
import com.zenrolio.foundation.android.Marker;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.photocalc.PhotocalcDebug;
import com.zenrolio.photocalc.education.PhotocalcEducationFlags;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Abstract, so only a subclass is ever instantiated. Every override here except onCreate is final,
 * so onCreate is the only one a subclass can change.
 */
public abstract class FractionApp extends CalculatorApplicationDelegateBase implements ConfigurationModule {

   public static final int DEFAULT_ZERO = 0;

   public FractionApp() {
      // The id string the base delegate is built with.
      super("com.zenrolio.calculator.fraction");
   }

   @Override
   public final void configureServices(ComponentLookup registry) {
      // Base configuration runs first. The lookups after it need PreferenceStore2 and both
      // separator settings, which registerDependencies binds to PreferenceStore3 and the
      // preference-backed separator classes.
      super.configureServices(registry);

      final PreferenceStore2 preferences = registry.resolve(PreferenceStore2.class);
      // Overwrites the static locator on each call, so a second configuration replaces the first
      // one.
      ServiceLocator.instance = new ServiceLocator(preferences);
      // The number format the entry and the display read, after the device's locale and the
      // separator settings.
      NumberFormats.instance = new LocalizedNumberFormat(Locale.getDefault(), DecimalFormatSymbols.getInstance(), registry.resolve(DecimalSeparatorSetting.class), registry.resolve(ThousandsSeparatorSetting.class), true);
   }

   @Override
   public final void excludeCrossPromoApps() {
      // Names the apps kept out of cross-promotion ads, and this app's own entry is among them.
      CrossPromoAdProvider.excludeApp(CrossPromoApp.FRACTION,
                                      CrossPromoApp.PERIOD_CALENDAR,
                                      CrossPromoApp.FLASHLIGHT,
                                      CrossPromoApp.TIMER,
                                      CrossPromoApp.EGG_TIMER,
                                      CrossPromoApp.STEAK_TIMER);
   }

   @Override
   public final void bindCrossPromoProvider(ManagedContainer container) {
      container.register(PromoBannerFactory.class).bindTo(CrossPromoBannerBinding.class);
   }

   @Override
   public final CalculatorModule createRuntime(AppContext context) {
      // The one context is passed for both constructor parameters.
      return new CalculatorModule(context, context);
   }

   @Override
   public final KeyValue<?>[] getSettingsEntries() {

      // resolveOrNull lets a service be absent, so each switch below is true only when its service
      // exists and reports on; a missing service gives false instead of an error.
      final ConnectivityState vibrationTimer = serviceRegistry.resolveOrNull(ConnectivityState.class);
      final KeyValue vibration = new KeyValue("isVibrationOn", vibrationTimer != null && vibrationTimer.isVibrationOn());

      final AdsState soundState = serviceRegistry.resolveOrNull(AdsState.class);
      final KeyValue sound = new KeyValue("isSoundOn", soundState != null && soundState.isSoundOn());

      final KeepScreenOnFeature keepScreenOn = serviceRegistry.resolveOrNull(KeepScreenOnFeature.class);
      final KeyValue keepScreen = new KeyValue("isKeepScreenOn", keepScreenOn != null && keepScreenOn.isKeepScreenOn());

      final MemoryButtonsSettings memoryButtons = serviceRegistry.resolveOrNull(MemoryButtonsSettings.class);
      final KeyValue memory = new KeyValue("isMemoryButtonsOn", memoryButtons != null && memoryButtons.isEnabled());

      final ProModeSettings proModeState = serviceRegistry.resolveOrNull(ProModeSettings.class);
      final KeyValue proMode = new KeyValue("isProModeOn", proModeState != null && proModeState.isProModeOn());

      final ThemeStore themeLoader = serviceRegistry.resolveOrNull(ThemeStore.class);
      String themeName;
      // Only ThemeCatalogException is caught. For example, a catalog error yields Theme=unknown,
      // while the other seven entries stay as read.
      try {
         themeName = themeLoader.getTheme().getName();
      } catch (ThemeCatalogException e) {
         themeName = "unknown";
      }
      final KeyValue theme = new KeyValue("Theme", themeName);
      // Brand and device come straight from the platform's Build constants.
      final KeyValue brand = new KeyValue("brand", Build.BRAND);
      final KeyValue device = new KeyValue("device", Build.DEVICE);
      // Always eight entries in a fixed order: the five switches, then theme, brand and device.
      return new KeyValue[]{vibration, sound, keepScreen, memory, proMode, theme, brand, device};
   }

   @Override
   public final void registerDependencies(ManagedContainer container) {
      // Base bindings are registered before this app's own.
      super.registerDependencies(container);
      container.register(ProFeatureFlag.class).bindTo(ThemeSelectionProvider.class);
      container.register(ServiceModule.class).bindTo(AppServicesModule.class);
      // Instantiated only for its constructor's side effects
      new DefaultsInitializer();

      container.register(ThemeStore.class).bindTo(ThemeSwitcher.class);
      // Points at the ThemeStore registration just above instead of naming a class of its own.
      container.register(ThemeChangeListener.class).bindToRegistered(ThemeStore.class);
      StringBuilders.bindTypes(container, ThemeProvider.class, ThemeCatalog.class, ModuleB.class, ModuleBPresenter.class);
      StringBuilders.bindTypes(container,
                                       ModuleC.class,
                                       ModuleCPresenter.class,
                                       ModuleD.class,
                                       ModuleDPresenter.class);
      StringBuilders.bindTypes(container,
                                       ListSelector.class,
                                       FirstItemSelector.class,
                                       ModuleF.class,
                                       ModuleFPresenter.class);
      container.register(ModuleG.class).bindTo(ModuleGPresenter.class);
      // Resets the shared default values to an empty array on every registration pass.
      DefaultValues.values = new String[0];

      container.register(DrawableProvider.class).bindTo(StorePresenter.class);
      // Bound to a ready instance, a ResourceMap over two generated resource classes from separate
      // packages, rather than to a class the container builds.
      container.register(GestureProvider.class).bindToInstance(new ResourceMap(R.class, com.zenrolio.calculator.droidphone.freefractioncalculatorplusresources.R.class));
      container.register(OrientationController.class).bindTo(OrientationLocker.class);
      // configureServices resolves PreferenceStore2 through this binding to build the
      // ServiceLocator. registerPreferences binds two more types to the same PreferenceStore3
      // class.
      container.register(PreferenceStore2.class).bindTo(PreferenceStore3.class);
      container.register(ModuleI.class).bindToInstance(new ModuleIProvider());

      // getSettingsEntries reads this binding for isMemoryButtonsOn.
      container.register(MemoryButtonsSettings.class).bindTo(MemoryButtonsSetting.class);

      StringBuilders.bindTypes(container,
                                       ModuleK.class,
                                       ModuleKPresenter.class,
                                       ModuleL.class,
                                       ModuleLPresenter.class);
      StringBuilders.bindTypes(container,
                                       ContentScreen.class,
                                       ModuleMPresenter.class,
                                       KeepScreenOnFeature.class,
                                       ModuleN.class);
      StringBuilders.bindTypes(container,
                                       Marker.class,
                                       MarkerImpl.class,
                                       ModuleP.class,
                                       ModulePPresenter.class);
      container.register(GestureHandler.class).bindTo(ModuleQPresenter.class);
      // The separators the settings screen switches and the number format reads.
      container.register(DecimalSeparatorSetting.class).bindTo(PreferenceDecimalSeparatorSetting.class);
      container.register(ThousandsSeparatorSetting.class).bindTo(PreferenceThousandsSeparatorSetting.class);
   }

   @Override
   public void onCreate() {
      // Base start-up finishes before any debug items are added.
      super.onCreate();

      // The flag is set before the item is added, so a later onCreate in the same process skips
      // this block.
      if (!PhotocalcEducationFlags.enabled) {
         PhotocalcEducationFlags.enabled = true;
         DebugMenu.addTextItem(PhotocalcDebug.menuCategory,
                             "Show Photocalc Education screen",
                             "It won't show on app start if started from here",
                             new WhatsNewPreferenceHandler());
      }

      // This item has no guard, so it is added on every onCreate call.
      DebugMenu.addTextItem(PhotocalcDebug.menuCategory,
                          "Show Photocalc Promo Dialog",
                          null,
                          new PromoDialogHandler(4));

      // Returning here ends onCreate, so anything placed after this check runs only on the first
      // call in a process.
      if (PhotocalcDebug.integrityItemsAdded) {
         return;
      }
      PhotocalcDebug.integrityItemsAdded = true;

      // Of these integrity switches, only the first is given a handler object.
      DebugMenu.addSwitchItem(PhotocalcDebug.menuCategory, "Ignore Express token", "ignore_express_token", "All requests will be verified", new IntegrityTokenHandler(1));
      DebugMenu.addSwitchItem(PhotocalcDebug.menuCategory, "Fail Backend Integrity randomly", "fail_backend_integrity_randomly", "Half of requests will be failed at random");
      DebugMenu.addSwitchItem(PhotocalcDebug.menuCategory, "Fail App Integrity token fetch randomly", "fail_frontend_integrity_randomly", "Half of token fetch will be failed at random");
      DebugMenu.addSwitchItem(PhotocalcDebug.menuCategory, "Show toast on retry", "show_toast_integrity_retry", "Show toast when Integrity request is retried");
      DebugMenu.addTextItem(PhotocalcDebug.menuCategory, "Integrity Verdict circumvention password", "If password is correct Integrity will validate non-compliant apps and devices", new IntegrityPasswordHandler(5));
   }

   @Override
   public final void registerStores(ManagedContainer container) {
      // The store this free app sells through.
      container.register(StatsSource.class).bindTo(StoreStatsSource.class);
      // The feedback and error reports read which version runs from these settings.
      container.register(StatsSink.class).bindTo(CalculatorSettings.class);
      // The calculator's state and history, kept in the app's database.
      container.register(ServiceProvider.class).registerFactory(registry -> new DatabaseDao("calculator.db", new ContextViewFactory()).getDatabase());
      // Like ServiceProvider above, Lookup and HistoryProvider are built by registered factories
      // instead of being bound to classes.
      container.register(Lookup.class).registerFactory(new ViewModelFactory());
      container.register(HistoryProvider.class).registerFactory(new ComponentFactory3(0));
      container.register(PreferencesFactory.class).bindTo(CalculatorPreferences.PreferencesProvider.class);
      container.register(EntryCollection.class).bindTo(CalculationSteps.class);
      container.register(LabeledItem.class).bindTo(AboutInfo.class);
      container.register(CalculatorState.class).bindTo(ZalteTroModel.class);
      container.register(TaxSettings.class).bindTo(TaxRateSetting.class);
   }

   @Override
   public final void registerServices(ManagedContainer container) {
      // The main screen's onboarding is the promotion bindSubscriptionPromotion registers.
      container.register(OnboardingManager.class).bindToRegistered(BasePromotion.class);
      // The main screen's services: named actions, the usage survey's flow, the purchase screens
      // and the features it looks up.
      container.register(KeyboardState.class).bindTo(EmptyCallback.class);
      container.register(PurchaseFlow.class).bindTo(SurveyFlow.class);
      container.register(StorageAccessor.class).bindTo(PurchaseScreens.class);
      container.register(TaxRateFeature.class).bindTo(TaxRateFeatureImpl.class);
      container.register(PaywallTracker.class).bindTo(PaywallTrackerImpl.class);
      container.register(MenuState.class).bindTo(MenuStateImpl.class);
      // The application is the Context of services made app-wide; an activity's scope gives its own.
      container.register(Context.class).registerInstance(this);
   }

   @Override
   public final void registerAnalytics(ManagedContainer container) {
      // Screens report their usage events through AppHooks.
      container.register(AppHooks.class).bindTo(DefaultUsageLogger.class);
      // The analytics the application built in onCreate, for screens that are handed it.
      container.register(Analytics.class).bindToInstance(Analytics.getInstance());
   }

   @Override
   public final void registerPreferences(ManagedContainer container) {
      // The settings services read and write the app's preferences through these.
      container.register(ExtendedHandle.class).bindTo(PreferenceStore3.class);
      // ExtendedHandle and PreferenceStore2 in registerDependencies are bound to the same class.
      container.register(PreferenceStorage.class).bindTo(PreferenceStore3.class);
   }

   @Override
   public final void bindEventListener(ManagedContainer container) {
      container.register(EventListener.class).bindTo(EmptyEventListener.class);
   }

   @Override
   public final void bindDecimalSetting(ManagedContainer container) {
      container.register(DecimalSetting.class).bindTo(ModuleTPresenter.class);
   }

   @Override
   public final void bindSubscriptionPromotion(ManagedContainer container) {
      container.register(BasePromotion.class).bindTo(SubscriptionPromotion.class);
   }

   @Override
   public final void bindSettingsModuleA(ManagedContainer container) {
      container.register(SettingsModuleA.class).bindTo(SettingsPresenterA.class);
   }

   @Override
   public final void bindCalculatorMode(ManagedContainer container) {
      container.register(ModuleW.class).bindTo(ModuleWPresenter.class);
   }

   @Override
   public final void bindDisplaySettings(ManagedContainer container) {
      container.register(DisplaySettings.class).bindTo(ModuleXPresenter.class);
   }

   @Override
   public final void bindVisibilityListener(ManagedContainer container) {
      container.register(VisibilityListener.class).bindTo(ModuleUPresenter.class);
   }

   @Override
   public final void bindSettingsModuleB(ManagedContainer container) {
      container.register(SettingsModuleB.class).bindTo(SettingsPresenterB.class);
   }

   @Override
   public final void bindFeaturePromoPolicy(ManagedContainer container) {
      container.register(FeaturePromoPolicy.class).bindTo(PhotocalcPromoPolicy.class);
      // The policy's experiment is the pro-mode settings' locale check.
      container.register(FeatureFlags.class).bindToRegistered(ProModeSettings.class);
   }

   @Override
   public final void bindModeController(ManagedContainer container) {
      container.register(ModeController.class).bindTo(NoOpLevel.class);
   }

   @Override
   public final void bindThemeModule(ManagedContainer container) {
      container.register(ThemeModule.class).bindTo(FractionUsageSurvey.class);
   }

   @Override
   public final void bindObservableFlag(ManagedContainer container) {
      container.register(ObservableFlag.class).bindTo(NoOpHandler2.class);
   }
}
