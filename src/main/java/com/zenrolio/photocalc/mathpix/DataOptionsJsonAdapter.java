/*
 * Converts DataOptions to and from a JSON object with four boolean keys. fromJson tracks in a
 * bitmask which keys were present. When all four were seen it calls the public four-argument
 * constructor. Otherwise it calls, through reflection, a constructor that also takes the mask;
 * that constructor is looked up once and cached in a volatile field. toJson always writes all four
 * keys.
 */
package com.zenrolio.photocalc.mathpix;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class DataOptionsJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public volatile Constructor<DataOptions> constructorRef;
    public final JsonAdapter<Boolean> booleanAdapter;

    public DataOptionsJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("include_asciimath",
            "include_latex",
            "include_mathml",
            "include_svg"
        );

        // One boolean adapter serves all four keys, since they share a type.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, java.util.Collections.emptySet(), "include_asciimath");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(33);
        sb.append("GeneratedJsonAdapter(");
        sb.append("DataOptions");
        sb.append(')');
        return sb.toString();
    }

    @Override
    public Object fromJson(JsonReader reader) throws java.io.IOException {
        try {
            // All four locals start as Boolean.FALSE, and these placeholders reach the reflective
            // constructor for any key that never appears.
            Boolean includeAsciiMath = Boolean.FALSE;
            reader.beginObject();
            Boolean includeLatex = includeAsciiMath;
            Boolean includeMathml = includeAsciiMath;
            Boolean includeSvg = includeAsciiMath;
            // flags starts with every bit set. Bits 0 to 3 are cleared as include_asciimath,
            // include_latex, include_mathml and include_svg are read, so a bit still set marks an
            // absent key.
            int flags = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        includeAsciiMath = this.booleanAdapter.fromJson(reader);
                        if (includeAsciiMath == null) {
                            throw Util.unexpectedNull("include_asciimath",
                                "include_asciimath",
                                reader
                            );
                        }

                        // & -2 clears bit 0 (mask 1); the later cases use -3, -5 and -9 to clear
                        // masks 2, 4 and 8.
                        flags = flags & -2;
                        break;
                    case 1:
                        includeLatex = this.booleanAdapter.fromJson(reader);
                        if (includeLatex == null) {
                            throw Util.unexpectedNull("include_latex", "include_latex", reader);
                        }

                        flags = flags & -3;
                        break;
                    case 2:
                        includeMathml = this.booleanAdapter.fromJson(reader);
                        if (includeMathml == null) {
                            throw Util.unexpectedNull("include_mathml",
                                "include_mathml",
                                reader
                            );
                        }

                        flags = flags & -5;
                        break;
                    case 3:
                        includeSvg = this.booleanAdapter.fromJson(reader);
                        if (includeSvg == null) {
                            throw Util.unexpectedNull("include_svg", "include_svg", reader);
                        }

                        flags = flags & -9;
                        break;
                }
            }
            reader.endObject();
            // -16 is -1 with the low four bits cleared, so this holds only when all four keys were
            // read. Example: an object with only include_latex leaves flags at -1 & -3 = -3, so
            // the reflective path is taken.
            if (flags == -16) {
                return new DataOptions(includeAsciiMath.booleanValue(),
                    includeLatex.booleanValue(),
                    includeMathml.booleanValue(),
                    includeSvg.booleanValue()
                );
            }
            Constructor<DataOptions> constructor = this.constructorRef;
            if (constructor == null) {
                // The trailing int and marker parameter types pick a constructor distinct from the
                // four-boolean one; the marker argument itself is passed as null below.
                constructor = DataOptions.class.getDeclaredConstructor(Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            return constructor.newInstance(includeAsciiMath,
                includeLatex,
                includeMathml,
                includeSvg,
                Integer.valueOf(flags),
                null
            );
        } catch (Throwable throwable) {
            // Any Throwable, including Moshi's data exceptions thrown above, leaves this method as
            // thrown, without wrapping.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        DataOptions dataOptions = (DataOptions) value;
        if (dataOptions != null) {
            writer.beginObject();
            writer.name("include_asciimath");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(dataOptions.includeAsciiMath));
            writer.name("include_latex");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(dataOptions.includeLatex));
            writer.name("include_mathml");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(dataOptions.includeMathMl));
            writer.name("include_svg");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(dataOptions.includeSvg));
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows checked reflection exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass through a method that does not
        // declare it. The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
