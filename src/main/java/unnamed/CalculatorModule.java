/*
 * Wires up the calculator screen's dependency container, passing the lifecycle source to the base
 * host. The constructor registers the fraction and decimal entry view models, the calculator
 * view-model contract, the registry-backed holder and the lifecycle owner, then the callback and
 * service types. Each registration is done through this.container. Every binding must be in place
 * before anything resolves from the container.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class CalculatorModule extends ViewModelHostBase<ProviderHolder2> {
   public CalculatorModule(HostContext lifecycleSource, LifecycleOwner viewModelSource) {
      super(lifecycleSource);
      // Builds a holder from whatever registry the container supplies when RegistryComponent is
      // resolved.
      ResultProducer holderProducer = new ResultProducer() {
         @Override
         public final Object produce(ComponentLookup registry) {
            return new ProviderHolder2(registry);
         }
      };
      ManagedContainer container = this.container;
      // Fraction entry resolves through a dedicated factory, while decimal entry uses the shared
      // ComponentFactory3 with argument 1.
      ServiceRegistration fractionReg = container.register(FractionEntryViewModel.class);
      int fractionFlag = FractionEntryViewModel.DEFAULT_FLAG;
      fractionReg.registerMapping(FractionEntryViewModel.class, new FractionEntryFactory());
      ServiceRegistration decimalReg = this.container.register(DecimalEntryViewModel.class);
      int decimalValue = DecimalEntryViewModel.DEFAULT_VALUE;
      decimalReg.registerMapping(DecimalEntryViewModel.class, new ComponentFactory3(1));
      this.container.register(RegistryComponent.class).registerFactory(holderProducer);
      // ServiceProviderContract is mapped onto the RegistryComponent registration, so both resolve
      // through holderProducer.
      this.container.register(ServiceProviderContract.class).registerAs(RegistryComponent.class);
      ServiceRegistration calculatorReg = this.container.register(CalculatorViewModelContract.class);
      Logger calculatorViewModelLogger = CalculatorViewModel.LOGGER;
      calculatorReg.registerFactory(new DependencyFactory());
      // Binds LifecycleOwner to the given instance, so every resolution returns this same object
      // rather than a new one.
      this.container.register(LifecycleOwner.class).registerInstance(viewModelSource);
      ManagedContainer container1 = this.container;
      ServiceRegistration callbacksReg = container1.register(EmptyCallbacks.class);
      // Registers EmptyCallbacks as its own implementation, taking the type from the registration
      // object itself.
      callbacksReg.registerSelf(callbacksReg.serviceType);
      // RegisteredService requests resolve to the RegisteredServiceImpl class.
      container1.register(RegisteredService.class).registerSelf(RegisteredServiceImpl.class);
   }
}
