/*
 * Interpolates one or more dimensions of values over ascending sample times using piecewise cubic
 * Hermite segments. Their tangents are limited in size relative to each segment's secant slope.
 * The constructor derives the tangents. getValue, getValues and getFloatValues find the segment
 * containing t and call hermiteValue, while getSlopes and derivativeAt call
 * hermiteDerivativeNumerator and divide by the segment width. With natural set, values outside the
 * sample range continue along a straight line at the end slope. getValue and derivativeAt read
 * only the first dimension.
 */
package unnamed;

public class MonotoneCubicSpline extends Curve {
  /**
   * Set to true by the constructor; it selects straight-line extension beyond the first and last
   * samples.
   */
  public final boolean natural;
  public final double[] xs;
  public final double[][] ys;
  public final double[][] tangents;
  /**
   * Holds the end slopes during extrapolation in getValues and getFloatValues; every call on this
   * instance shares it, so such calls must not run at the same time on different threads.
   */
  public final double[] scratch;

  /**
   * Needs at least two samples with strictly increasing x, and every yarr row as long as yarr[0].
   * With one sample, the final tangent reads dyByDx at index -1; equal x values divide by zero.
   * xarr and yarr are stored as given, not copied.
   */
  public MonotoneCubicSpline(double[] xarr, double[][] yarr) {
    this.natural = true;

    int numXElements = xarr.length;
    int numDimensions = yarr[0].length;
    this.scratch = new double[numDimensions];

    double[][] dyByDx = new double[numXElements - 1][numDimensions];
    double[][] tangents = new double[numXElements][numDimensions];

    for (int dim = 0; dim < numDimensions; dim++) {
      for (int elementIndex = 0; elementIndex < numXElements - 1; elementIndex++) {
        double dx = xarr[elementIndex + 1] - xarr[elementIndex];
        double dy = yarr[elementIndex + 1][dim] - yarr[elementIndex][dim];
        double dyDx = dy / dx;
        dyByDx[elementIndex][dim] = dyDx;
        // The first point takes the first secant and interior points take the average of the
        // secants on both sides; after the loop, the last point takes the last secant. For
        // example, xs {0, 1, 2} and ys {0, 1, 1} give secants 1 and 0 and tangents 1, 0.5, 0.
        if (elementIndex == 0) tangents[elementIndex][dim] = dyDx;
        else
          tangents[elementIndex][dim] = (dyByDx[elementIndex - 1][dim] + dyDx) * 0.5;
      }
      tangents[numXElements - 1][dim] = dyByDx[numXElements - 2][dim];
    }

    // Flatten tangents on flat segments and scale down those that would overshoot.
    for (int i = 0; i < numXElements - 1; i++) {
      for (int dim = 0; dim < numDimensions; dim++) {
        double dyDx = dyByDx[i][dim];
        // A flat segment forces zero tangents at both of its ends so the curve stays flat there;
        // in the example the second secant is 0, so the tangents become 1, 0, 0.
        if (dyDx == 0) {
          tangents[i][dim] = 0;
          tangents[i + 1][dim] = 0;
        }
        else {
          double a = tangents[i][dim] / dyDx;
          double b = tangents[i + 1][dim] / dyDx;
          double h = Math.hypot(a, b);
          // a and b are tangents as multiples of the secant. When their hypotenuse exceeds 3, both
          // are scaled by 3 / h, e.g. a = 12, b = 0 gives t = 0.25, so the tangent becomes 3 times
          // the secant. Segments run left to right, so tangents[i + 1] may be changed again by the
          // next segment.
          if (h > 3.0) {
            double t = 3.0 / h;
            tangents[i][dim] = a * t * dyByDx[i][dim];
            tangents[i + 1][dim] = t * b * dyByDx[i][dim];
          }
        }
      }
    }

    this.xs = xarr;
    this.ys = yarr;
    this.tangents = tangents;
  }

  @Override
  public final double[] getTimePoints() {
    return xs;
  }

