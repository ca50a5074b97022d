package unnamed;

/**
 * Factory interface for creating protocol buffer message instances.
 */
public interface ProtoMessageFactory {
    /**
     * Creates a protocol buffer message instance from the given object.
     *
     * @param source the object the new instance is created from
     * @return the created message instance
     */
    androidx.datastore.preferences.protobuf.p newInstance(Object source);
}
