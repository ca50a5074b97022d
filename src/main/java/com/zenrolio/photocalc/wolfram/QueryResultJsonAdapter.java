/*
 * Converts between JSON objects keyed "success", "numpods" and "pods" and QueryResult values. The
 * pod list goes through a Moshi adapter for List<Pod>. "success" and "numpods" are required and
 * may not be null. "pods" may be missing or null, which leaves the list null. toJson writes all
 * three keys and refuses a null QueryResult.
 */
package com.zenrolio.photocalc.wolfram;

import java.io.IOException;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class QueryResultJsonAdapter extends JsonAdapter<QueryResult> {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<List<Pod>> listOfPodAdapter;

    public QueryResultJsonAdapter(Moshi moshi) {
        // Indices 0 to 2 follow this key order and match the switch cases in fromJson.
        options = JsonReader.Options.of("success", "numpods", "pods");
        booleanAdapter = moshi.adapter(Boolean.TYPE, java.util.Collections.emptySet(), "success");
        intAdapter = moshi.adapter(Integer.TYPE, java.util.Collections.emptySet(), "numPods");
        // The parameterized List<Pod> type makes Moshi return a list adapter that decodes each
        // element with the Pod adapter.
        listOfPodAdapter = moshi.adapter(Types.newParameterizedType(java.util.List.class, Pod.class), java.util.Collections.emptySet(), "pods");
    }

    public QueryResult fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Boolean success = null;
        Integer numPods = null;
        List<Pod> pods = null;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    success = booleanAdapter.fromJson(reader);
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader);
                    }
                    break;
                case 1:
                    numPods = intAdapter.fromJson(reader);
                    if (numPods == null) {
                        throw Util.unexpectedNull("numPods", "numpods", reader);
                    }
                    break;
                case 2:
                    // Unlike the other keys there is no null check, so a JSON null here simply
                    // leaves pods null.
                    pods = listOfPodAdapter.fromJson(reader);
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // success is checked before numpods, so when both are missing only "success" is reported.
        if (success == null) {
            throw Util.missingProperty("success", "success", reader);
        }
        if (numPods != null) {
            // pods is passed through even when the key never appeared, giving a QueryResult with a
            // null list.
            return new QueryResult(success.booleanValue(), numPods.intValue(), pods);
        }
        throw Util.missingProperty("numPods", "numpods", reader);
    }

    public void toJson(JsonWriter writer, QueryResult queryResult) throws IOException {
        if (queryResult != null) {
            writer.beginObject();
            writer.name("success");
            booleanAdapter.toJson(writer, Boolean.valueOf(queryResult.success));
            writer.name("numpods");
            intAdapter.toJson(writer, Integer.valueOf(queryResult.podCount));
            writer.name("pods");
            // The pods value is handed to the list adapter as stored, null included.
            listOfPodAdapter.toJson(writer, queryResult.pods);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        // Capacity 33 is the exact length: 20 for "GeneratedJsonAdapter", 2 for the parentheses
        // and 11 for "QueryResult".
        StringBuilder sb = new StringBuilder(33);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("QueryResult");
        sb.append(')');
        return sb.toString();
    }
}
