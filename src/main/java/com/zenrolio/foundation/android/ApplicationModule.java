/*
 * Holds a service container and an observable module-service property, seeded at construction with
 * the DefaultModuleService the container resolves, so the container must already provide it.
 */
package com.zenrolio.foundation.android;

import app.observable.ObservableProperty;

import modules.Module;
import modules.ModuleService;

import observable.Observable;

import providers.DefaultModuleService;

import services.ServiceContainer;

public final class ApplicationModule implements Module {

    public final ServiceContainer container;
    public Observable<ModuleService> serviceProvider;

    public ApplicationModule(ServiceContainer container) {
        this.container = container;
        this.serviceProvider = new ObservableProperty<>(container.resolve(DefaultModuleService.class));
    }
}
