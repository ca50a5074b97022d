package unnamed;

/**
 * Every screen factory receives the same twelve collaborators, so adding one changes every
 * implementation.
 */
public interface ScreenFactory<T extends BaseScreen>
{
    public abstract Screen create(CalculatorViewModelContract calculatorViewModel,
                                  ViewFactory viewFactory,
                                  LayoutFactory layoutFactory,
                                  Navigator navigator,
                                  ResourceProvider resourceProvider,
                                  MainActivityHost mainActivityHost,
                                  Scheduler scheduler,
                                  ProModeSettings proActualInfoModel,
                                  ModuleP moduleProvider,
                                  AppHooks bundleStorage,
                                  KeyValueStore store,
                                  DiscountService discountService);
}
