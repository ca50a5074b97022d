/*
 * Appends the keys every request carries (platform, SDK version and af), then an optional
 * URL-encoded id from the manager returned by getAdTruthManager. Last come every non-empty
 * publisher entry from the parameters table.
 */
package com.elrilor.view.plugplay.networking.parameters;

import android.text.TextUtils;

import com.elrilor.view.plugplay.sdk.OXMManagersResolver;
import com.elrilor.view.plugplay.sdk.OXSettings;
import com.elrilor.view.plugplay.sdk.deviceData.listeners.AdTruthListener;
import com.elrilor.view.plugplay.utils.helpers.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;

public class BasicParameterBuilder extends ParameterBuilder {
    private String custom = "c.";
    private String platform = "sp";
    private String platformValue = "Android";

    private String sdkVersion = "sv";

    private String appStoreURL = "url";
    private String mraidVal = "af";
    private String mraidVal_default = "3,5";

    private String adTruth = "tp.at.i";

    private String refreshCount = "rc";
    private String refreshDelay = "rd";
    private String refreshMax = "rm";
    /**
     * AdChainModelController hands this same table to the other builders. Its keys are appended
     * here and also stop those builders from adding their own value for the same key.
     */
    public Hashtable<String, String> parameters = new Hashtable<String, String>();

    @Override
    public String appendBuilderParameters(String endPoint) {
        endPoint = Utils.appendQueryStringParameter(endPoint, platform, platformValue);
        endPoint = Utils.appendQueryStringParameter(endPoint, sdkVersion, OXSettings.SDK_VERSION);
        // af is sent empty when Utils.avoidJSC_MOB273 returns true, and with mraidVal_default
        // otherwise.
        endPoint = Utils.appendQueryStringParameter(endPoint, mraidVal, Utils.avoidJSC_MOB273() ? "" : mraidVal_default);

        AdTruthListener adTruthMgr = OXMManagersResolver.getInstance().getAdTruthManager();
        endPoint = setAdtruthParams(endPoint, adTruthMgr);

        if (parameters != null)
            endPoint = publisherParameters(endPoint, parameters);
        return endPoint;
    }

    private String publisherParameters(String endPoint, Hashtable<String, String> parameters) {

        Enumeration enumKey = parameters.keys();
        while (enumKey.hasMoreElements()) {
            String key = (String) enumKey.nextElement();
            String value = parameters.get(key);
            // af is skipped because it was already appended above, and null or empty values are
            // skipped too. Hashtable enumeration order is unspecified, so publisher keys can come
            // out in any order.
            if (value != null && !value.equals("") && !key.equals("af"))
                endPoint = Utils.appendQueryStringParameter(endPoint, key, value);
        }
        return endPoint;
    }

    private String setAdtruthParams(String endPoint, AdTruthListener adTruthMgr) {
        if (adTruthMgr != null) {
            String adTruthId = adTruthMgr.readAdTruth();
            if (!TextUtils.isEmpty(adTruthId)) {
                // An UnsupportedEncodingException leaves out only this key, and the URL built so
                // far is returned as it is.
                try {
                    endPoint = Utils.appendQueryStringParameter(endPoint, adTruth, URLEncoder.encode(adTruthId, "UTF-8"));
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                }
            }
        }
        return endPoint;
    }
}
