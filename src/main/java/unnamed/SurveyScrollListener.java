/*
 * No-argument callback that drives the survey controller's animator from the scroll position of
 * the survey's scroll container.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyController;
import com.zenrolio.foundation.android.userinteraction.survey.databinding.ActivitySurveyBinding;

public final class SurveyScrollListener implements NoArgFunction {
    public final ActivitySurveyBinding binding;
    public final SurveyActivity activity;

    public SurveyScrollListener(ActivitySurveyBinding activitySurveyBinding, SurveyActivity surveyActivity) {
        this.binding = activitySurveyBinding;
        this.activity = surveyActivity;
    }

    @Override
    public final Object invoke() {
        updateScrollState();
        // The returned unit value carries no data; the animator update is the only effect.
        return UnitResult.INSTANCE;
    }

    public final void updateScrollState() {
        SurveyActivity.Companion companion = SurveyActivity.Companion;
        // Direction -1 asks whether the content can still scroll up, which is true once the user
        // has scrolled away from the top.
        boolean canScrollVertically = this.binding.scrollContainer.canScrollVertically(-1);
        SurveyController controller = this.activity.controller;
        if (canScrollVertically) {
            // The target is 1.0 while scrolled away from the top and 0.0 back at the top.
            controller.animator.animateTo(1.0f);
        } else {
            controller.animator.animateTo(0.0f);
        }
    }
}
