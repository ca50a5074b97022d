/*
 * Converts DataPair to and from a JSON object whose string keys type and value are both required.
 * fromJson matches each key by its index in the Options table, rejects a JSON null for either key,
 * and builds the pair after the closing brace. toJson writes type, then value.
 */
package com.zenrolio.photocalc.mathpix;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class DataPairJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public DataPairJsonAdapter(Moshi moshi) {
        JsonReader.Options names = JsonReader.Options.of("type", "value");
        this.options = names;
        // One string adapter serves both keys, since they share a type.
        JsonAdapter<String> adapter = moshi.adapter(String.class, java.util.Collections.emptySet(), "type");
        this.stringAdapter = adapter;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(30);
        sb.append("GeneratedJsonAdapter(");
        sb.append("DataPair");
        sb.append(')');
        return sb.toString();
    }

    @Override
    public Object fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        String type = null;
        String value = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Unknown keys are skipped together with their values, so extra fields do not fail
                // the parse.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    type = stringAdapter.fromJson(reader);
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    break;
                case 1:
                    value = stringAdapter.fromJson(reader);
                    if (value == null) {
                        // The error names the property value__, while the JSON name is value.
                        throw Util.unexpectedNull("value__", "value", reader);
                    } else break;
            }
        }
        reader.endObject();
        // type is checked before value, so an object missing both reports type; a repeated key
        // keeps its last value.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        } else if (value != null) {
            return new DataPair(type, value);
        } else {
            throw Util.missingProperty("value__", "value", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        DataPair dataPair = (DataPair) value;
        if (dataPair != null) {
            writer.beginObject();
            writer.name("type");
            this.stringAdapter.toJson(writer, dataPair.type);
            writer.name("value");
            this.stringAdapter.toJson(writer, dataPair.value);
            writer.endObject();
            return;
        }
        // Null values need the nullSafe wrapper; this adapter never writes JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
