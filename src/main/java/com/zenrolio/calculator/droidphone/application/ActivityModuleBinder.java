/*
 * Acts as an action that receives a BindingsBuilder and fills it for one activity. It alternates
 * the delegate's registration hooks with fixed bindings of interfaces to default or no-op
 * implementations, so a new binding has to be placed somewhere in that sequence. The activity
 * passed to the constructor is bound only when one is present.
 */
package com.zenrolio.calculator.droidphone.application;

import android.app.Activity;
import android.content.Context;

import activityfeatures.ActivityFeature;
import activityfeatures.DefaultActivityFeature;
import appdebug.DefaultEventHandler;
import common.Action;
import app.compat.CompatBase;
import compat.DefaultCompat;
import app.control.NoOpUpdatable;
import control.Updatable;
import app.callback.EventHandler;
import app.hooks.ActivityInitializer;
import app.hooks.DelegateInitializer;
import app.hooks.NoOpActivityInitializer;
import app.hooks.NoOpDelegateInitializer;
import injection.BindingsBuilder;
import app.support.BaseSupportBehavior;
import app.support.SupportBehavior;
import toggle.NoOpToggle;
import toggle.Toggle;

public final class ActivityModuleBinder implements Action {
    public final CalculatorApplicationDelegateBase delegate;
    public final Activity activity;

    public ActivityModuleBinder(CalculatorApplicationDelegateBase delegate, Activity activity) {
        this.delegate = delegate;
        this.activity = activity;
    }

    @Override
    public final void invoke(Object param) {
        // The cast throws ClassCastException for any other argument type. The builder is then
        // filled in the order below, with the delegate hooks placed among the fixed bindings.
        BindingsBuilder bindingsBuilder = (BindingsBuilder) param;
        delegate.registerBindings(bindingsBuilder);

        // With a null activity, neither Activity nor Context is bound here. Otherwise the same
        // activity instance answers both keys, so Context resolves to the activity.
        if (activity != null) {
            bindingsBuilder.bind(Activity.class).toInstance(activity);

            bindingsBuilder.bind(Context.class).toInstance(activity);
        }

        delegate.registerFeatures(bindingsBuilder);
        bindingsBuilder.bind(BaseSupportBehavior.class).toExisting(SupportBehavior.class);
        delegate.registerTaxRateBindings(bindingsBuilder);
        bindingsBuilder.bind(CompatBase.class).to(DefaultCompat.class);
        delegate.registerDataBindings(bindingsBuilder);
        delegate.registerUnitBindings(bindingsBuilder);
        bindingsBuilder.bind(EventHandler.class).to(DefaultEventHandler.class);
        bindingsBuilder.bind(DelegateInitializer.class).to(NoOpDelegateInitializer.class);
        bindingsBuilder.bind(Toggle.class).to(NoOpToggle.class);
        androidx.concurrent.futures.a_2.k(bindingsBuilder, ActivityInitializer.class, NoOpActivityInitializer.class,
                ActivityFeature.class, DefaultActivityFeature.class);
        bindingsBuilder.bind(Updatable.class).to(NoOpUpdatable.class);
    }
}
