/*
 * Callback contract for the start, cancel and end of an animation.
 */
package unnamed;

public interface AnimationListener {

    void onAnimationStart();

    void onAnimationCancel();

    void onAnimationEnd();

}
