package unnamed;

/**
 * LayoutUpdater's secondary pool: makes the nearest-denominator page from the twelve collaborators
 * the updater hands it. The page takes them in the same order, all but the main screen host.
 */
public final class NearestDenominatorPageFactory implements ScreenFactory<BaseScreen> {
    @Override
    public final BaseScreen create(CalculatorViewModelContract calculatorViewModel, ViewFactory viewFactory, LayoutFactory layoutFactory, Navigator navigator,
            OrientationController resourceProvider, MainActivityHost mainActivityHost, SettingsViewModel scheduler, FeatureFlags proActualInfoModel,
            ModuleP moduleProvider, Analytics bundleStorage, KeyValueStore store, DiscountService discountService) {
        return new Page(calculatorViewModel, viewFactory, layoutFactory, navigator, resourceProvider, scheduler, proActualInfoModel, moduleProvider,
                bundleStorage, store, discountService);
    }

    /**
     * The page as the updater shows it.
     */
    public static final class Page extends NearestDenominatorPage {
        public Page(CalculatorViewModelContract settings, ViewFactory uiFactory, LayoutFactory dataSource, Navigator controlState,
                OrientationController deviceProfile, SettingsViewModel labelStyle, FeatureFlags preferences, ModuleP scaler, Analytics eventLogger,
                KeyValueStore proFeatureFlag, DiscountService navigator) {
            super(settings, uiFactory, dataSource, controlState, deviceProfile, labelStyle, preferences, scaler, eventLogger, proFeatureFlag, navigator);
        }

        /**
         * The page's sizes are multiples of a unit: its content, 5.27 units (updateGraph), fills 88%
         * of the 90% of the screen under the bar, so a unit is 0.15 of the screen's height.
         */
        @Override
        public float heightUnit() {
            return 0.15f * this.size.height;
        }
    }
}
