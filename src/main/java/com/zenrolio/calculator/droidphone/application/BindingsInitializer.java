/*
 * Registers dependency-injection bindings when invoked with a ContainerBuilder. It first binds
 * page info to an instance built from the delegate's base context, then binds several interfaces
 * to default implementations. It then passes the same builder to the delegate's own register
 * methods in a fixed order.
 */
package com.zenrolio.calculator.droidphone.application;

import androidx.appcompat.widget.i0_2;

import app.callbacks.Action;
import app.callbacks.NoOpAction;
import app.calculator.ui.PackageNameProvider;
import app.calculator.ui.PageInfo;
import app.view.ScaleFactorProvider;
import di.ContainerBuilder;
import feedback.DefaultFeedbackChannel;
import feedback.DefaultFeedbackFormatter;
import feedback.FeedbackChannel;
import feedback.FeedbackFormatter;
import functional.ValueCallback;
import preferences.PreferenceStorage;
import screen.ScaleFactorSource;
import storage.KeyValueStorage;

public final class BindingsInitializer implements ValueCallback {
    public final CalculatorApplicationDelegateBase base;

    public BindingsInitializer(CalculatorApplicationDelegateBase base) {
        this.base = base;
    }

    @Override // functional.ValueCallback
    public final void accept(Object value) {
        // ValueCallback takes an untyped value, so any argument that is not a ContainerBuilder
        // fails here with ClassCastException.
        ContainerBuilder containerBuilder = (ContainerBuilder) value;
        // PageInfo is bound to a single instance created at this point, whereas the bindings that
        // follow name classes or services instead.
        containerBuilder.register(PageInfo.class).toInstance(new PackageNameProvider(this.base.getBaseContext()));
        containerBuilder.register(ScaleFactorSource.class).toClass(ScaleFactorProvider.class);
        containerBuilder.register(KeyValueStorage.class).toService(PreferenceStorage.class);
        containerBuilder.register(Action.class).toClass(NoOpAction.class);
        i0_2.g(containerBuilder, FeedbackChannel.class, DefaultFeedbackChannel.class, FeedbackFormatter.class, DefaultFeedbackFormatter.class);
        // The delegate's register methods run after the defaults above, each receiving the same
        // builder, in the order listed.
        this.base.registerFeedbackBindings(containerBuilder);
        this.base.registerCommentBindings(containerBuilder);
        this.base.registerGrandTotalBindings(containerBuilder);
        this.base.registerTaxBindings(containerBuilder);
        this.base.registerDecimalBindings(containerBuilder);
        this.base.registerDecimalSeparatorBindings(containerBuilder);
        this.base.registerSeparatorBindings(containerBuilder);
    }
}
