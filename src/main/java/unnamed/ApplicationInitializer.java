/*
 * Runs one of two actions, picked by mode. Mode 0 treats target as the application delegate and
 * the argument as the dependency container. It initializes the delegate, registers base bindings,
 * runs the delegate's register steps in a fixed order, then adds a few more bindings. Any other
 * mode treats target as a decimal-entry view model: it records and reports a reciprocal click,
 * then hands the action to the view.
 */
package unnamed;

import java.util.function.Consumer;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;

public final class ApplicationInitializer implements ValueConsumer<Object> {
    /**
     * 0 selects container setup; any other value selects the reciprocal-click path, and target
     * must then be a DecimalEntryViewModel or the cast throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public ApplicationInitializer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                ManagedContainer managedContainer = (ManagedContainer) obj;
                CalculatorApplicationDelegateBase calculatorApplicationDelegateBase = (CalculatorApplicationDelegateBase) target;
                // initialize runs before any registration, so the container is already passed to
                // the delegate when the first binding is added.
                calculatorApplicationDelegateBase.initialize(managedContainer);
                // Binds ContextProvider to one fixed ContextValue built from the delegate's base
                // context as it is at this moment.
                managedContainer.register(ContextProvider.class).toInstance(new ContextValue(calculatorApplicationDelegateBase.getBaseContext()));
                managedContainer.register(PreferencesState.class).to(PersistentState.class);
                managedContainer.register(AppContext.class).asImplementation(StatsTimer.class);
                // The delegate's register steps run one after another in this fixed order, each on
                // the same container.
                calculatorApplicationDelegateBase.registerCore(managedContainer);
                calculatorApplicationDelegateBase.registerStores(managedContainer);
                calculatorApplicationDelegateBase.registerServices(managedContainer);
                calculatorApplicationDelegateBase.registerAnalytics(managedContainer);
                calculatorApplicationDelegateBase.registerAds(managedContainer);
                calculatorApplicationDelegateBase.registerPreferences(managedContainer);
                calculatorApplicationDelegateBase.registerTimers(managedContainer);
                calculatorApplicationDelegateBase.registerPurchases(managedContainer);
                managedContainer.register(ConnectivityState.class).to(HapticFeedbackSetting.class);
                managedContainer.register(PauseController.class).to(PauseControllerImpl.class);
                StringBuilders.bindTypes(managedContainer, AdsState.class, SoundEffectsSetting.class, SoundEffectPlayer.class, SoundEffectPlayer.class);
                managedContainer.register(SettingsViewModel.class).to(ObservableSubscriptions.class);
                return;
            default:
                DecimalEntryViewModel viewModel = (DecimalEntryViewModel) target;
                // The event is recorded and the analytics sent before the view is called, so both
                // still happen if onReciprocal throws.
                viewModel.trackEvent(2);
                Analytics.sendEvent(AnalyticsEvents.reciprocalClick);
                CalculatorViewModelContract actionHandler = viewModel.view;
                actionHandler.onReciprocal();
                return;
        }
    }
}
