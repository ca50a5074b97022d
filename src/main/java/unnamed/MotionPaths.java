/*
 * Holds one keyframe of a motion: bounds, progress, easing, path settings and custom attributes.
 * The interpolating constructor derives a frame between a start and an end frame from a
 * PositionKey, and setFrom copies settings from a constraint. initPath turns x and y into a radius
 * and angle around the end frame's centre and attaches an AnchorPath. getPoint and calculateSlope
 * read values by attribute code, and compareTo orders frames by the progress saved in
 * alphaSnapshot.
 */
package unnamed;

import java.util.LinkedHashMap;

public class MotionPaths implements Comparable<MotionPaths> {

    public static final String[] ATTRIBUTE_NAMES =
            {"position", "x", "y", "width", "height", "pathRotate"};
    public float alpha;
    public float x;
    public float y;
    public float width;
    public float height;
    public EasingCurve easing;
    public int mode = 0;
    public int relativeType = 0;
    public float positionPercent = Float.NaN;
    public int pathMode = -1;
    /**
     * The interpolating constructor takes its first branch only when the start frame's value here
     * is not -1.
     */
    public int relativeToIndex = -1;

    /**
     * NaN lets initPath derive the angle from the two frame centres; any other value is taken as
     * an angle in degrees.
     */
    public float pathRotate = Float.NaN;
    public AnchorPath spline = null;
    /**
     * Insertion-ordered, so attributes keep the order in which setFrom met them.
     */
    public final LinkedHashMap<String, androidx.constraintlayout.widget.a> customAttributes =
            new LinkedHashMap<>();
    public float alphaSnapshot;
    public double[] cachedValues = new double[18];
    public double[] cachedDeltas = new double[18];

    public MotionPaths() {
    }

    /**
     * Two NaNs count as equal and NaN against a number as different; otherwise only a gap above
     * 0.000001 counts, so 1.0 and 1.0000005 are the same.
     */
    public static boolean differs(float a, float b) {
        if (Float.isNaN(a) || Float.isNaN(b)) {
            return Float.isNaN(a) != Float.isNaN(b);
        }
        return Math.abs(a - b) > 0.000001f;
    }

    /**
     * Takes the last deltaValue entries coded X, Y, WIDTH and HEIGHT (missing ones stay 0) and
     * reduces to slope[0] = x + p * width and slope[1] = y value + y argument * height; x 10,
     * width 4 and p 0.5 give slope[0] 12.
     */
    public static void calculateSlope(float p,
                               float y,
                               float[] slope,
                               int[] attributeType,
                               double[] deltaValue,
                               double[] cachedValues) {
        float mEndX = 0.0f;
        float mEndY = 0.0f;
        float mStartWidth = 0.0f;
        float mStartHeight = 0.0f;
        for (int i = 0; i < attributeType.length; i++) {
            float value = (float) deltaValue[i];
            double cached = cachedValues[i];
            switch (attributeType[i]) {
                case MotionPaths.X:
                    mEndX = value;
                    break;
                case MotionPaths.Y:
                    mEndY = value;
                    break;
                case MotionPaths.WIDTH:
                    mStartWidth = value;
                    break;
                case MotionPaths.HEIGHT:
                    mStartHeight = value;
                    break;
            }
        }
        float dx = mEndX - (mStartWidth / 2) * 0.0f;
        float dy = mEndY - (mStartHeight / 2) * 0.0f;
        slope[0] = (1 - p) * dx + p * (dx + mStartWidth * 1.0f) + 0.0f;
        slope[1] = (1 - y) * dy + y * (dy + mStartHeight * 1.0f) + 0.0f;
    }

