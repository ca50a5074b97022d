package com.zenrolio.photocalc.wolfram;

import unnamed.g14;
import unnamed.h42;
import unnamed.k62;
import unnamed.o11;
import unnamed.oh2;
import unnamed.u52;
import unnamed.RatingPreferenceHandler;

public final class WolframResponseJsonAdapter extends h42 {
    /**
     * There is a single option, so a matched name always has index 0.
     */
    public final u52.a options = u52.a.a("queryresult");
    public final h42<QueryResult> queryResultAdapter;

    public WolframResponseJsonAdapter(oh2 moshi) {
        super();
        moshi.getClass();
        this.queryResultAdapter = moshi.a(QueryResult.class, o11.a, "queryResult");
    }

    public final Object a(u52 reader) {
        reader.getClass();
        reader.b();
        QueryResult queryResult = null;

        while (reader.m()) {
            int index = reader.y(this.options);
            if (index != -1) {
                if (index != 0) {
                    continue;
                }
                QueryResult result = this.queryResultAdapter.a(reader);
                if (result == null) {
                    // An explicit JSON null is rejected here, and a missing key is rejected after
                    // the loop.
                    throw g14.j("queryResult", "queryresult", reader);
                }
                queryResult = result;
            } else {
                reader.A();
                reader.F();
            }
        }

        reader.g();
        if (queryResult == null) {
            throw g14.e("queryResult", "queryresult", reader);
        } else {
            return new WolframResponse(queryResult);
        }
    }

    public final String toString() {
        // The capacity of 37 is the exact length of the text appended.
        return new StringBuilder(37).append("GeneratedJsonAdapter(WolframResponse)").toString();
    }

    public final void c(k62 writer, Object value) {
        WolframResponse response = (WolframResponse) value;
        writer.getClass();
        if (response != null) {
            writer.b();
            writer.m("queryresult");
            this.queryResultAdapter.c(writer, response.queryResult);
            writer.g();
        } else {
            RatingPreferenceHandler.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }
}
