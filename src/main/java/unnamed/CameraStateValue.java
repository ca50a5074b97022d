/*
 * Immutable value pairing a camera state type with an optional error, compared by value.
 */
package unnamed;

public final class CameraStateValue extends CameraStatus {

    public final Type type;
    public final StateError error;

    public CameraStateValue(Type type, StateError error) {
        this.type = type;
        this.error = error;
    }

    @Override
    public final Type getType() {
        return type;
    }

    @Override
    public final StateError getError() {
        return error;
    }

    /**
     * Accepts any CameraStatus, not only this class, and treats a null error as equal only to
     * another null error.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof CameraStatus) {
            CameraStatus that = (CameraStatus) o;
            return this.type.equals(that.getType())
                    && (this.error == null ? that.getError() == null : this.error.equals(that.getError()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiply-then-xor mixing over type and error, with a null error contributing 0, so
        // values that are equal hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= type.hashCode();
        h$ *= 1000003;
        h$ ^= (error == null) ? 0 : error.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "CameraState{"
                + "type=" + type
                + ", "
                + "error=" + error
                + "}";
    }
}
