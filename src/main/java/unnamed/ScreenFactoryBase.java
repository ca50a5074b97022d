/*
 * Its one create method builds a screen of type T from the view model, the view and layout
 * factories, the orientation controller, host, flags and storage.
 */
package unnamed;

/**
 * Makes the primary screen of LayoutUpdater.
 */
public interface ScreenFactoryBase<T extends BaseScreen> {
    T create(CalculatorViewModelContract viewModel, ViewFactory viewFactory, LayoutFactory layoutFactory, OrientationController orientation,
            MainActivityHost host, FeatureFlags flags, StorageAccessor storage, KeyValueStore store);
}
