package unnamed;

public final class CurveAdapter extends Curve.Base {
    public final Curve curve;

    public CurveAdapter(Curve curve) {
        this.curve = curve;
    }

    @Override
    public final float getInterpolation(float x) {
        return curve.getPoint(x).x;
    }
}
