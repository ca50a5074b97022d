/*
 * Converts WolframResponse to and from a JSON object holding the single key queryresult,
 * delegating the nested value to a Moshi adapter for QueryResult. Unknown keys are skipped, and a
 * null or absent queryresult fails the read.
 */
package com.zenrolio.photocalc.wolfram;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;

public final class WolframResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("queryresult");
    public final JsonAdapter<QueryResult> queryResultAdapter;

    public WolframResponseJsonAdapter(Moshi moshi) {
        super();
        moshi.getClass();
        this.queryResultAdapter = moshi.adapter(QueryResult.class, java.util.Collections.emptySet(), "queryResult");
    }

    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        reader.getClass();
        reader.beginObject();
        QueryResult queryResult = null;

        while (reader.hasNext()) {
            // With one name in options, selectName yields 0 for queryresult or -1 for any other
            // key.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    continue;
                }
                QueryResult result = this.queryResultAdapter.fromJson(reader);
                if (result == null) {
                    // The exception carries both the property name queryResult and the JSON key
                    // queryresult, so an error can be matched to either side.
                    throw Util.unexpectedNull("queryResult", "queryresult", reader);
                }
                // A repeated key overwrites the earlier value, so the last one wins.
                queryResult = result;
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }

        reader.endObject();
        if (queryResult == null) {
            throw Util.missingProperty("queryResult", "queryresult", reader);
        } else {
            return new WolframResponse(queryResult);
        }
    }

    public final String toString() {
        // 37 is exactly the length of the returned text.
        return new StringBuilder(37).append("GeneratedJsonAdapter(WolframResponse)").toString();
    }

    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        WolframResponse response = (WolframResponse) value;
        writer.getClass();
        if (response != null) {
            writer.beginObject();
            writer.name("queryresult");
            this.queryResultAdapter.toJson(writer, response.queryResult);
            writer.endObject();
        } else {
            // Writing a null response is refused; the message points callers to nullSafe.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }
}
