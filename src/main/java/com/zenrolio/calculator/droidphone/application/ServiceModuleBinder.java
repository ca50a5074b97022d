/*
 * Fills a BindingsBuilder with the application's service bindings when invoked. Fixed bindings of
 * interfaces to implementations come first, then the delegate's registration hooks, then the
 * haptics and sound bindings. Two services are not bound to classes: the package name provider is
 * a ready instance, and the async task factory is produced by ServiceFactory.
 */
package com.zenrolio.calculator.droidphone.application;

import bindings.Updatable;
import bindings.UpdateCoordinator;
import app.view.FloatCache;
import common.Action;
import consent.ConsentConfig;
import app.clicklisteners.PackageNameProvider;
import app.clicklisteners.PackageVariantInfo;
import app.haptics.HapticFeedbackSetting;
import app.haptics.HapticsController;
import app.haptics.SoundEffectPlayer;
import features.FeatureService;
import features.FeatureServiceImpl;
import app.feedback.SoundEffectsSetting;
import haptics.HapticSettings;
import haptics.ServiceLifecycle;
import haptics.Switchable;
import haptics.Toggleable;
import injection.BindingsBuilder;
import app.purchase.AppInfo;
import app.routing.Lifecycle;
import routing.RoutingLifecycle;
import app.idle.AsyncTaskFactory;
import values.ValueCache;

public final class ServiceModuleBinder implements Action {
    public final CalculatorApplicationDelegateBase delegate;

    public ServiceModuleBinder(CalculatorApplicationDelegateBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void invoke(Object param) {
        BindingsBuilder bindingsBuilder = (BindingsBuilder) param;

        // Built now from the delegate's base context, so every request for PackageNameProvider
        // gets this one instance.
        bindingsBuilder.bind(PackageNameProvider.class).toInstance(new PackageVariantInfo(delegate.getBaseContext()));

        bindingsBuilder.bind(ValueCache.class)
            .to(FloatCache.class);

        // AppInfo is tied to the ConsentConfig binding instead of to a class of its own.
        bindingsBuilder.bind(AppInfo.class).toExisting(ConsentConfig.class);

        // ServiceFactory resolves IdleHandlerFactory from the container it is given, so that type
        // has to be resolvable there whenever an AsyncTaskFactory is created.
        bindingsBuilder.bind(AsyncTaskFactory.class).toFactory(new ServiceFactory(this));
        bindingsBuilder.bind(FeatureService.class)
            .to(FeatureServiceImpl.class);

        bindingsBuilder.bind(Lifecycle.class).to(RoutingLifecycle.class);

        // The delegate's hooks run between the fixed service bindings above and the haptics
        // bindings below.
        delegate.registerSeparatorBindings(bindingsBuilder);
        delegate.registerCommentBindings(bindingsBuilder);
        delegate.registerGrandTotalBindings(bindingsBuilder);
        delegate.registerRatingBindings(bindingsBuilder);
        delegate.registerDecimalBindings(bindingsBuilder);
        delegate.registerThemeBindings(bindingsBuilder);
        delegate.registerDiscountBindings(bindingsBuilder);
        bindingsBuilder.bind(HapticSettings.class)
            .to(HapticFeedbackSetting.class);
        androidx.concurrent.futures.a_2.k(bindingsBuilder, Toggleable.class, HapticsController.class,
                Switchable.class, SoundEffectsSetting.class);
        androidx.concurrent.futures.a_2.k(bindingsBuilder, ServiceLifecycle.class, SoundEffectPlayer.class,
                Updatable.class, UpdateCoordinator.class);
    }
}
