/*
 * Immutable input for the bytes-to-disk step that pairs a byte-array packet with output file
 * options. Both parts are required when it is built. Equality and hashing use both parts.
 */
package unnamed;

import java.util.Objects;

public final class OutputPacket extends BytesToDiskOperation.Input {
    public final DataPacket<byte[]> packet;
    private final CaptureConfig.OutputFileOptions outputFileOptions;

    public OutputPacket(DataPacket<byte[]> packet, CaptureConfig.OutputFileOptions outputFileOptions) {
        // A null packet fails before the options are checked, so when both are null the reported
        // message is "Null packet".
        if (packet != null) {
            this.packet = packet;
            if (outputFileOptions != null) {
                this.outputFileOptions = outputFileOptions;
                return;
            }
            Errors.throwNullPointerException("Null outputFileOptions");
            throw null;
        }
        Errors.throwNullPointerException("Null packet");
        throw null;
    }

    @Override
    public final CaptureConfig.OutputFileOptions getOutputFileOptions() {
        return this.outputFileOptions;
    }

    @Override
    public final DataPacket<byte[]> getPacket() {
        return this.packet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the getters, so any Input subtype with an equal packet and equal
        // options counts as equal.
        if (obj instanceof BytesToDiskOperation.Input) {
            BytesToDiskOperation.Input other = (BytesToDiskOperation.Input) obj;
            if (this.packet.equals(other.getPacket())) {
                return this.outputFileOptions.equals(other.getOutputFileOptions());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals checks, which keeps hashCode consistent with
        // equals.
        return Objects.hash(this.packet, this.outputFileOptions);
    }

    @Override
    public final String toString() {
        return "In{packet=" + this.packet + ", outputFileOptions=" + ((Object) null) + "}";
    }
}
