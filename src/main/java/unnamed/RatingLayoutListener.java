/*
 * Starts a spring animation that slides a view up from below the rating panel once layout has
 * completed, because only then is the panel's height known.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;

public final class RatingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final EmpowerRatingScreen screen;

    public RatingLayoutListener(View view, EmpowerRatingScreen screen) {
        this.view = view;
        this.screen = screen;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // Unregisters at once so that later layout passes do not restart the animation.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        EmpowerRatingScreen.Companion companion = EmpowerRatingScreen.Companion;
        // Start below the panel and slide up into place
        view.setTranslationY(this.screen.getPanel().getHeight());
        DynamicAnimation.ViewProperty property = DynamicAnimation.TRANSLATION_Y;
        property.getClass();
        SpringAnimation animation = SpringAnimations.createSpring(view, property);
        // The spring is prepared before the final position is set so that it starts from the
        // translation set just above.
        animation.prepare();
        // Animates to a translation of 0, the view's laid-out position.
        animation.animateToFinalPosition(0.0F);
    }
}
