/*
 * Fills a dependency container for the calculator application. The Action is executed with the
 * container. It first lets the delegate configure the container, then binds the host activity when
 * one is given. After that it registers service groups through the delegate's register methods,
 * with single bindings in between, such as the value provider, the calculator service and the menu
 * and history types. The steps run in a fixed sequence, from configureContainer to the platform
 * services.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;

public final class DelegateConfigurator implements Action {
    public final CalculatorApplicationDelegateBase delegate;
    public final Activity host;

    public DelegateConfigurator(CalculatorApplicationDelegateBase calculatorApplicationDelegateBase, Activity activity) {
        this.delegate = calculatorApplicationDelegateBase;
        this.host = activity;
    }

    @Override
    public final void execute(Object obj) {
        CalculatorApplicationDelegateBase calculatorApplicationDelegateBase = this.delegate;
        // The argument must be a ManagedContainer; any other object fails here with a
        // ClassCastException.
        ManagedContainer managedContainer = (ManagedContainer)obj;
        calculatorApplicationDelegateBase.configureContainer(managedContainer);
        Activity activity = this.host;
        // With no host activity, this step registers neither Activity nor Context.
        if(activity != null) {
            // The same activity object is registered under both Activity and Context.
            managedContainer.register(Activity.class).registerInstance(activity);
            managedContainer.register(Context.class).registerInstance(activity);
        }
        calculatorApplicationDelegateBase.registerCoreServices(managedContainer);
        managedContainer.register(AbstractRatingFeedback.class).registerAs(DiscountService.class);
        // Registers the delegate's valueProvider object as it stands when execute runs, not a
        // type.
        managedContainer.register(ValueProvider.class).registerInstance(calculatorApplicationDelegateBase.valueProvider);
        calculatorApplicationDelegateBase.registerDisplayServices(managedContainer);
        calculatorApplicationDelegateBase.registerInputServices(managedContainer);
        calculatorApplicationDelegateBase.registerStorageServices(managedContainer);
        calculatorApplicationDelegateBase.registerThemeServices(managedContainer);
        calculatorApplicationDelegateBase.registerFeatureServices(managedContainer);
        calculatorApplicationDelegateBase.registerAnalyticsServices(managedContainer);
        // Each bindTypes call passes the container and four classes; DefaultListenerBase appears
        // in both of these calls.
        StringBuilders.bindTypes(managedContainer, FragmentTransitionListener.class, ErrorDialogPresenter.class, ThousandsFeature.class, DefaultListenerBase.class);
        StringBuilders.bindTypes(managedContainer, DefaultListenerBase.class, ListenerWidget.class, WidgetSettings.class, SettingsProvider2.class);
        managedContainer.register(CalculatorService.class).registerSelf(CalculatorServiceImpl.class);
        calculatorApplicationDelegateBase.registerViewServices(managedContainer);
        StringBuilders.bindTypes(managedContainer, MenuService.class, MenuServiceImpl.class, HistoryService.class, HistoryServiceImpl.class);
        calculatorApplicationDelegateBase.registerPlatformServices(managedContainer);
    }
}
