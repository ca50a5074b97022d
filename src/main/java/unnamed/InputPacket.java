/*
 * Immutable pairing of a jt2 packet with a JPEG quality value, exposed through the tw1.a accessors
 * a and b. Construction rejects a null packet, so equals and hashCode can dereference it freely.
 */
package unnamed;

public final class InputPacket extends tw1.a {
    public final jt2<androidx.camera.core.d> packet;
    public final int jpegQuality;

    public InputPacket(jt2<androidx.camera.core.d> packet, int jpegQuality) {
        if (packet != null) {
            this.packet = packet;
            this.jpegQuality = jpegQuality;
            return;
        }

        // A null packet is reported through RatingPreferenceHandler.throwNullPointer with the
        // message "Null packet".
        RatingPreferenceHandler.throwNullPointer("Null packet");
        throw null;
    }

    @Override
    public final int a() {
        return this.jpegQuality;
    }

    @Override
    public final jt2<androidx.camera.core.d> b() {
        return this.packet;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (object instanceof tw1.a) {
                tw1.a other = (tw1.a) object;
                // The comparison uses the other object's accessors, so any tw1.a with an equal
                // packet and quality counts as equal, not only InputPacket.
                if (this.packet.equals(other.b()) && this.jpegQuality == other.a()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both inputs are the equality fields, so equal objects get equal hashes. The packet hash
        // is XORed and multiplied by 1000003 before the quality is XORed in.
        return ((this.packet.hashCode() ^ 1000003) * 1000003) ^ this.jpegQuality;
    }

    @Override
    public final String toString() {
        // Output has the form In{packet=..., jpegQuality=N}.
        StringBuilder sb = new StringBuilder("In{packet=");
        sb.append(this.packet);
        sb.append(", jpegQuality=");
        return StringBuilderUtils.finish(sb, this.jpegQuality, "}");
    }

}
