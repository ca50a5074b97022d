/*
 * Forwards value and derivative calls to a MonotoneCubicSpline. delegate must be set before any
 * call, or the call throws NullPointerException.
 */
package unnamed;

public final class DelegatingFunction extends DoubleFunction {
    public MonotoneCubicSpline delegate;

    @Override
    public final double getValue(double x) {
        return this.delegate.getValue(x);
    }

    @Override
    public final double derivativeAt(double x) {
        return this.delegate.derivativeAt(x);
    }
}