    /**
     * Fills easing, pathMode, relativeToIndex, positionPercent, mode and pathRotate from fields of
     * the constraint, then adds its custom attributes; existing keys are overwritten and none are
     * removed.
     */
    public final void setFrom(androidx.constraintlayout.widget.d.a constraint) {
        easing = EasingCurve.of(constraint.d_3.d_3);
        pathMode = constraint.d_3.e;
        relativeToIndex = constraint.d_3.b;
        positionPercent = constraint.d_3.h;
        mode = constraint.d_3.f;
        float position = constraint.c.e;
        pathRotate = constraint.e.C;
        for (String s : constraint.g.keySet()) {
            androidx.constraintlayout.widget.a c = constraint.g.get(s);
            if (c == null) {
                continue;
            }

            // attribute types at ordinals 4, 5 and 7 are not kept
            int ordinal = c.c.ordinal();
            if (ordinal != 4 && ordinal != 5 && ordinal != 7) {
                customAttributes.put(s, c);
            }
        }
    }

    /**
     * Codes matched against the int arrays passed to getPoint and calculateSlope; both ignore
     * other codes.
     */
    public static final int X = 1;
    public static final int Y = 2;
    public static final int WIDTH = 3;
    public static final int HEIGHT = 4;

    /**
     * Starts from this frame's bounds and lets deltaValue override any of them by code. It then
     * writes the centre of the resulting box into point at oK and oK + 1. position is used only
     * when a spline is set.
     */
    public final void getPoint(double position, int[] toUse, double[] deltaValue, float[] point, int oK) {
        float mStartX = this.x;
        float mStartY = this.y;
        float mStartWidth = this.width;
        float mStartHeight = this.height;
        for (int i = 0; i < toUse.length; i++) {
            float value = (float) deltaValue[i];
            switch (toUse[i]) {
                case MotionPaths.X:
                    mStartX = value;
                    break;
                case MotionPaths.Y:
                    mStartY = value;
                    break;
                case MotionPaths.WIDTH:
                    mStartWidth = value;
                    break;
                case MotionPaths.HEIGHT:
                    mStartHeight = value;
                    break;
            }
        }
        // With a spline, x and y hold the radius and angle from initPath, and the box sits at that
        // polar offset from the path position: radius 10, angle 0, path point (100, 50) and a 20
        // by 20 box give the centre (100, 40).
        AnchorPath path = spline;
        if (path != null) {
            float[] pos = new float[2];
            float[] vel = new float[2];
            path.getPosition(position, pos, vel);
            float x_c = pos[0];
            float y_c = pos[1];
            double dx = mStartX;
            double dy = mStartY;
            mStartX = (float) (x_c + dx * Math.sin(dy) - mStartWidth / 2);
            mStartY = (float) (y_c - dx * Math.cos(dy) - mStartHeight / 2);
        }
        point[oK] = mStartX + (mStartWidth / 2) + 0.0f;
        point[oK + 1] = mStartY + (mStartHeight / 2) + 0.0f;
    }

    /**
     * Float.compare puts NaN after every number and -0.0 before 0.0.
     */
    @Override
    public final int compareTo(MotionPaths o) {
        return Float.compare(alphaSnapshot, o.alphaSnapshot);
    }

    public final void setBounds(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
    }

    /**
     * x becomes the distance from the end frame's centre to this one, and y becomes the matching
     * angle plus a quarter turn. getPoint adds radius times sin and subtracts radius times cos, so
     * given the end centre as path position it rebuilds this centre. A centre 10 greater in y
     * gives radius 10 and angle pi.
     */
    public final void initPath(AnchorPath path,
                   MotionPaths endMotionPath) {
        float dx = this.x + (this.width / 2) - endMotionPath.x - (endMotionPath.width / 2);
        float dy = this.y + (this.height / 2) - endMotionPath.y - (endMotionPath.height / 2);
        spline = path;
        this.x = (float) Math.hypot(dy, dx);
        if (Float.isNaN(this.pathRotate)) {
            this.y = (float) (Math.atan2(dy, dx) + Math.PI / 2);
        } else {
            this.y = (float) Math.toRadians(this.pathRotate);
        }
    }

