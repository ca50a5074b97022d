/*
 * A steps screen that either fades its root panel's content or hands entry and closing to a
 * StepsTracker. The inherited pendingFade flag chooses the path and is cleared once used. When it
 * is set, a 300 ms ValueAnimator drives the content through AlphaUpdateListener; otherwise the
 * tracker handles the transition.
 */
package unnamed;

import android.animation.ValueAnimator;

public class FadeTransitionPresenter extends StepsScreen {
    public final StepsTracker stateTracker;
    public final AnimationFactory animationFactory;

    public FadeTransitionPresenter(SettingsStore stepsHandler, ViewFactory screenProviderFactory, CalcModel engineHost, ActionRouter expressionEvaluator, MainActivityHost messageSender, FeatureFlags featureFlags, KeyboardState keyboardState, CrossPromoService crossPromoService, ProFeatureFlag timeService) {
        super(stepsHandler, screenProviderFactory, engineHost, expressionEvaluator, featureFlags, keyboardState, crossPromoService, timeService);
        // The tracker gets the message sender, which is not passed to the superclass.
        stateTracker = new StepsTracker(messageSender);
        animationFactory = new AnimationFactory();
    }

    @Override
    public final void onEnter() {
        if (pendingFade) {
            pendingFade = false;
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new AlphaUpdateListener(rootPanel.content));
            animator.setDuration(300L);
            animator.start();
        } else {
            stateTracker.trackEnter(rootPanel);
        }
    }

    @Override
    public final void trackClosed(DetachTask callback) {
        if (pendingFade) {
            pendingFade = false;
            // Goes only from 1 to 0.99, so the content stays nearly opaque while the callback is
            // handed to TransitionEndListener.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.99f);
            animator.addUpdateListener(new AlphaUpdateListener(rootPanel.content));
            animator.setDuration(300L);
            animator.addListener(new TransitionEndListener(callback));
            animator.start();
        } else {
            stateTracker.trackClose(rootPanel, callback);
        }
        // The superclass close handling runs on both paths, right after the fade or tracker close
        // has started.
        super.trackClosed(callback);
    }
}
