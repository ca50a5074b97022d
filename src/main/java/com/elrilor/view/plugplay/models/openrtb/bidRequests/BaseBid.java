package com.elrilor.view.plugplay.models.openrtb.bidRequests;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBid {
    
    // Helpers for creating a JSONObject for the bid request
    protected void toJSON(JSONObject json, String name, Object value) throws JSONException {
        // Null values are skipped, so the key is left out of the request instead of being written.
        if (value != null) {
            json.put(name, value);
        }
    }

}