  @Override
  public final void getValues(double t, double[] values) {
    int numXElements = xs.length;
    int numDimensions = ys[0].length;
    if (natural) {
      // Before the first sample, the value is ys[0] plus the slope there times the distance past
      // it.
      if (t <= xs[0]) {
        getSlopes(xs[0], scratch);
        for (int dim = 0; dim < numDimensions; dim++) {
          values[dim] = (ys[0][dim] + scratch[dim] * (t - xs[0]));
        }
        return;
      } else if (t >= xs[numXElements - 1]) {
        getSlopes(xs[numXElements - 1], scratch);
        for (int dim = 0; dim < numDimensions; dim++) {
          values[dim] = (ys[numXElements - 1][dim] + scratch[dim] * (t - xs[numXElements - 1]));
        }
        return;
      }
    } else {
      if (t <= xs[0]) {
        for (int dim = 0; dim < numDimensions; dim++) {
          values[dim] = ys[0][dim];
        }
        return;
      }
      if (t >= xs[numXElements - 1]) {
        for (int dim = 0; dim < numDimensions; dim++) {
          values[dim] = ys[numXElements - 1][dim];
        }
        return;
      }
    }
    for (int elementIndex = 0; elementIndex < numXElements - 1; elementIndex++) {
      // An exact knot copies the sample, but the next check still matches and overwrites it with
      // the Hermite value at distance 0, which is the same sample.
      if (t == xs[elementIndex]) {
        for (int dim = 0; dim < numDimensions; dim++) {
          values[dim] = ys[elementIndex][dim];
        }
      }
      // The first segment whose right end exceeds t is used, and distance runs from 0 to 1 across
      // it.
      if (t < xs[elementIndex + 1]) {
        double span = xs[elementIndex + 1] - xs[elementIndex];
        double distance = (t - xs[elementIndex]) / span;
        for (int dim = 0; dim < numDimensions; dim++) {
          double v0 = ys[elementIndex][dim];
          double v1 = ys[elementIndex + 1][dim];
          double t0 = tangents[elementIndex][dim];
          double t1 = tangents[elementIndex + 1][dim];
          values[dim] = hermiteValue(span, distance, v0, v1, t0, t1);
        }
        break;
      }
    }
  }

  @Override
  public final void getFloatValues(double t, float[] values) {
    // Same steps as getValues, with each result narrowed to float.
    int numXElements = xs.length;
    int numDimensions = ys[0].length;
    if (natural) {
      if (t <= xs[0]) {
        getSlopes(xs[0], scratch);
        for (int dim = 0; dim < numDimensions; dim++) {
          values[dim] = (float) (ys[0][dim] + scratch[dim] * (t - xs[0]));
        }
        return;
      } else if (t >= xs[numXElements - 1]) {
        getSlopes(xs[numXElements - 1], scratch);
        for (int dim = 0; dim < numDimensions; dim++) {
          values[dim] = (float) (ys[numXElements - 1][dim] + scratch[dim] * (t - xs[numXElements - 1]));
        }
        return;
      }
    } else {
      if (t <= xs[0]) {
        for (int dim = 0; dim < numDimensions; dim++) {
          values[dim] = (float) ys[0][dim];
        }
        return;
      }
      if (t >= xs[numXElements - 1]) {
        for (int dim = 0; dim < numDimensions; dim++) {
          values[dim] = (float) ys[numXElements - 1][dim];
        }
        return;
      }
    }
    for (int elementIndex = 0; elementIndex < numXElements - 1; elementIndex++) {
      if (t == xs[elementIndex]) {
        for (int dim = 0; dim < numDimensions; dim++) {
          values[dim] = (float) ys[elementIndex][dim];
        }
      }
      if (t < xs[elementIndex + 1]) {
        double span = xs[elementIndex + 1] - xs[elementIndex];
        double distance = (t - xs[elementIndex]) / span;
        for (int dim = 0; dim < numDimensions; dim++) {
          double v0 = ys[elementIndex][dim];
          double v1 = ys[elementIndex + 1][dim];
          double t0 = tangents[elementIndex][dim];
          double t1 = tangents[elementIndex + 1][dim];
          values[dim] = (float) hermiteValue(span, distance, v0, v1, t0, t1);
        }
        break;
      }
    }
  }

  @Override
  public final void getSlopes(double t, double[] slopeValues) {
    int numXElements = xs.length;
    int numDimensions = ys[0].length;
    // Clamps t into the sample range, so any t outside it gets the slope at the nearest end.
    if (t <= xs[0]) t = xs[0];
    if (t >= xs[numXElements - 1]) t = xs[numXElements - 1];

    for (int elementIndex = 0; elementIndex < numXElements - 1; elementIndex++) {
      // With <=, a t on a shared knot uses the left segment's end, whose slope there equals that
      // knot's tangent.
      if (t <= xs[elementIndex + 1]) {
        double span = xs[elementIndex + 1] - xs[elementIndex];
        double distance = (t - xs[elementIndex]) / span;
        for (int dim = 0; dim < numDimensions; dim++) {
          double v0 = ys[elementIndex][dim];
          double v1 = ys[elementIndex + 1][dim];
          double t0 = tangents[elementIndex][dim];
          double t1 = tangents[elementIndex + 1][dim];
          slopeValues[dim] = hermiteDerivativeNumerator(span, distance, v0, v1, t0, t1)/span;
        }
        break;
      }
    }
  }

