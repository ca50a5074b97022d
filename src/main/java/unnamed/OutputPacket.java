package unnamed;

/**
 * Pairs a byte-array packet with output file options as input for the bytes-to-disk step.
 */
public final class OutputPacket extends BytesToDiskOperation.Input {
    public final DataPacket<byte[]> packet;

    public OutputPacket(DataPacket<byte[]> packet, CaptureConfig.OutputFileOptions outputFileOptions) {
        // Null packet is rejected with the message "Null packet".
        if (packet != null) {
            this.packet = packet;
            Errors.throwNullPointerException("Null outputFileOptions");
            throw null;
        }
        Errors.throwNullPointerException("Null packet");
        throw null;
    }

    @Override
    public final CaptureConfig.OutputFileOptions getOutputFileOptions() {
        return null;
    }

    @Override
    public final DataPacket<byte[]> getPacket() {
        // Returns the packet passed to the constructor.
        return this.packet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BytesToDiskOperation.Input) {
            BytesToDiskOperation.Input other = (BytesToDiskOperation.Input) obj;
            if (this.packet.equals(other.getPacket())) {
                other.getOutputFileOptions();
                throw null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        this.packet.hashCode();
        throw null;
    }

    @Override
    public final String toString() {
        // Prints as "In{packet=..., outputFileOptions=null}".
        return "In{packet=" + this.packet + ", outputFileOptions=" + ((Object) null) + "}";
    }
}
