/*
 * Turns the values set through its setters into a bid-request JSON object with imp, app, user and
 * device sections. Each nested model is created only when one of its inputs is set, and -1 or null
 * marks an unset value.
 */
package com.elrilor.view.plugplay.networking.parameters;

import android.text.TextUtils;

import com.elrilor.view.plugplay.models.openrtb.bidRequests.App;
import com.elrilor.view.plugplay.models.openrtb.bidRequests.BaseBid;
import com.elrilor.view.plugplay.models.openrtb.bidRequests.Device;
import com.elrilor.view.plugplay.models.openrtb.bidRequests.Imp;
import com.elrilor.view.plugplay.models.openrtb.bidRequests.User;
import com.elrilor.view.plugplay.models.openrtb.bidRequests.imps.Banner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdCallParams extends BaseBid {
    private int instl = -1;
    private int[] api = null;
    private String keywords = null;
    private int yob = -1;
    private String gender = null;
    private ArrayList<Imp> imps = new ArrayList<>();
    private App app = null;
    private User user = null;
    public Device device = null;

    private Imp imp;
    private Banner banner;

    private JSONObject jsonObject;

    public void setInterstialKey(int instl) {
        this.instl = instl;
    }

    public void setSupportedMraidVersion(int[] api) {
        this.api = api;
    }

    public void setAppKeywords(String appKeywords) {
        this.keywords = appKeywords;
    }

    public void setUserBirthYear(int birthyear) {
        this.yob = birthyear;
    }

    public void setUserGender(String gender) {
        this.gender = gender;
    }

    /**
     * imp, banner, user and app are kept between calls, and only fields whose inputs are set get
     * written. A later call therefore never clears what an earlier call wrote.
     */
    public JSONObject getJsonObject() throws JSONException {
        jsonObject = new JSONObject();

        if (instl != -1) {
            if (imp == null) {
                imp = new Imp();
            }
            imp.instl = instl;
        }

        if (api != null && api.length > 0) {
            if (banner == null) {
                banner = new Banner();
            }

            banner.api = api;
        }

        // Example: instl 1 and api {2} give one Imp with instl 1 and a Banner holding that api
        // array. api alone still creates an Imp to carry the banner.
        if (banner != null) {
            if (imp == null) {
                imp = new Imp();
            }
            imp.banner = banner;
        }

        // The contains check stops repeated calls from adding the same cached imp again, so this
        // path puts at most one entry in imps.
        if (imp != null && !imps.contains(imp))
            imps.add(imp);

        if (!TextUtils.isEmpty(gender)) {
            if (user == null) {
                user = new User();
            }
            user.gender = gender;
        }
        if (yob != -1) {
            if (user == null) {
                user = new User();
            }
            user.yob = yob;
        }
        if (!TextUtils.isEmpty(keywords)) {
            if (app == null) {
                app = new App();
            }
            app.keywords = keywords;
        }


        if (imps != null && imps.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (Imp collection : imps) {
                jsonArray.put(collection.getJsonObject());
            }
            toJSON(jsonObject, "imp", jsonArray);
        }
        toJSON(jsonObject, "app", app != null ? app.getJsonObject() : null);
        toJSON(jsonObject, "user", user != null ? user.getJsonObject() : null);

        // A fresh Device is built on every call and stored in the public device field, replacing
        // any value set from outside.
        device = new Device();
        toJSON(jsonObject, "device", device != null ? device.getJsonObject() : null);

        return jsonObject;
    }
}
