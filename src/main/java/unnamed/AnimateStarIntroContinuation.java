/*
 * Keeps the state of StarView.animateStarIntro between resumptions: the latest result, the
 * animator and an int that must survive suspension, plus label, which records where to resume.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

@DebugMetadata(c = "com.zenrolio.foundation.android.userinteraction.rating.view.StarView", f = "StarView.kt", l = {139, 86, 154}, m = "animateStarIntro", v = 2)
public final class AnimateStarIntroContinuation extends ContinuationImpl {
    public Object result;
    public final StarView starView;
    public ValueAnimator animator;
    public int spilledInt;

    public int label;

    public AnimateStarIntroContinuation(StarView view, ContinuationImpl continuation) {
        super(continuation);
        starView = view;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this object as a continuation being resumed, so
        // animateStarIntro reuses its saved state.
        this.label |= Integer.MIN_VALUE;
        return starView.animateStarIntro(0, this);
    }
}
