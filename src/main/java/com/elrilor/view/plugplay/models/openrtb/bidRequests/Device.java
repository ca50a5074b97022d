/*
 * Builds the device part of a bid request as a JSONObject from static values in Utils, OXSettings
 * and android.os.Build. Each call builds a new object and stores it in jsonObject before returning
 * it. The ip, hashed id, height and width fields are added only when their source is non-empty or
 * positive, and toJSON also drops null values.
 */
package com.elrilor.view.plugplay.models.openrtb.bidRequests;

import android.os.Build;
import android.text.TextUtils;

import com.elrilor.view.plugplay.sdk.OXSettings;
import com.elrilor.view.plugplay.utils.helpers.Utils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Device extends BaseBid {

    private JSONObject jsonObject;

    public JSONObject getJsonObject() throws JSONException {

        jsonObject = new JSONObject();
        int deviceType = getDeviceTypeInInt(Utils.DEVICE_TYPE);
        toJSON(jsonObject, "devicetype", deviceType);
        toJSON(jsonObject, "ua", OXSettings.userAgent);
        if (!TextUtils.isEmpty(Utils.DEVICE_IP)) {
            toJSON(jsonObject, "ip", Utils.DEVICE_IP);
        }
        toJSON(jsonObject, "make", Build.MANUFACTURER);
        toJSON(jsonObject, "model", Build.MODEL);
        toJSON(jsonObject, "os", "Android");
        toJSON(jsonObject, "osv", Build.VERSION.RELEASE);

        // user locale language if set, otherwise the default locale's
        String lang = Locale.getDefault().getLanguage();
        if (Utils.USER_LOCALE != null) {
            // A user locale whose language is blank after trimming keeps the default; for example,
            // a user "fr" replaces a default "en".
            lang = Utils.USER_LOCALE.getLanguage().trim().isEmpty() ? lang : Utils.USER_LOCALE.getLanguage().trim();
        }
        toJSON(jsonObject, "language", lang);

        if (!TextUtils.isEmpty(Utils.IMEI)) {
            // The same IMEI is sent as both a SHA-1 and an MD5 hash, never in plain form.
            toJSON(jsonObject, "didsha1", Utils.generateSHA1(Utils.IMEI));
            toJSON(jsonObject, "didmd5", Utils.md5(Utils.IMEI));
        }
        if (Utils.SCREENHEIGHT > 0) {
            toJSON(jsonObject, "h", Utils.SCREENHEIGHT);
        }
        if (Utils.SCREENWIDTH > 0) {
            toJSON(jsonObject, "w", Utils.SCREENWIDTH);
        }

        return jsonObject;
    }

    // Maps the device type to its numeric code: Phone (or empty) 4, Tablet 5, Mobile/Tablet 1
    private int getDeviceTypeInInt(String deviceType) {
        // Starting at 4 sends any other string, for example "Watch", to the phone code.
        int deviceCode = 4;
        if (TextUtils.isEmpty(deviceType) || deviceType.equals("Phone")) {
            deviceCode = 4;
        } else if (deviceType.equals("Tablet")) {
            deviceCode = 5;
        } else if (deviceType.equals("Mobile/Tablet")) {
            deviceCode = 1;

        }

        return deviceCode;

    }
}
