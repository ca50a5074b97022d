/*
 * Converts MathPixRequest to and from a JSON object with the keys src, formats and data_options.
 * The constructor resolves Moshi adapters for a string, a list of strings and DataOptions.
 * fromJson records in a bitmask which of formats and data_options were read. With both present it
 * calls the three-argument constructor. Otherwise it uses a reflective constructor that also takes
 * the mask and is cached after the first lookup. src is required on every path.
 */
package com.zenrolio.photocalc.mathpix;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class MathPixRequestJsonAdapter extends JsonAdapter {
    public volatile Constructor<MathPixRequest> constructorRef;
    public final JsonAdapter<DataOptions> dataOptionsAdapter;
    public final JsonAdapter<List<String>> nullableListOfStringAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public MathPixRequestJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("src", "formats", "data_options");

        this.stringAdapter = moshi.adapter(String.class, java.util.Collections.emptySet(), "src");

        // Types.newParameterizedType builds the List<String> type, so Moshi returns a
        // list-of-strings adapter rather than one for a raw List.
        this.nullableListOfStringAdapter = moshi.adapter(Types.newParameterizedType(java.util.List.class, String.class),
            java.util.Collections.emptySet(),
            "formats"
        );

        this.dataOptionsAdapter = moshi.adapter(DataOptions.class, java.util.Collections.emptySet(), "data_options");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter(");
        sb.append("MathPixRequest");
        sb.append(')');
        return sb.toString();
    }

    @Override
    public Object fromJson(JsonReader reader) throws java.io.IOException {
        try {
            reader.beginObject();
            String src = null;
            List<String> formats = null;
            DataOptions dataOptions = null;
            // Only bit 1 (formats) and bit 2 (data_options) are ever cleared. src has no bit
            // because it is required and checked on its own.
            int flags = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // The nested checks dispatch on the index: 2 is data_options, 1 is formats, 0 is
                // src, and -1, in the last else, is an unknown key that is skipped with its value.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                continue;
                            } else {
                                dataOptions = this.dataOptionsAdapter.fromJson(reader);
                                if (dataOptions == null) {
                                    throw Util.unexpectedNull("data_options",
                                        "data_options",
                                        reader
                                    );
                                } else {
                                    // -5 clears bit 2 (mask 4); formats below uses -3 to clear bit
                                    // 1 (mask 2).
                                    flags &= -5;
                                    continue;
                                }
                            }
                        } else {
                            formats = this.nullableListOfStringAdapter.fromJson(reader);
                            if (formats == null) {
                                throw Util.unexpectedNull("formats", "formats", reader);
                            } else {
                                flags &= -3;
                                continue;
                            }
                        }
                    } else {
                        // Reading src clears no bit and leaves flags alone; the loop continues
                        // after the null check.
                        src = this.stringAdapter.fromJson(reader);
                        if (src == null) {
                            throw Util.unexpectedNull("src", "src", reader);
                        }
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -7 is -1 with masks 2 and 4 cleared, so both formats and data_options were read and
            // the requireNonNull calls cannot fail. Example: JSON with only src and formats leaves
            // flags at -1 & -3 = -3, which sends control to the reflective branch.
            if (flags == -7) {
                if (src != null) {
                    return new MathPixRequest(src, Objects.requireNonNull(formats), Objects.requireNonNull(dataOptions));
                }
                throw Util.missingProperty("src", "src", reader);
            } else {
                Constructor<MathPixRequest> constructor = this.constructorRef;
                if (constructor == null) {
                    // The trailing int and marker parameter types select a constructor distinct
                    // from the three-argument one; after the first lookup it is reused from
                    // constructorRef.
                    constructor = MathPixRequest.class.getDeclaredConstructor(String.class,
                        List.class,
                        DataOptions.class,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    );

                    this.constructorRef = constructor;
                }
                // A missing src fails only after the constructor lookup, so a first call can cache
                // the constructor even when the parse then throws.
                if (src != null) {
                    return constructor.newInstance(src,
                        formats,
                        dataOptions,
                        Integer.valueOf(flags),
                        null
                    );
                }
                throw Util.missingProperty("src", "src", reader);
            }
        } catch (Throwable throwable) {
            // Catching Throwable sends parse errors, such as a missing src, through the same
            // rethrow, so they reach the caller as thrown.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        MathPixRequest mathPixRequest = (MathPixRequest) value;
        if (mathPixRequest != null) {
            writer.beginObject();
            writer.name("src");
            this.stringAdapter.toJson(writer, mathPixRequest.src);
            writer.name("formats");
            this.nullableListOfStringAdapter.toJson(writer, mathPixRequest.formats);
            writer.name("data_options");
            this.dataOptionsAdapter.toJson(writer, mathPixRequest.dataOptions);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows checked reflection exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
