/*
 * Converts IntegrityRandom to and from a JSON object with the keys random and timestamp. The
 * constructor resolves one Moshi adapter per field and an Options table. fromJson matches each key
 * against that table by index and hands the value to the field's adapter. It builds the object
 * only after the closing brace, once both fields are present. toJson writes both keys in a fixed
 * order.
 */
package com.zenrolio.photocalc.integrity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class IntegrityRandomJsonAdapter extends JsonAdapter {
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;

    public IntegrityRandomJsonAdapter(Moshi moshi) {
        // The order here fixes the indexes selectName returns below: 0 for random and 1 for
        // timestamp.
        JsonReader.Options names = JsonReader.Options.of("random", "timestamp");
        this.options = names;

        JsonAdapter<String> randomAdapter = moshi.adapter(String.class, java.util.Collections.emptySet(), "random");
        this.nullableStringAdapter = randomAdapter;
        Class cls = Long.TYPE;
        JsonAdapter<Long> timestampAdapter = moshi.adapter(cls, java.util.Collections.emptySet(), "timestamp");
        this.longAdapter = timestampAdapter;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("IntegrityRandom");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    @Override
    public Object fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        String random = null;
        Long timestamp = null;
        while (reader.hasNext()) {
            // -1 means an unknown key; its name and value are skipped, so extra fields in the
            // input are ignored.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    random = (String) nullableStringAdapter.fromJson(reader);
                    // An explicit JSON null for random is rejected at once, separately from a
                    // missing key, which is caught after the loop.
                    if (random == null) {
                        throw Util.unexpectedNull("random", "random", reader);
                    }
                    break;
                case 1:
                    timestamp = (Long) this.longAdapter.fromJson(reader);
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader);
                    } else break;
            }
        }
        reader.endObject();
        // A key that appears twice keeps its last value; a key never seen fails with a
        // missing-property error, and random is checked first.
        if (random == null) {
            throw Util.missingProperty("random", "random", reader);
        } else if (timestamp != null) {
            return new IntegrityRandom(random, timestamp.longValue());
        } else {
            throw Util.missingProperty("timestamp", "timestamp", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        IntegrityRandom integrityRandom = (IntegrityRandom) value;
        if (integrityRandom != null) {
            writer.beginObject();
            writer.name("random");
            this.nullableStringAdapter.toJson(writer, integrityRandom.random);
            writer.name("timestamp");
            this.longAdapter.toJson(writer, Long.valueOf(integrityRandom.timestamp));
            writer.endObject();
            return;
        }
        // A null value is not written as JSON null; callers must wrap the adapter with nullSafe to
        // allow it.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
