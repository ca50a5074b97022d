/*
 * Converts between JSON objects keyed "id", "title", "numsubpods", "subpods" and "position" and
 * Pod values. The SubPod list goes through a Moshi adapter for List<SubPod>. All five keys are
 * required, and none may be JSON null. Because no field has a default, fromJson calls the Pod
 * constructor directly. toJson writes every field and refuses a null Pod.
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

public final class PodJsonAdapter extends JsonAdapter<Pod> {
    /**
     * Indices 0 to 4 follow this key order and must match the switch cases in fromJson.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<List<SubPod>> listOfSubPodAdapter;
    public final JsonAdapter<Float> floatAdapter;

    public PodJsonAdapter(Moshi moshi) {
        options = JsonReader.Options.of("id", "title", "numsubpods", "subpods", "position");
        stringAdapter = moshi.adapter(String.class, java.util.Collections.emptySet(), "id");
        intAdapter = moshi.adapter(Integer.TYPE, java.util.Collections.emptySet(), "numSubPods");
        // A parameterized List<SubPod> type is needed so Moshi returns a list adapter that decodes
        // each element with the SubPod adapter.
        listOfSubPodAdapter = moshi.adapter(Types.newParameterizedType(java.util.List.class, SubPod.class), java.util.Collections.emptySet(), "subPods");
        floatAdapter = moshi.adapter(Float.TYPE, java.util.Collections.emptySet(), "position");
    }

    public Pod fromJson(JsonReader reader) throws IOException {
        String podId = null;
        reader.beginObject();
        String title = null;
        Integer numSubPods = null;
        List<SubPod> subPods = null;
        Float position = null;

        Pod instance;
        while (reader.hasNext()) {
            // Each known key is decoded by its adapter, and an explicit null fails immediately
            // with both the property name and the JSON key.
            switch (reader.selectName(options)) {
                case 0:
                    podId = stringAdapter.fromJson(reader);
                    if (podId != null) break;
                    throw Util.unexpectedNull("id", "id", reader);
                case 1:
                    title = stringAdapter.fromJson(reader);
                    if (title != null) break;
                    throw Util.unexpectedNull("title", "title", reader);
                case 2:
                    numSubPods = intAdapter.fromJson(reader);
                    if (numSubPods != null) break;
                    throw Util.unexpectedNull("numSubPods", "numsubpods", reader);
                case 3:
                    subPods = listOfSubPodAdapter.fromJson(reader);
                    if (subPods != null) break;
                    throw Util.unexpectedNull("subPods", "subpods", reader);
                case 4:
                    position = floatAdapter.fromJson(reader);
                    if (position != null) break;
                    throw Util.unexpectedNull("position", "position", reader);
                // An unknown key and its value are skipped so the loop reaches the next name.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // After the object closes, missing keys are reported in the order id, title, numsubpods,
        // subpods, position; only the first one missing raises.
        if (podId == null) {
            throw Util.missingProperty("id", "id", reader);
        } else if (title == null) {
            throw Util.missingProperty("title", "title", reader);
        } else if (numSubPods == null) {
            throw Util.missingProperty("numSubPods", "numsubpods", reader);
        } else {
            int subPodCount = numSubPods;
            if (subPods == null) {
                throw Util.missingProperty("subPods", "subpods", reader);
            } else if (position != null) {
                // position is unboxed into the float parameter and subPodCount has already been
                // unboxed, so both reach Pod as primitives.
                instance = new Pod(podId, title, subPodCount, subPods, position);
                return instance;
            } else {
                throw Util.missingProperty("position", "position", reader);
            }
        }
    }

    /**
     * Keys are written in the same order fromJson lists them.
     */
    public void toJson(JsonWriter writer, Pod pod) throws IOException {
        if (pod != null) {
            writer.beginObject();
            writer.name("id");
            stringAdapter.toJson(writer, pod.podId);
            writer.name("title");
            stringAdapter.toJson(writer, pod.title);
            writer.name("numsubpods");
            intAdapter.toJson(writer, Integer.valueOf(pod.subPodCount));
            writer.name("subpods");
            listOfSubPodAdapter.toJson(writer, pod.subPods);
            writer.name("position");
            floatAdapter.toJson(writer, Float.valueOf(pod.position));
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        // Capacity 25 is the exact length: 20 for "GeneratedJsonAdapter", 2 for the parentheses
        // and 3 for "Pod".
        StringBuilder sb = new StringBuilder(25);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("Pod");
        sb.append(')');
        return sb.toString();
    }
}
