/*
 * Builds the calculator screen's dependency bindings in two layers. Service types are registered
 * in the shared ManagedContainer, while screen components are bound in a ModuleBindings scoped to
 * CalculatorScope. Each binding may name a factoryClass that builds it and extra types it also
 * answers to. The components both layouts share are bound first. Then the ToggleState picks one of
 * two complete layout sets, its DisplayBackground implementation and the class used as the
 * screen's layout.
 */
package unnamed;

public class AppServicesModule implements ServiceModule {
   @Override
   public final ModuleBindings createBindings(ToggleState options, ManagedContainer container) {
      ModuleBindings bindings = new ModuleBindings(CalculatorScope.class);
      // The three calls hand twelve types to the container in groups of four.
      StringBuilders.bindTypes(container, SettingsService.class, HistoryService.class, PrecisionSettingsNavigation.class, FractionEntryViewModel.class);
      StringBuilders.bindTypes(container, PrecisionSettingsMarker.class, PreferencesStorage.class, ThemeService.class, PreferencesService.class);
      StringBuilders.bindTypes(container, SoundService.class, SoundPlayer.class, FeedbackService.class, ActivityRestartHandler.class);
      container.register(ClipboardService.class).implementedBy(ClipboardService.class);
      // The updaters of the screen's components flush on the main thread's idle handlers.
      container.register(Resolver.class).implementedBy(IdleServiceManager.class);
      // The key views' commands are those of the decimal entry view model.
      container.register(CalculatorBindings.class).implementedBy(DecimalEntryViewModel.class);
      bindings.bind(PageDelegate.class).factoryClass = PageDelegateWrapper.class;
      bindings.bind(MenuLayout.class).factoryClass = MenuToggler.class;
      bindings.bind(ButtonMenu.class).factoryClass = MenuToggler.class;
      // DefaultDialogShower builds the DialogShower, and addBinding makes the same binding answer
      // to ScreenComponent as well.
      TypedBinding binding = bindings.bind(DialogShower.class);
      binding.factoryClass = DefaultDialogShower.class;
      binding.addBinding(ScreenComponent.class);
      // Bound here without a factory; each branch below registers its own DisplayBackground
      // implementation in the container and binds the type again.
      bindings.bind(DisplayBackground.class);
      // The display follows the view model's current operand.
      bindings.bind(DisplayContent.class).factoryClass = ItemList.class;
      // The memory status follows the view model's memory value.
      bindings.bind(MemoryStatusView.class).factoryClass = ItemList.class;
      // The previous-calculation line follows the view model's last history item.
      bindings.bind(PreviousCalculation.class).factoryClass = ItemList.class;
      bindings.bind(CalculatorController.class);
      bindings.bind(EditorController.class);
      bindings.bind(DefaultPlatformAdapter.class);
      bindings.bind(ContentRendererAdapter.class);
      bindings.bind(KeyboardState.class);
      bindings.bind(FormatService.class);
      bindings.bind(CopyPasteService.class);
      // ThemeCatalog is registered as the container's ThemeProvider before the type is bound for
      // the screen.
      container.register(ThemeProvider.class).implementedBy(ThemeCatalog.class);
      bindings.bind(ThemeProvider.class);
      // Tutorial, the keypad controller and the item holder provider each also answer to
      // ScreenLifecycleListener through addBinding.
      bindings.bind(Tutorial.class).addBinding(ScreenLifecycleListener.class);
      bindings.bind(KeypadLayout.class);
      binding = bindings.bind(KeypadController.class);
      binding.factoryClass = DefaultKeypadController.class;
      binding.addBinding(ScreenLifecycleListener.class);
      binding = bindings.bind(ItemHolderProvider.class);
      binding.factoryClass = ItemHolder.class;
      binding.addBinding(ScreenLifecycleListener.class);
      bindings.bind(AdController.class);
      // The presenter resolves the screen's ad component as its ProductListener; nothing subscribes it to the store (see AdController).
      container.register(ProductListener.class).bindToRegistered(AdController.class);
      binding = bindings.bind(ViewStateBinder.class);
      binding.factoryClass = DefaultViewStateBinder.class;
      binding.addBinding(VisibilityListener.class);
      // The button's presenter is the screen's visibility listener: the camera-permission result reaches it.
      container.register(VisibilityListener.class).bindToRegistered(DefaultViewStateBinder.class);
      // The keys attach to the key commands: the operation and memory keys to those of the
      // decimal keys, the keypads and =, C to the fraction keys.
      for (Class<?> keys : new Class<?>[] {PlusButton.class, MinusButton.class, MultiplyButton.class, DivideButton.class, OperationButton.class, SpaceButton.class, EnterButton.class, MemoryKeysComponent.class, ProButtonsLayout.class, ProModeButtons.class}) {
         // ActivityWrapper is the factory for each of these ten types.
         bindings.bind(keys).factoryClass = ActivityWrapper.class;
      }
      for (Class<?> keys : new Class<?>[] {WholeNumberKeypad.class, FirstFractionKeypad.class, SecondFractionKeypad.class, EqualsButton.class, ClearButton.class}) {
         // PrecisionSettingsNavigation, also handed to the container above, is the factory for
         // these five types.
         bindings.bind(keys).factoryClass = PrecisionSettingsNavigation.class;
      }
      // When options.enabled is set, the toolbar presenter also answers to ScreenComponent, and
      // the screen uses DisplayBackgroundView and CalculatorScreenFactory. Otherwise it uses the
      // simple layout classes, DisplayBackgroundWidget and CalculatorScreenLayout.
      if (options.enabled) {
         bindings.bind(ToolbarPresenter2.class).addBinding(ScreenComponent.class);
         bindings.bind(ColumnsLayoutComponent.class).factoryClass = ActivityWrapper.class;
         binding = bindings.bind(AbstractImageLayout.class);
         binding.factoryClass = ImageLayout.class;
         binding.addBinding(LayoutListener.class);
         bindings.bind(ToolbarLayout.class);
         bindings.bind(DefaultSubscription.class).factoryClass = ItemList.class;
         bindings.bind(HeaderLayout.class);
         bindings.bind(MemoryPanel.class).factoryClass = MemoryPanelFactory.class;
         bindings.bind(EditorLayout.class).factoryClass = EditorLayoutFactory.class;
         bindings.bind(LogoLayout.class);
         container.register(DisplayBackground.class).implementedBy(DisplayBackgroundView.class);
         bindings.bind(DisplayBackground.class);
         // layoutClass names the class used as the screen's layout for this branch.
         bindings.layoutClass = CalculatorScreenFactory.class;
      } else {
         // Unlike the enabled branch, the toolbar presenter gets no ScreenComponent binding here.
         bindings.bind(ToolbarPresenter2.class);
         bindings.bind(DefaultLayoutHolder.class);
         bindings.bind(BannerLayout.class);
         binding = bindings.bind(AbstractImageLayout.class);
         binding.factoryClass = ImageLayout.class;
         binding.addBinding(LayoutListener.class);
         bindings.bind(SimpleToolbarLayout.class);
         bindings.bind(DefaultSubscription.class).factoryClass = ItemList.class;
         bindings.bind(FitXyScaledView.class);
         bindings.bind(SimpleMemoryPanel.class).factoryClass = MemoryPanelFactory.class;
         bindings.bind(DefaultStyleLayout.class).factoryClass = EditorLayoutFactory.class;
         bindings.bind(FractionLogoLayout.class);
         container.register(DisplayBackground.class).implementedBy(DisplayBackgroundWidget.class);
         bindings.bind(DisplayBackground.class);
         bindings.layoutClass = CalculatorScreenLayout.class;
      }

      return bindings;
   }
}
