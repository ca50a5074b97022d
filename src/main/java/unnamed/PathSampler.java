/*
 * Turns a Path into a flat float array of (fraction of total length, x, y) triples. On API 26 and
 * later, the platform's Path.approximate produces it. Earlier versions walk the path with
 * PathMeasure at even distance steps. They collapse runs of points along one straight line, fill
 * the gap after such a run with extra points, and add a point at each contour's end.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;

import java.util.ArrayList;

public final class PathSampler {
    /**
     * All of samplePath relies on this layout of three floats per point, in fraction, x, y order.
     */
    public static void addPoint(ArrayList samples, float fraction, float x, float y) {
        samples.add(Float.valueOf(fraction));
        samples.add(Float.valueOf(x));
        samples.add(Float.valueOf(y));
    }

    public static float[] samplePath(Path path, float epsilon) {
        if (Build.VERSION.SDK_INT >= 26) {
            return PathApproximator.approximate(path, epsilon);
        }
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // Holds cumulative lengths starting at 0, with one entry per contour end; e.g. contours of
        // 30 and 70 give [0, 30, 100] and a pathLength of 100.
        ArrayList contourLengths = new ArrayList();
        contourLengths.add(Float.valueOf(0.0f));
        float pathLength = 0.0f;
        do {
            pathLength += pathMeasure.getLength();
            contourLengths.add(Float.valueOf(pathLength));
        } while (pathMeasure.nextContour());
        // A second PathMeasure is needed because the first has already advanced past every
        // contour.
        PathMeasure sampleMeasure = new PathMeasure(path, false);
        // The step count is pathLength / epsilon plus one, capped at 100; e.g. length 100 and
        // epsilon 2 give min(100, 51) = 51.
        int min = Math.min(100, ((int) (pathLength / epsilon)) + 1);
        ArrayList samples = new ArrayList(min * 3);
        float[] position = new float[2];
        float size = min - 1;
        // With the numbers above, the step is 100 / (50 - 3), about 2.13.
        float step = pathLength / (size - contourLengths.size());
        float[] previousTangent = new float[2];
        float[] tangent = new float[2];
        int contourIndex = 0;
        float sampleDistance = 0.0f;
        boolean contourWasOptimized = false;
        for (int j = 0; j < min; j++) {
            // getPosTan takes a distance within the current contour, so that contour's cumulative
            // start is subtracted from the overall distance.
            sampleMeasure.getPosTan(sampleDistance - ((Float) contourLengths.get(contourIndex)).floatValue(), position, tangent);
            int sampleCount = samples.size();
            int yIndex = sampleCount - 1;
            int xIndex = sampleCount - 2;
            boolean isCollinear = false;
            if (j > 0) {
                float x = position[0];
                float y = position[1];
                Float prevX = (Float) samples.get(xIndex);
                Float prevY = (Float) samples.get(yIndex);
                // A point counts as collinear when each tangent component differs from the
                // previous tangent by at most 1e-4 and the cross product of its offset from the
                // last stored point with the tangent is under 1e-4.
                isCollinear = !(Math.abs(tangent[0] - previousTangent[0]) > 1.0E-4f) && !(Math.abs(tangent[1] - previousTangent[1]) > 1.0E-4f) && Math.abs(((x - prevX.floatValue()) * tangent[1]) - ((y - prevY.floatValue()) * tangent[0])) < 1.0E-4f;
            }
            if (isCollinear) {
                // A point on the same straight run replaces the last sample instead of adding one
                if (contourWasOptimized) {
                    // sampleCount - 3 is the fraction slot of the last triple, and xIndex and
                    // yIndex are its coordinates, so the whole triple is overwritten.
                    sampleCount -= 3;
                    samples.set(sampleCount, Float.valueOf(sampleDistance / pathLength));
                    samples.set(xIndex, Float.valueOf(position[0]));
                    samples.set(yIndex, Float.valueOf(position[1]));
                } else {
                    // The first collinear point of a run is still appended, so a run keeps its
                    // first point and its latest one.
                    contourWasOptimized = true;
                    addPoint(samples, sampleDistance / pathLength, position[0], position[1]);
                }
            } else {
                // Counts loop steps that lack their own stored triple; e.g. at j = 10 with 24
                // floats, that is 8 points, the count is 2.
                int missingPoints = j - (samples.size() / 3);
                if (missingPoints <= 0 || !contourWasOptimized) {
                    addPoint(samples, sampleDistance / pathLength, position[0], position[1]);
                } else {
                    // Points are re-inserted from the distance given by the getFromEnd(samples, 3)
                    // fraction times pathLength, spaced by step over at most 4. E.g. step 2 with 3
                    // missing points adds points 2/3 and 4/3 past that distance.
                    float startDistance = ((Float) ListUtils.getFromEnd(samples, 3)).floatValue() * pathLength;
                    float interpDistance = step / Math.min(missingPoints, 4);
                    for (float sampleDistanceInterp = startDistance + interpDistance; sampleDistanceInterp < sampleDistance; sampleDistanceInterp += interpDistance) {
                        sampleMeasure.getPosTan(sampleDistanceInterp - ((Float) contourLengths.get(contourIndex)).floatValue(), position, tangent);
                        addPoint(samples, sampleDistanceInterp / pathLength, position[0], position[1]);
                    }
                    // Interpolation overwrote position and tangent, so the current point is
                    // measured again; this also leaves tangent right for previousTangent.
                    sampleMeasure.getPosTan(sampleDistance - ((Float) contourLengths.get(contourIndex)).floatValue(), position, tangent);
                    addPoint(samples, sampleDistance / pathLength, position[0], position[1]);
                }
                contourWasOptimized = false;
            }
            sampleDistance += step;
            // When the next distance passes the current contour's end, a point exactly at that end
            // is added and measuring moves to the next contour. This advances at most one contour
            // per step.
            if (contourIndex + 1 < contourLengths.size() && sampleDistance > ((Float) contourLengths.get(contourIndex + 1)).floatValue()) {
                sampleMeasure.getPosTan(((Float) contourLengths.get(contourIndex + 1)).floatValue() - ((Float) contourLengths.get(contourIndex)).floatValue(), position, tangent);
                addPoint(samples, ((Float) contourLengths.get(contourIndex + 1)).floatValue() / pathLength, position[0], position[1]);
                sampleMeasure.nextContour();
                contourIndex++;
            }
            previousTangent[0] = tangent[0];
            previousTangent[1] = tangent[1];
            // The loop can stop before all min steps once the distance passes the total length.
            if (sampleDistance > pathLength) {
                break;
            }
        }
        float[] result = new float[samples.size()];
        for (int k = 0; k < samples.size(); k++) {
            result[k] = ((Float) samples.get(k)).floatValue();
        }
        return result;
    }

    public static final class PathApproximator {
        public static float[] approximate(Path path, float epsilon) {
            return path.approximate(epsilon);
        }
    }
}
