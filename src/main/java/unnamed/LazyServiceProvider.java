package unnamed;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.photocalc.camera.EquationBottomSheet;
import com.zenrolio.photocalc.solution.SolutionActivity;

public final class LazyServiceProvider implements ValueProvider {
    public final int providerId;

    public LazyServiceProvider(final int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object invoke() {
        // Each id selects the service to build. Any id other than 0, 1 or 2 resolves the
        // SettingsViewModel.
        switch (this.providerId) {
            case 0: {
                // Reading the companion makes sure its class is initialized first.
                final EquationBottomSheet.Companion companion = EquationBottomSheet.Companion;
                return (MathPixApi) ((ApiClient) ServiceLocator.apiClient.getValue()).create(MathPixApi.class);
            }
            case 1:
                // Each call creates a new PreferenceSettings over the shared preference storage.
                return new PreferenceSettings((PreferenceStorage) ServiceLocator.preferenceStorage.getValue());
            case 2:
                // Returns the shared singleton, not a new object.
                return DefaultConfig.INSTANCE;
            default: {
                // As in case 0, the companion and appConfig are only read here; neither value is
                // used afterwards.
                final SolutionActivity.Companion companion = SolutionActivity.Companion;
                final AppConfig appConfig =
                        CalculatorApplicationDelegateBase.appConfig;
                // The cast requires the running application to be a
                // CalculatorApplicationDelegateBase, or it throws ClassCastException.
                final CalculatorApplicationDelegateBase calculatorApplicationDelegateBase =
                        (CalculatorApplicationDelegateBase)
                                BaseApplication.getInstance();
                return (SettingsViewModel) calculatorApplicationDelegateBase.serviceContainer.resolve(
                        SettingsViewModel.class);
            }
        }
    }
}
