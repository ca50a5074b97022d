/*
 * Builds a screen of type T from the calculator's view model and the collaborators it needs. These
 * include view and layout factories, a navigator, settings, feature flags, analytics, a key-value
 * store and a discount service.
 */
package unnamed;

public interface ScreenFactory<T extends BaseScreen>
{
    public abstract T create(CalculatorViewModelContract calculatorViewModel,
                                  ViewFactory viewFactory,
                                  LayoutFactory layoutFactory,
                                  Navigator navigator,
                                  OrientationController resourceProvider,
                                  MainActivityHost mainActivityHost,
                                  SettingsViewModel scheduler,
                                  FeatureFlags proActualInfoModel,
                                  ModuleP moduleProvider,
                                  Analytics bundleStorage,
                                  KeyValueStore store,
                                  DiscountService discountService);
}
