/*
 * Lists protobuf field kinds, each with its default value: zero for numbers, false, an empty
 * string or an empty ByteString. ENUM and MESSAGE carry null instead of a default.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

import java.io.Serializable;

public enum ProtoFieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(0.0),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public final Object defaultValue;

    private ProtoFieldType(Serializable serializable) {
        this.defaultValue = serializable;
    }
}
