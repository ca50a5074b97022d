/*
 * Abstract curve over time points with one or more values per point, plus a factory that picks the
 * implementation from a spline type. Type 0 gives a MonotoneCubicSpline, type 2 or a single time
 * point gives a ConstantCurve, and any other type gives a LinearCurve.
 */
package unnamed;

public abstract class Curve {

   public static Curve create(int splineType, double[] times, double[][] values) {
      if(times.length == 1) {
         // A single time point always becomes a constant curve, whatever type was asked for.
         splineType = 2;
      }

      Curve curve;
      switch(splineType) {
      case 0:
         curve = new MonotoneCubicSpline(times, values);
         break;
      case 2:
         double time = times[0];
         double[] constantValues = values[0];
         ConstantCurve constant = new ConstantCurve();
         // The constant curve stores the lone time in value and the first row of values in values.
         constant.value = time;
         constant.values = constantValues;
         curve = constant;
         break;
      default:
         curve = new LinearCurve(times, values);
      }

      return curve;
   }

   public abstract double getValue(double time);

   public abstract void getValues(double time, double[] output);

   public abstract void getFloatValues(double time, float[] output);

   public abstract void getSlopes(double time, double[] output);

   public abstract double[] getTimePoints();

   /**
    * Returns the same values at every time, with zero slopes; the time argument plays no part.
    */
   public static final class ConstantCurve extends Curve {

      public double value;
      public double[] values;


      @Override
      public final double getValue(double time) {
         // getValue returns only the first component.
         return this.values[0];
      }

      @Override
      public final void getValues(double time, double[] output) {
         double[] values = this.values;
         // The output must hold at least values.length entries, or arraycopy throws.
         System.arraycopy(values, 0, output, 0, values.length);
      }

      @Override
      public final void getFloatValues(double time, float[] output) {
         for(int i = 0; i < this.values.length; ++i) {
            output[i] = (float)this.values[i];
         }

      }

      @Override
      public final void getSlopes(double time, double[] output) {
         for(int i = 0; i < this.values.length; ++i) {
            output[i] = 0.0D;
         }

      }

      @Override
      public final double[] getTimePoints() {
         // Reports the single stored time as the curve's only time point.
         return (new double[] {this.value});
      }
   }
}
