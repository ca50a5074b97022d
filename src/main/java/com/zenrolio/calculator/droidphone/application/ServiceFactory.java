/*
 * Builds the AsyncTaskFactory for ServiceModuleBinder: each create call resolves
 * IdleHandlerFactory from the given container and wraps it in a new TaskFactory, so that type must
 * be resolvable there.
 */
package com.zenrolio.calculator.droidphone.application;

import app.android.TaskFactory;
import factories.Factory;
import injection.BindingsBuilder;
import app.idle.AsyncTaskFactory;
import app.idle.IdleHandlerFactory;

public final class ServiceFactory implements Factory<AsyncTaskFactory> {
    public final ServiceModuleBinder moduleRegistrar;

    public ServiceFactory(ServiceModuleBinder moduleRegistrar) {
        this.moduleRegistrar = moduleRegistrar;
    }

    @Override
    public final AsyncTaskFactory create(BindingsBuilder.Container compositeBuilder) {
        return new TaskFactory(compositeBuilder.resolve(IdleHandlerFactory.class));
    }
}
