/*
 * Animation curve that moves position and velocity toward target by numerically integrating a
 * damped spring over the time elapsed since the previous call. Position, velocity and mLastTime
 * persist in fields, so each call continues from where the last one stopped. Bits in
 * mInitialBoundaryControl can reflect the position off 0 and 1.
 */
package unnamed;

public class SpringInterpolator implements AnimationCurve {
    public float stiffness;
    public double dampingRatio = 0.5;
    public int mInitialBoundaryControl = 0;
    public float position;
    public float threshold;
    public double target;
    public float velocity;
    public double mass;
    public float mLastTime;

    public SpringInterpolator() {
    }

    @Override
    public final float getSpeed() {
        return 0.0f;
    }

    @Override
    public final boolean isLooping() {
        // Returns true once sqrt((mass*dx^2 + stiffness*v^2)/mass) is at or below threshold, where
        // dx is the distance to target; mass 1, dx 0.01 and v 0 give 0.01.
        return Math.sqrt((mass * (position - target) * (position - target) + (double) velocity * velocity * stiffness) / mass) <= threshold;
    }

    @Override
    public final float getInterpolation(float t) {

        // Time elapsed since the previous call.
        double dt = t - mLastTime;
        // Number of integration steps for the elapsed time
        int iterations = (int) (9.0 * (Math.sqrt(mass / stiffness) * dt * 4.0) + 1.0);

        // With mass 1, stiffness 1 and dt 0.1, iterations is (int)(9*0.4 + 1) = 4, so each step
        // covers 0.025.
        double intervals = dt / iterations;

        for (int i = 0; i < iterations; i++) {
            double x = position;
            double v = velocity;
            // Midpoint step: the velocity is first advanced half an interval with acceleration
            // (-mass*(x - target) - dampingRatio*v)/stiffness.
            double velocity1 = (-mass * (x - target) - dampingRatio * v) / stiffness * intervals / 2.0 + v;
            // The full-step velocity change uses the acceleration evaluated at that half-step
            // position and velocity.
            double dv = (-(intervals * velocity1 / 2.0 + x - target) * mass - velocity1 * dampingRatio) / stiffness * intervals;
            velocity = (float) (v + dv);
            position = (float) ((dv / 2.0 + v) * intervals + x);
            // Bit 1 reflects the position off 0 and bit 2 reflects it off 1, reversing the
            // velocity each time; position 1.1 with bit 2 set becomes 0.9.
            if (mInitialBoundaryControl > 0) {
                if (position < 0f && (mInitialBoundaryControl & 1) == 1) {
                    position = -position;
                    velocity = -velocity;
                }
                if (position > 1f && (mInitialBoundaryControl & 2) == 2) {
                    position = 2f - position;
                    velocity = -velocity;
                }
            }
        }
        mLastTime = t;
        return position;
    }
}
