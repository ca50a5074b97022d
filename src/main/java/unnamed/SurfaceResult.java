/*
 * Immutable pair of a result code and a non-null Surface that implements SurfaceRequest.Result
 * with value equality. equals accepts any SurfaceRequest.Result that has the same code and an
 * equal surface. hashCode mixes the same two values, so equal results hash alike.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceResult extends SurfaceRequest.Result {
    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        // A null surface is never stored: Errors.nullPointer is called and then null is thrown.
        if (surface == null) {
            Errors.nullPointer("Null surface");
            throw null;
        }
        this.surface = surface;
    }

    @Override
    public final int getResultCode() {
        return this.resultCode;
    }

    @Override
    public final Surface getSurface() {
        return this.surface;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SurfaceRequest.Result)) {
            return false;
        }
        SurfaceRequest.Result other = (SurfaceRequest.Result) obj;
        return this.resultCode == other.getResultCode() && this.surface.equals(other.getSurface());
    }

    @Override
    public final int hashCode() {
        return ((this.resultCode ^ 1000003) * 1000003) ^ this.surface.hashCode();
    }

    @Override
    public final String toString() {
        return "Result{resultCode=" + this.resultCode + ", surface=" + this.surface + "}";
    }
}
