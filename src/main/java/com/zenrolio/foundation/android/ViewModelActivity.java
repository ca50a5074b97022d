/*
 * Binds an activity to a view model taken from the application's state holder. Before each resume,
 * it creates a state of the fixed state class, publishes it as the current state, initializes it
 * and activates it. It then stores that state's view model, cast to the fixed view model class,
 * and clears the stored model after destroy.
 */
package com.zenrolio.foundation.android;

import actions.SessionState;
import unnamed.Logger;
import app.observable.ObservableProperty;
import app.reminder.MainView;
import viewmodel.ViewModel;
import viewmodel.ViewModelState;

public abstract class ViewModelActivity<TViewModelState extends ViewModelState, TViewModel extends ViewModel> extends BaseActivity {

    /**
     * The state class is fixed by this final field rather than taken from the type parameter, so
     * every subclass creates this same state class.
     */
    public final Class<TViewModelState> viewModelStateClass = (Class<TViewModelState>) (Class) SessionState.class;

    public final Class<TViewModel> viewModelClass = (Class<TViewModel>) (Class) MainView.class;

    public TViewModel viewModel;

    public ViewModelActivity(Logger logger) {
        super(logger);
    }

    @Override
    public final void onBeforeResume() {
        final var application = this.application;
        final var stateHolder = application.stateHolder;
        // Create the state, publish it as the current one, then start it
        final ViewModelState state = stateHolder.factory.create(viewModelStateClass);
        ((ObservableProperty) stateHolder.currentState).setValue(state);
        state.initialize();
        ((ViewModelState) ((ObservableProperty) stateHolder.currentState).getValue()).activate();
        final ViewModel model = ((ViewModelState) ((ObservableProperty) application.stateHolder.currentState).getValue()).getViewModel();
        // Class.cast throws ClassCastException if the state's view model is not a MainView.
        viewModel = viewModelClass.cast(model);
    }

    @Override
    public final void onAfterDestroy() {
        viewModel = null;
    }
}
