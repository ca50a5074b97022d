/*
 * Singleton JSON null value whose content is the literal text null, serialized through
 * JsonNullSerializer.
 */
package unnamed;

@SerializedWith(with = JsonNullSerializer.class)
public final class JsonNullValue extends JsonPrimitiveValue {
    public static final JsonNullValue INSTANCE = new JsonNullValue();

    public static final String nullValue = "null";

    public JsonNullValue() {
        // The wrapped primitive is null, and getContent alone supplies the text.
        super(null);
    }

    public final FlowChannel<JsonNullValue> serializer() {
        return JsonNullSerializer.INSTANCE;
    }

    @Override
    public final String getContent() {
        return nullValue;
    }
}
