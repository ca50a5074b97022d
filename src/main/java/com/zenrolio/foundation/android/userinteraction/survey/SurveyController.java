/*
 * Prepares resources and a spring animation for a SurveyActivity. The three resource providers
 * each capture the activity and a resource id and look the value up only when invoked. The
 * animation is wrapped in a LifecycleCallback and registered through
 * LifecycleObservers.addObserver on the activity's lifecycle.
 */
package com.zenrolio.foundation.android.userinteraction.survey;

import androidx.lifecycle.Lifecycle;

import unnamed.Host;
import unnamed.LazyFactory;
import unnamed.LifecycleCallback;
import unnamed.LifecycleObservers;
import unnamed.SpringAnimations;
import unnamed.SpringSettings;
import unnamed.SurveyUpdateListener;
import unnamed.SynchronizedLazy;
import unnamed.ValueHolder;
import unnamed.ValueProvider3;
import unnamed.ValueUpdater;

public final class SurveyController {
    public final SurveyActivity activity;
    public final SynchronizedLazy backgroundColor;
    public final SynchronizedLazy toolbarElevatedColor;
    public final SynchronizedLazy toolbarElevation;
    public final Host animator;

    public SurveyController(SurveyActivity activity) {
        activity.getClass();
        this.activity = activity;
        this.backgroundColor = LazyFactory.create(new ColorResourceProvider(activity, R.color.survey_background));
        this.toolbarElevatedColor = LazyFactory.create(new ToolbarColorProvider(activity, R.color.survey_toolbar_elevated));
        this.toolbarElevation = LazyFactory.create(new DimensionProvider(activity, com.zenrolio.foundation.android.userinteraction.R.dimen.redist_toolbar_elevation));
        ValueHolder holder = new ValueHolder();
        ValueUpdater updater = new ValueUpdater(holder, 1);
        // The spring reads its value through ValueProvider3 and writes it through ValueUpdater,
        // both sharing one ValueHolder, and reports to this controller through
        // SurveyUpdateListener.
        Host animation = SpringAnimations.create(new ValueProvider3(holder), updater);
        animation.addListener(new SurveyUpdateListener(this));
        animation.setMinimumVisibleChange(0.1f);
        // Settings are created when absent, so applyDefaults and the stiffness of 500 always act
        // on a non-null object.
        if (animation.spring == null) {
            animation.spring = new SpringSettings();
        }
        SpringSettings spring = animation.spring;
        spring.applyDefaults();
        spring.setStiffness(500.0f);
        Lifecycle lifecycle = activity.getLifecycle();
        lifecycle.getClass();
        LifecycleObservers.addObserver(lifecycle, null, new LifecycleCallback(animation, 2), 31);
        this.animator = animation;
    }
}
