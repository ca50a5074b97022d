/*
 * Converts between JSON objects keyed "img" and "plaintext" and SubPod values. The image goes
 * through Moshi's Image adapter and the text through a String adapter. Both keys are optional and
 * neither value is null-checked. toJson writes both keys and refuses a null SubPod.
 */
package com.zenrolio.photocalc.wolfram;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class SubPodJsonAdapter extends JsonAdapter<SubPod> {
    public final JsonReader.Options options;
    public final JsonAdapter<Image> imageAdapter;
    public final JsonAdapter<String> stringAdapter;

    public SubPodJsonAdapter(Moshi moshi) {
        options = JsonReader.Options.of("img", "plaintext");
        imageAdapter = moshi.adapter(Image.class, java.util.Collections.emptySet(), "image");
        stringAdapter = moshi.adapter(String.class, java.util.Collections.emptySet(), "plainText");
    }

    /**
     * With no required keys, an empty object {} still produces a SubPod with both fields null.
     */
    public SubPod fromJson(JsonReader reader) throws IOException {
        Image image = null;
        reader.beginObject();
        String plainText = null;
        while (reader.hasNext()) {
            // Index 0 is "img", 1 is "plaintext" and -1 is an unknown key, which is skipped with
            // its value.
            int i = reader.selectName(options);
            if (i != -1) {
                if (i != 0) {
                    if (i == 1) {
                        plainText = stringAdapter.fromJson(reader);
                    }
                } else {
                    image = imageAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // No missing-key check follows, because both constructor arguments accept null.
        return new SubPod(image, plainText);
    }

    public void toJson(JsonWriter writer, SubPod subPod) throws IOException {
        if (subPod != null) {
            writer.beginObject();
            writer.name("img");
            // The image is passed to its adapter as stored, whether or not it is null.
            imageAdapter.toJson(writer, subPod.image);
            writer.name("plaintext");
            stringAdapter.toJson(writer, subPod.plainText);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        // Capacity 28 is the exact length: 20 for "GeneratedJsonAdapter", 2 for the parentheses
        // and 6 for "SubPod".
        StringBuilder sb = new StringBuilder(28);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("SubPod");
        sb.append(')');
        return sb.toString();
    }
}
