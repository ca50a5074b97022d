/*
 * A response body whose length, media type and source are fixed when it is built. Each accessor
 * returns the stored value, so every call to source() hands out the same BufferedSource object.
 */
package unnamed;

public final class BufferedResponseBody extends ResponseBody {
    public final long byteCount;
    public final MediaType mediaType;
    public final BufferedSource bodySource;

    public BufferedResponseBody(MediaType mediaType, long j, BufferedSource bufferedSource) {
        this.mediaType = mediaType;
        this.byteCount = j;
        this.bodySource = bufferedSource;
    }

    @Override
    public final long contentLength() {
        return this.byteCount;
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final BufferedSource source() {
        return this.bodySource;
    }
}
