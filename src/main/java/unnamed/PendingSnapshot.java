/*
 * An immutable request for one snapshot that carries a JPEG quality, a rotation in degrees and the
 * completer to signal when it is done. equals accepts any SnapshotRequest and compares the three
 * values through its getters. So two different implementations with the same values are equal, and
 * hashCode mixes the same three values.
 */
package unnamed;

public final class PendingSnapshot extends SnapshotProcessor.SnapshotRequest {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final CaptureCallbacks.Completer<Void> completer;

    public PendingSnapshot(int jpegQuality, int rotationDegrees, CaptureCallbacks.Completer<Void> completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }

    @Override
    public final CaptureCallbacks.Completer<Void> getCompleter() {
        return this.completer;
    }

    @Override
    public final int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override
    public final int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (object instanceof SnapshotProcessor.SnapshotRequest) {
                // Completers are compared with equals, so two requests with equal completers and
                // the same numbers count as equal.
                return (this.jpegQuality == ((SnapshotProcessor.SnapshotRequest) object).getJpegQuality() && this.rotationDegrees == ((SnapshotProcessor.SnapshotRequest) object).getRotationDegrees() && this.completer.equals(((SnapshotProcessor.SnapshotRequest) object).getCompleter()));
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Because * binds tighter than ^, this computes (((q ^ 1000003) * 1000003) ^ r) * 1000003
        // ^ completerHash, with int overflow wrapping silently.
        return ((((this.jpegQuality ^ 1000003) * 1000003 ^ this.rotationDegrees) * 1000003) ^ this.completer.hashCode());
    }

    @Override
    public final String toString() {
        return "PendingSnapshot{jpegQuality=" + this.jpegQuality + ", rotationDegrees=" + this.rotationDegrees + ", completer=" + this.completer + "}";
    }
}