    /**
     * Builds a frame at framePosition percent between start and end. Progress is framePosition /
     * 100. A missing percentWidth or percentHeight defaults to that progress, and the new width
     * and height are truncated to whole numbers.
     */
    public MotionPaths(int pathMotionArc,
            int frame,
            PositionKey key,
            MotionPaths start,
            MotionPaths end) {
        float pin;
        // A start frame with a relative index takes this branch: positions come from
        // Interpolation.lerp or raw percents, and the index is copied over.
        if (start.relativeToIndex != -1) {
            float position = key.framePosition / 100.0f;
            this.alpha = position;
            this.mode = key.curveFit;
            this.relativeType = key.positionType;
            float nan = Float.isNaN(key.percentWidth) ? position : key.percentWidth;
            float nan2 = Float.isNaN(key.percentHeight) ? position : key.percentHeight;
            float nan3 = end.width - start.width;
            float f4 = end.height - start.height;
            this.alphaSnapshot = this.alpha;
            float width = start.width + (nan3 * nan);
            float height = start.height + (f4 * nan2);
            this.width = (int) (width);
            this.height = (int) (height);
            int type = key.positionType;
            // positionType 1 and every type other than 2 fill x and y the same way; only type 2
            // treats percentX and percentY differently.
            if (type != 1) {
                if (type != 2) {
                    float x2 = Float.isNaN(key.percentX) ? position : key.percentX;
                    this.x = Interpolation.lerp(end.x, start.x, x2, start.x);
                    float y2 = !Float.isNaN(key.percentY) ? key.percentY : position;
                    this.y = Interpolation.lerp(end.y, start.y, y2, start.y);
                } else {
                    float px;
                    if (Float.isNaN(key.percentX)) {
                        px = Interpolation.lerp(end.x, start.x, position, start.x);
                    } else {
                        px = Math.min(nan2, nan) * key.percentX;
                    }
                    this.x = px;
                    float py;
                    if (Float.isNaN(key.percentY)) {
                        py = Interpolation.lerp(end.y, start.y, position, start.y);
                    } else {
                        py = key.percentY;
                    }
                    this.y = py;
                }
            } else {
                float y3 = Float.isNaN(key.percentX) ? position : key.percentX;
                this.x = Interpolation.lerp(end.x, start.x, y3, start.x);
                float percentY = !Float.isNaN(key.percentY) ? key.percentY : position;
                this.y = Interpolation.lerp(end.y, start.y, percentY, start.y);
            }
            this.relativeToIndex = start.relativeToIndex;
            this.easing = EasingCurve.of(key.transitionEasing);
            this.pathMode = key.pathMotionArc;

            return;
        }
        // Otherwise positionType picks the rule: 1 follows the line between centres, 2 can place
        // the box by percents of the pathMotionArc and frame arguments, and any other value uses
        // per-axis percents.
        int trans = key.positionType;
        if (trans != 1) {
            pin = key.framePosition;
            if (trans != 2) {
                float progress = pin / 100.0f;
                this.alpha = progress;
                this.mode = key.curveFit;
                float xNan = Float.isNaN(key.percentWidth) ? progress : key.percentWidth;
                float yNan = Float.isNaN(key.percentHeight) ? progress : key.percentHeight;
                this.alphaSnapshot = this.alpha;
                float cL = start.x;
                float cT = start.y;
                // cR and cB are the x and y moves of the centre from start to end.
                float cR = (end.width / 2 + end.x)
                        - (start.width / 2 + cL);
                float cB = (end.height / 2 + end.y)
                        - (start.height / 2 + cT);
                float w = (end.width - start.width) * xNan;
                float halfW = w / 2;
                this.x = (int) (cR * progress + cL - halfW);
                float h = (end.height - start.height) * yNan;
                float halfH = h / 2;
                this.y = (int) (cB * progress + cT - halfH);
                this.width = (int) (start.width + w);
                this.height = (int) (start.height + h);
                float progress1 = Float.isNaN(key.percentX) ? progress : key.percentX;
                float xPath = Float.isNaN(key.altPercentX) ? 0.0f : key.altPercentX;
                float yPath = !Float.isNaN(key.percentY) ? key.percentY : progress;
                float ypath = Float.isNaN(key.altPercentY) ? 0.0f : key.altPercentY;
                this.relativeType = 0;
                // Replaces the first estimate. x moves by percentX of the centre's x travel plus
                // altPercentY of its y travel, and y mirrors this. Missing alt percents count as
                // 0. A 10 by 10 box moving from (0, 0) to (100, 0) at framePosition 50 with no
                // percents gives x 50 and y 0.
                this.x = (int) (ypath * cB + (progress1 * cR + start.x) - halfW);
                this.y = (int) (cB * yPath + (cR * xPath + start.y) - halfH);
                this.easing = EasingCurve.of(key.transitionEasing);
                this.pathMode = key.pathMotionArc;
                return;
            }
            // positionType 2: the centre is interpolated by progress first. A given percentX or
            // percentY then replaces that axis with a share of the space left beside the box, so
            // 0.25 of (1000 - 200) gives x 200.
            float progress = pin / 100.0f;
            this.alpha = progress;
            this.mode = key.curveFit;
            float xNan = Float.isNaN(key.percentWidth) ? progress : key.percentWidth;
            float yNan = Float.isNaN(key.percentHeight) ? progress : key.percentHeight;
            this.alphaSnapshot = this.alpha;
            float cL = start.x;
            float cT = start.y;
            float w = (end.width - start.width) * xNan;
            this.x = (int) (((end.width / 2 + end.x) - (start.width / 2 + cL)) * progress + cL - w / 2);
            float h = (end.height - start.height) * yNan;
            this.y = (int) (((end.height / 2 + end.y) - (start.height / 2 + cT)) * progress + cT - h / 2);
            this.width = (int) (start.width + w);
            this.height = (int) (start.height + h);
            this.relativeType = 2;
            if (!Float.isNaN(key.percentX)) {
                int availableWidth = (int) (pathMotionArc - this.width);
                this.x = (int) (key.percentX * availableWidth);
            }
            if (!Float.isNaN(key.percentY)) {
                int availableHeight = (int) (frame - this.height);
                this.y = (int) (key.percentY * availableHeight);
            }
            this.relativeToIndex = this.relativeToIndex;
            this.easing = EasingCurve.of(key.transitionEasing);
            this.pathMode = key.pathMotionArc;
            return;
        } else {
            pin = key.framePosition;
        }
        // positionType 1: the box moves percentX (default progress) along the line between centres
        // and percentY across it, along the centre vector turned a quarter turn, (-dy, dx).
        float progress = pin / 100.0f;
        this.alpha = progress;
        this.mode = key.curveFit;
        float xNan = Float.isNaN(key.percentWidth) ? progress : key.percentWidth;
        float yNan = Float.isNaN(key.percentHeight) ? progress : key.percentHeight;
        float xD = end.width - start.width;
        float yD = end.height - start.height;
        this.alphaSnapshot = this.alpha;
        float pathPercent = !Float.isNaN(key.percentX) ? key.percentX : progress;
        float dxCenter = (end.width / 2 + end.x) - (start.width / 2 + start.x);
        float dyCenter = (end.height / 2 + end.y) - (start.height / 2 + start.y);
        float alongX = dxCenter * pathPercent;
        float w = xD * xNan;
        float halfW = w / 2;
        this.x = (int) (start.x + alongX - halfW);
        float alongY = dyCenter * pathPercent;
        float h = yD * yNan;
        float halfH = h / 2;
        this.y = (int) (start.y + alongY - halfH);
        this.width = (int) (start.width + w);
        this.height = (int) (start.height + h);
        float perpendicular = Float.isNaN(key.percentY) ? 0.0f : key.percentY;
        float offsetX = -dyCenter * perpendicular;
        float offsetY = dxCenter * perpendicular;
        // Offsets are added after the int truncation, so x and y can be fractional; with centres
        // 100 apart in x, framePosition 50 and percentY 0.1, the box moves 50 along x and 10
        // across in y.
        this.relativeType = 1;
        float baseX = (int) (start.x + alongX - halfW);
        float baseY = (int) (start.y + alongY - halfH);
        this.x = baseX + offsetX;
        this.y = baseY + offsetY;
        this.relativeToIndex = this.relativeToIndex;
        this.easing = EasingCurve.of(key.transitionEasing);
        this.pathMode = key.pathMotionArc;
    }
}
