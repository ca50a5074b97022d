/*
 * Turns an object into a JSON HTTP request body: the adapter writes the object into an in-memory
 * buffer, and the buffer's bytes become the body with a JSON media type.
 */
package unnamed;

public final class JsonRequestBodyConverter<T> implements Converter {
    /**
     * Parsed once when the class loads and shared by every converter.
     */
    public static final MediaType mediaType;
    public final JsonSerializer<T> adapter;

    static {
        MediaType.Companion.getClass();
        mediaType = MediaType.Companion.parse("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(JsonSerializer<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object obj) {
        Buffer2 buffer = new Buffer2();
        JsonStreamWriter writer = new JsonStreamWriter(buffer);
        adapter.write(writer, (T) obj);
        // Reads the buffer's full size, so the body holds everything the adapter wrote.
        ByteString byteString = buffer.readByteString(buffer.size);
        return RequestBody.create(mediaType, byteString);
    }
}
