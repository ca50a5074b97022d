/*
 * Serializes l52 values as maps, delegating both directions to a ba2 map serializer built from
 * jm3.a keys and x42.a values. Deserializing wraps the decoded Map in a new l52, and serializing
 * hands the l52 itself to the map serializer. The nested descriptor a reuses that serializer's
 * descriptor for lookups but reports the name kotlinx.serialization.json.JsonObject.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

public final class n52 implements z62 {
    public static final n52 a_4 = new n52();
    public static final a b = a.b;

    @Override
    public final Object deserialize(cp0 decoder) {
        // s30.b runs on the decoder before the map is read, as s30.c does on the encoder before
        // writing.
        s30.b(decoder);
        jm3 keySerializer = jm3.a;
        x42 valueSerializer = x42.a;
        Map map = (Map) new ba2<>(keySerializer, valueSerializer).deserialize(decoder);
        return new l52(map);
    }

    @Override
    public final zd3 getDescriptor() {
        return b;
    }

    @Override
    public final void serialize(t11 encoder, Object obj) {
        // The cast throws for non-l52 values, and getClass rejects null before anything is
        // written.
        l52 jsonObject = (l52) obj;
        jsonObject.getClass();
        s30.c(encoder);
        jm3 keySerializer = jm3.a;
        x42 valueSerializer = x42.a;
        new ba2<>(keySerializer, valueSerializer).serialize(encoder, jsonObject);
    }

    public static final class a implements zd3 {
        public static final a b = new a();
        public static final String c_3;
        public final aa2 a;

        static {
            c_3 = "kotlinx.serialization.json.JsonObject";
        }

        public a() {
            jm3 keySerializer = jm3.a;
            x42 valueSerializer = x42.a;
            // Only the inner map descriptor is kept; the ba2 instance itself is discarded.
            a = new ba2<>(keySerializer, valueSerializer).c;
        }

        @Override
        public final String a() {
            return c_3;
        }

        @Override
        public final boolean c() {
            a.getClass();
            return false;
        }

        @Override
        public final int d(String name) {
            name.getClass();
            return a.d(name);
        }

        @Override
        public final ie3 e() {
            a.getClass();
            return an3.c.a;
        }

        @Override
        public final int f() {
            // Always two elements; g(index) just echoes the index, e.g. g(1) returns "1".
            a.getClass();
            return 2;
        }

        @Override
        public final String g(int index) {
            a.getClass();
            return String.valueOf(index);
        }

        @Override
        public final List<Annotation> getAnnotations() {
            a.getClass();
            return k11.a;
        }

        @Override
        public final List<Annotation> h(int index) {
            // The inner descriptor's h and j still run with the index, so any check they make
            // applies, but their results are replaced by k11.a and false.
            a.h(index);
            return k11.a;
        }

        @Override
        public final zd3 i(int index) {
            return a.i(index);
        }

        @Override
        public final boolean isInline() {
            a.getClass();
            return false;
        }

        @Override
        public final boolean j(int index) {
            a.j(index);
            return false;
        }
    }
}