  public final double derivativeAt(double t) {
    int numXElements = xs.length;
    if (t < xs[0]) t = xs[0];
    if (t >= xs[numXElements - 1]) t = xs[numXElements - 1];

    for (int elementIndex = 0; elementIndex < numXElements - 1; elementIndex++) {
      if (t <= xs[elementIndex + 1]) {
        double span = xs[elementIndex + 1] - xs[elementIndex];
        double distance = (t - xs[elementIndex]) / span;
        double v0 = ys[elementIndex][0];
        double v1 = ys[elementIndex + 1][0];
        double t0 = tangents[elementIndex][0];
        double t1 = tangents[elementIndex + 1][0];
        double numerator = hermiteDerivativeNumerator(span, distance, v0, v1, t0, t1);
        return numerator / span;
      }
    }
    // Reached only when no comparison holds, as for a NaN t.
    return 0.0;
  }

  @Override
  public final double getValue(double t) {
    int numXElements = xs.length;
    if (natural) {
      // For example, with xs {0, 1, 2}, ys {0, 1, 1} and tangents 1, 0, 0, t = -1 gives 0 + 1 *
      // (-1) = -1, and t = 3 gives 1 + 0 * 1 = 1.
      if (t <= xs[0]) {
        double slope = derivativeAt(xs[0]);
        return ys[0][0] + slope * (t - xs[0]);
      } else if (t >= xs[numXElements - 1]) {
        double slope = derivativeAt(xs[numXElements - 1]);
        return ys[numXElements - 1][0] + slope * (t - xs[numXElements - 1]);
      }
    } else {
      if (t <= xs[0]) return ys[0][0];
      if (t >= xs[numXElements - 1]) return ys[numXElements - 1][0];
    }
    for (int elementIndex = 0; elementIndex < numXElements - 1; elementIndex++) {
      if (t == xs[elementIndex]) {
        return ys[elementIndex][0];
      }
      // With the same data, t = 0.5 gives h = 1 and distance 0.5, so the value is 0.5*0 + 0.125*1
      // + 0.5*1 - 0.125*0 = 0.625.
      if (t < xs[elementIndex + 1]) {
        double h = xs[elementIndex + 1] - xs[elementIndex];
        double distance = (t - xs[elementIndex]) / h;
        double v0 = ys[elementIndex][0];
        double v1 = ys[elementIndex + 1][0];
        double t0 = tangents[elementIndex][0];
        double t1 = tangents[elementIndex + 1][0];

        double value = hermiteValue(h, distance, v0, v1, t0, t1);
        return value;
      }
    }
    // Returned only when no comparison holds, as for a NaN t.
    return 0;
  }

  // Cubic Hermite interpolation on a segment of width h at the normalized position distance.
  public static double hermiteValue(
          double h, double distance, double v0, double v1, double t0, double t1) {
    double distance2 = distance * distance;
    double distance3 = distance2 * distance;
    double threeDistance2 = 3.0 * distance2;
    double scaledT1 = h * t1;
    double scaledT0 = h * t0;
    // Expands (2s^3 - 3s^2 + 1)v0 + (s^3 - 2s^2 + s)h t0 + (-2s^3 + 3s^2)v1 + (s^3 - s^2)h t1 with
    // s = distance, so s = 0 gives v0 and s = 1 gives v1.
    return scaledT0 * distance + (distance3 * scaledT0 + (scaledT1 * distance3 + (distance3 * 2.0 * v0
            + (threeDistance2 * v1 + -2.0 * distance3 * v1) - threeDistance2 * v0 + v0)) - scaledT1 * distance2
            - h * 2.0 * t0 * distance2);
  }

  // Derivative of the Hermite polynomial with respect to the normalized position, times h.
  public static double hermiteDerivativeNumerator(
      double h, double distance, double v0, double v1, double t0, double t1) {
    double distance2 = distance * distance;
    double sixDistance = distance * 6.0;
    double threeH = 3.0 * h;
    // This is the derivative of that form with respect to s; dividing it by h gives slope per unit
    // x. For example, s = 0 gives h*t0, so the slope is t0.
    return h * t0 + (threeH * t0 * distance2 + (threeH * t1 * distance2 + (6.0 * distance2 * v0
            + (sixDistance * v1 + -6.0 * distance2 * v1) - sixDistance * v0))
            - 2.0 * h * t1 * distance - 4.0 * h * t0 * distance);
  }
}
