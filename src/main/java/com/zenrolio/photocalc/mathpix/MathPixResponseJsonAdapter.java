/*
 * Converts MathPixResponse to and from a JSON object using Moshi. The constructor prepares the key
 * options and fetches one delegate adapter per value type from the registry. fromJson walks the
 * object's keys, matches each one to its index in options, and sends the value to the delegate for
 * that field's type before calling the MathPixResponse constructor. toJson writes the fields back
 * under the same keys, in a fixed order. The position of each key in options must match its case
 * label in fromJson.
 */
package com.zenrolio.photocalc.mathpix;

import java.util.List;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

/**
 * Reads and writes MathPixResponse as a JSON object using the snake_case keys from the
 * constructor's Json annotations.
 */
public final class MathPixResponseJsonAdapter extends JsonAdapter {
    /**
     * The index of each name here is the case number used in the fromJson switch, so reordering or
     * inserting names means renumbering those cases.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<List<DataPair>> dataPairListAdapter;
    public final JsonAdapter<Double> doubleAdapter;
    public final JsonAdapter<Integer> integerAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public MathPixResponseJsonAdapter(Moshi registry) {
        options = JsonReader.Options.of("request_id", "image_width", "image_height", "is_printed", "is_handwritten", "auto_rotate_confidence", "auto_rotate_degrees", "confidence", "confidence_rate", "text", "html", "data");
        // Each delegate is shared by every field of its type. The last argument names only the
        // first such field, for Moshi's error messages.
        this.stringAdapter = registry.adapter(String.class, java.util.Collections.emptySet(), "requestId");
        this.integerAdapter = registry.adapter(Integer.class, java.util.Collections.emptySet(), "imageWidth");
        this.booleanAdapter = registry.adapter(Boolean.class, java.util.Collections.emptySet(), "isPrinted");
        this.doubleAdapter = registry.adapter(Double.class, java.util.Collections.emptySet(), "autoRotateConfidence");
        this.dataPairListAdapter = registry.adapter(Types.newParameterizedType(java.util.List.class, DataPair.class), java.util.Collections.emptySet(), "data");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        // Moshi's beginObject throws when the next token is not an object, so a top-level array or
        // primitive fails here.
        reader.beginObject();
        String requestId = null;
        Integer imageWidth = null;
        Integer imageHeight = null;
        Boolean isPrinted = null;
        Boolean isHandwritten = null;
        Double autoRotateConfidence = null;
        Double autoRotateDegrees = null;
        Double confidence = null;
        Double confidenceRate = null;
        String text = null;
        String html = null;
        List<DataPair> data = null;
        while (reader.hasNext()) {
            // selectName returns the matched key's index in options, or -1 for a key that isn't
            // listed.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown keys are consumed along with their values and ignored, so extra
                    // fields in a response don't cause a failure.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If a key appears twice, the later value overwrites the earlier one.
                    requestId = this.stringAdapter.fromJson(reader);
                    break;
                case 1:
                    imageWidth = this.integerAdapter.fromJson(reader);
                    break;
                case 2:
                    imageHeight = this.integerAdapter.fromJson(reader);
                    break;
                case 3:
                    isPrinted = this.booleanAdapter.fromJson(reader);
                    break;
                case 4:
                    isHandwritten = this.booleanAdapter.fromJson(reader);
                    break;
                case 5:
                    autoRotateConfidence = this.doubleAdapter.fromJson(reader);
                    break;
                case 6:
                    autoRotateDegrees = this.doubleAdapter.fromJson(reader);
                    break;
                case 7:
                    confidence = this.doubleAdapter.fromJson(reader);
                    break;
                case 8:
                    confidenceRate = this.doubleAdapter.fromJson(reader);
                    break;
                case 9:
                    text = this.stringAdapter.fromJson(reader);
                    break;
                case 10:
                    html = this.stringAdapter.fromJson(reader);
                    break;
                case 11:
                    data = this.dataPairListAdapter.fromJson(reader);
                    break;
            }
        }
        // Consumes the closing brace. Any key that never appeared leaves its field null, which the
        // constructor accepts.
        reader.endObject();
        return new MathPixResponse(requestId, imageWidth, imageHeight, isPrinted, isHandwritten, autoRotateConfidence, autoRotateDegrees, confidence, confidenceRate, text, html, data);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        // An argument of any other type throws ClassCastException here.
        MathPixResponse mathPixResponse = (MathPixResponse) obj;
        if (mathPixResponse != null) {
            writer.beginObject();
            // The order of these name calls fixes the key order in the output.
            writer.name("request_id");
            this.stringAdapter.toJson(writer, mathPixResponse.requestId);
            writer.name("image_width");
            this.integerAdapter.toJson(writer, mathPixResponse.imageWidth);
            writer.name("image_height");
            this.integerAdapter.toJson(writer, mathPixResponse.imageHeight);
            writer.name("is_printed");
            this.booleanAdapter.toJson(writer, mathPixResponse.isPrinted);
            writer.name("is_handwritten");
            this.booleanAdapter.toJson(writer, mathPixResponse.isHandwritten);
            writer.name("auto_rotate_confidence");
            this.doubleAdapter.toJson(writer, mathPixResponse.autoRotateConfidence);
            writer.name("auto_rotate_degrees");
            this.doubleAdapter.toJson(writer, mathPixResponse.autoRotateDegrees);
            writer.name("confidence");
            this.doubleAdapter.toJson(writer, mathPixResponse.confidence);
            writer.name("confidence_rate");
            this.doubleAdapter.toJson(writer, mathPixResponse.confidenceRate);
            writer.name("text");
            this.stringAdapter.toJson(writer, mathPixResponse.text);
            writer.name("html");
            this.stringAdapter.toJson(writer, mathPixResponse.html);
            writer.name("data");
            this.dataPairListAdapter.toJson(writer, mathPixResponse.data);
            writer.endObject();
            return;
        }
        // A null MathPixResponse reaches this point and is rejected instead of being written.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    /**
     * Gives a fixed label for logs and debugging, with no field values.
     */
    public final String toString() {
        return "GeneratedJsonAdapter(" + "MathPixResponse" + ')';
    }
}
