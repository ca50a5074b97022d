/*
 * Converts a b83 body into a value by running the h42 delegate over a g62 reader. If the source
 * starts with the b_3 prefix, that prefix is skipped first. After parsing, the reader must be at
 * END_DOCUMENT or a JsonDataException is thrown. The finally block closes the body on success and
 * on failure.
 */
package unnamed;

import com.squareup.moshi.JsonDataException;

public final class rh2<T> implements bh0 {

    public static final mt b_3;

    static {
        mt.d_3.getClass();
        b_3 = mt.a.b("EFBBBF");
    }

    public final h42<T> a_4;

    public rh2(h42<T> delegate) {
        this.a_4 = delegate;
    }

    @Override
    public final Object convert(Object o) {
        b83 value = (b83) o;
        qs source = value.source();
        Object result;
        try {
            mt bom = rh2.b_3;
            if (source.X(0L, bom)) {
                source.skip(bom.a_4.length);
            }
            g62 reader = new g62(source);
            result = this.a_4.a(reader);
            // Content after one complete value makes the conversion fail instead of being ignored.
            if (reader.v() != u52.b.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
        } finally {
            value.close();
        }
        return result;
    }
}
