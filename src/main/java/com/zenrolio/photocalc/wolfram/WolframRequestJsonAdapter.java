/*
 * Converts WolframRequest objects to and from JSON objects with the keys input, mag, width, output
 * and format, using Moshi adapters for String and primitive int. Reading fills local variables
 * while a bitmask records which of output and format appeared; input, mag and width are required,
 * and null values are rejected. When both output and format are present the public constructor is
 * used. Otherwise a reflected defaults constructor, looked up once and cached, receives the mask.
 * Writing emits all five keys in a fixed order.
 */
package com.zenrolio.photocalc.wolfram;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;

public final class WolframRequestJsonAdapter extends JsonAdapter {
    /**
     * The order of these names fixes the indexes that reader.selectName returns below, so
     * reordering them changes which field each branch fills.
     */
    public final JsonReader.Options options = JsonReader.Options.of("input", "mag", "width", "output", "format");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public volatile Constructor<WolframRequest> constructorRef;

    public WolframRequestJsonAdapter(Moshi moshi) {
        super();
        // Calling getClass on a parameter acts as a null check, throwing NullPointerException
        // before any work is done.
        moshi.getClass();
        this.stringAdapter = moshi.adapter(String.class, java.util.Collections.emptySet(), "input");
        // Integer.TYPE requests the primitive int adapter, matching the int width parameter of the
        // constructors.
        this.intAdapter = moshi.adapter(Integer.TYPE, java.util.Collections.emptySet(), "width");
    }

    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        reader.getClass();
        reader.beginObject();
        // All bits start set. Clearing bit value 8 marks output as read and clearing bit value 16
        // marks format as read, so the bits still set travel to the defaults constructor.
        int mask = -1;
        Integer width = null;
        String input = null;
        String mag = null;
        String output = null;
        String format = null;
        while (reader.hasNext()) {
            // selectName returns the position of a known key in options, or -1 for any other key,
            // which is skipped along with its value so unknown keys are ignored.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    continue;
                                } else {
                                    String temp = this.stringAdapter.fromJson(reader);
                                    if (temp == null) {
                                        throw Util.unexpectedNull("format", "format", reader);
                                    }
                                    format = temp;
                                    // -17 clears only bit value 16; together with -9 for output,
                                    // reading both gives -1 & -9 & -17 = -25. Reading only output
                                    // leaves -9, so the mask passed below still has the format bit
                                    // set.
                                    mask &= -17;
                                }
                            } else {
                                String temp = this.stringAdapter.fromJson(reader);
                                if (temp == null) {
                                    throw Util.unexpectedNull("output", "output", reader);
                                }
                                output = temp;
                                mask &= -9;
                            }
                        } else {
                            // width has no mask bit, so unlike output and format it has no
                            // fallback and must appear.
                            Integer temp = this.intAdapter.fromJson(reader);
                            if (temp == null) {
                                throw Util.unexpectedNull("width", "width", reader);
                            }
                            width = temp;
                        }
                    } else {
                        String temp = this.stringAdapter.fromJson(reader);
                        if (temp == null) {
                            throw Util.unexpectedNull("mag", "mag", reader);
                        }
                        mag = temp;
                    }
                } else {
                    String temp = this.stringAdapter.fromJson(reader);
                    if (temp == null) {
                        throw Util.unexpectedNull("input", "input", reader);
                    }
                    input = temp;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Both optional fields were read, so the primary constructor can be used
        if (mask == -25) {
            if (input == null) {
                throw Util.missingProperty("input", "input", reader);
            }
            if (mag == null) {
                throw Util.missingProperty("mag", "mag", reader);
            }
            if (width == null) {
                throw Util.missingProperty("width", "width", reader);
            }
            // requireNonNull cannot fail here, since the mask equals -25 only after both output
            // and format were assigned.
            return new WolframRequest(input, mag, width, Objects.requireNonNull(output), Objects.requireNonNull(format));
        }

        // Otherwise use the defaults constructor, passing the mask of missing fields
        try {
            // The volatile field lets threads share the cached constructor; two threads racing
            // here only repeat the same lookup.
            Constructor<WolframRequest> constructor = this.constructorRef;
            if (constructor == null) {
                Class<WolframRequest> clazz = WolframRequest.class;
                // These seven types must match the defaults constructor exactly: the five fields,
                // the int mask and a trailing Util.DEFAULT_CONSTRUCTOR_MARKER parameter.
                Class<?>[] args = new Class[7];
                args[0] = String.class;
                args[1] = String.class;
                args[2] = Integer.TYPE;
                args[3] = String.class;
                args[4] = String.class;
                args[5] = Integer.TYPE;
                args[6] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructor = clazz.getDeclaredConstructor(args);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            // These missingProperty exceptions are thrown inside the try, so they pass through
            // sneakyThrow unchanged.
            if (input == null) {
                throw Util.missingProperty("input", "input", reader);
            }
            if (mag == null) {
                throw Util.missingProperty("mag", "mag", reader);
            }
            if (width == null) {
                throw Util.missingProperty("width", "width", reader);
            }

            // The trailing null fills the marker parameter. Output or format may still be null
            // here, and the mask passed alongside marks which of them were absent.
            WolframRequest request = constructor.newInstance(input, mag, width, output, format, mask, null);
            request.getClass();
            return request;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String toString() {
        // The capacity 36 is exactly the length of the returned text.
        return new StringBuilder(36).append("GeneratedJsonAdapter(WolframRequest)").toString();
    }

    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        WolframRequest request = (WolframRequest) value;
        writer.getClass();
        if (request != null) {
            writer.beginObject();
            writer.name("input");
            this.stringAdapter.toJson(writer, request.input);
            writer.name("mag");
            this.stringAdapter.toJson(writer, request.mag);
            writer.name("width");
            this.intAdapter.toJson(writer, request.width);
            writer.name("output");
            this.stringAdapter.toJson(writer, request.output);
            writer.name("format");
            this.stringAdapter.toJson(writer, request.format);
            writer.endObject();
        } else {
            // Null is refused outright; the message points callers that need to write null to
            // nullSafe.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so any Throwable, checked or not, leaves as is.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
