/*
 * Collects time and value samples in parallel arrays that grow as needed. buildCurve then sorts
 * the samples by time, keeps one sample per distinct time and builds the curve from them.
 * getInterpolatedValue reads that curve, so it needs a prior buildCurve call on at least one
 * point.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class CurveBuilder {

    public Curve spline;
    public int count;
    public String label;
    public int[] times = new int[10];
    public float[] values = new float[10];

    public final float getInterpolatedValue(float time) {
        return (float) spline.getValue((double) time);
    }

    public void addPoint(float value, int time) {
        int len = times.length;
        // Both arrays double when full; with the starting capacity of 10, the eleventh point grows
        // them to 20.
        if (len < count + 1) {
            times = Arrays.copyOf(times, len * 2);
            values = Arrays.copyOf(values, values.length * 2);
        }
        times[count] = time;
        values[count] = value;
        count++;
    }

    public void buildCurve(int style) {
        if (count == 0) {
            return;
        }
        int[] times = this.times;
        float[] values = this.values;
        // iterative quicksort of the points by time
        int[] stack = new int[times.length + 10];
        int stackp = 0;
        stack[stackp++] = count - 1;
        stack[stackp++] = 0;
        while (stackp > 0) {
            int left = stack[--stackp];
            int right = stack[--stackp];
            if (left >= right) {
                continue;
            }
            int pivot = times[right];
            int i = left;
            int j = i;
            while (i < right) {
                if (times[i] <= pivot) {
                    int tmp = times[j];
                    times[j] = times[i];
                    times[i] = tmp;
                    float btmp = values[j];
                    values[j] = values[i];
                    values[i] = btmp;
                    j++;
                }
                i++;
            }
            int tmp = times[j];
            times[j] = times[right];
            times[right] = tmp;
            float tmpf = values[j];
            values[j] = values[right];
            values[right] = tmpf;
            stack[stackp++] = j - 1;
            stack[stackp++] = left;
            stack[stackp++] = right;
            stack[stackp++] = j + 1;
        }
        // Counts distinct times in the sorted array; for times 5, 5, 7 the count is 2.
        int unique = 1;
        for (int i = 1; i < count; i++) {
            if (times[i - 1] != times[i]) {
                unique++;
            }
        }
        double[] timePoints = new double[unique];
        double[][] values1 = new double[unique][1];
        for (int i = 0, j = 0; i < count; i++) {
            if (i > 0 && times[i] == times[i - 1]) {
                continue;
            }
            // Times are scaled by 0.01 for the curve, so a time of 250 becomes 2.5.
            timePoints[j] = times[i] * 0.01;
            values1[j][0] = values[i];
            j++;
        }
        spline = Curve.create(style, timePoints, values1);
    }

    @Override
    public final String toString() {
        String str = this.label;
        NumberFormat nf = new DecimalFormat("##.##");
        for (int i = 0; i < count; i++) {
            // The label comes first, then each point as [time , value] with the value formatted to
            // at most two decimals.
            str = CameraOptionsHelper.concatStrings(str, "[").append(times[i])
                    .append(" , ").append(nf.format(values[i])).append("] ")
                    .toString();
        }
        return str;
    }
}
