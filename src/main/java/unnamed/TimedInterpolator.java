/*
 * Interpolator that forwards velocity and interpolation to activeInterpolator, which setup always
 * points back at the StopCurve before configuring it.
 */
package unnamed;

public class TimedInterpolator extends VelocityInterpolator {
    public final StopCurve curve;
    public AnimationCurve activeInterpolator;
    public SpringInterpolator spring;

    public TimedInterpolator() {
        StopCurve animationCurve = new StopCurve();
        this.curve = animationCurve;
        this.activeInterpolator = animationCurve;
    }

    @Override
    public final float getVelocity() {
        return this.activeInterpolator.getSpeed();
    }

    public final void setup(float startValue, float finishValue, float velocity, float durationMs, float mass, float springConstant) {
        StopCurve curve = this.curve;
        this.activeInterpolator = curve;
        curve.startPosition = startValue;
        // Moving downward flips the velocity and passes a positive distance, so start 100, finish
        // 40 and velocity 5 give configure(-5, 60, ...). Equal start and finish count as forward
        // with distance 0. configure takes velocity, distance, mass, springConstant, then
        // durationMs.
        boolean dir = startValue > finishValue;
        curve.backwards = dir;
        if (dir) {
            curve.configure(-velocity, startValue - finishValue, mass, springConstant, durationMs);
        } else {
            curve.configure(velocity, finishValue - startValue, mass, springConstant, durationMs);
        }
    }

    @Override
    public final float getInterpolation(float input) {
        return this.activeInterpolator.getInterpolation(input);
    }
}
