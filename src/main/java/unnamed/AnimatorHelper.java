/*
 * Static wrapper that sets an ObjectAnimator's auto-cancel flag.
 */
package unnamed;

import android.animation.ObjectAnimator;

public final class AnimatorHelper {
    public static void setAutoCancel(ObjectAnimator animator, boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
