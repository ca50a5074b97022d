/*
 * Stream information made of an id and a stream state, whose in-progress transformation info is
 * always null. `equals`, `hashCode` and `toString` are built from those values, including the
 * fixed null.
 */
package unnamed;

public final class StreamInfoImpl extends StreamInfo {

    public final int id2;
    public final StreamInfo.StreamState streamState;

    public StreamInfoImpl(int id, StreamInfo.StreamState streamState) {
        this.id2 = id;
        this.streamState = streamState;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StreamInfo) {
            StreamInfo streamInfo = (StreamInfo) obj;
            // Another StreamInfo is equal only if its id and state match and it also has no
            // in-progress transformation info.
            return id2 == streamInfo.getId() && streamState.equals(
                    streamInfo.getStreamState()) && streamInfo.getInProgressTransformationInfo() == null;
        }
        return false;
    }

    public final int getId() {
        return id2;
    }

    public final SurfaceTransformation.Info getInProgressTransformationInfo() {
        return null;
    }

    public final StreamInfo.StreamState getStreamState() {
        return streamState;
    }

    public final int hashCode() {
        // The final multiply by 1000003 leaves the XOR for the null transformation info at zero,
        // so the hash depends only on id and state.
        return (((id2 ^ 1000003) * 1000003) ^ streamState.hashCode()) * 1000003;
    }

    public final String toString() {
        return "StreamInfo{id=" + id2 + ", streamState=" + streamState + ", inProgressTransformationInfo=null}";
    }

}
