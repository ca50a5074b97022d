/*
 * Adds the app name, the package name and, when an advertising id is known, that id plus an
 * enabled flag to the URL. Each value is read from OXSettings at call time, and a null setting
 * skips its key.
 */
package com.elrilor.view.plugplay.networking.parameters;

import com.elrilor.view.plugplay.sdk.OXSettings;
import com.elrilor.view.plugplay.utils.helpers.Utils;

import java.util.Hashtable;

public class AppInfoParameterBuilder extends ParameterBuilder {
    private String appName = "app.name";
    private String appBundle = "app.bundle";
    private String advertisingID = "did.adid";
    private String advertisingIDEnabled = "did.adid.enabled";

    public AppInfoParameterBuilder(Hashtable<String, String> params) {
        this.params = params;
    }

    @Override
    public String appendBuilderParameters(String endPoint) {
        if(OXSettings.getAppName() != null) {
            endPoint = Utils.appendQueryStringParameter(endPoint, appName, OXSettings.getAppName());
        }
        if(OXSettings.getPackageName() != null) {
            endPoint = Utils.appendQueryStringParameter(endPoint, appBundle, OXSettings.getPackageName());
        }

        if (OXSettings.ADID != null) {
            endPoint = Utils.appendQueryStringParameter(endPoint, advertisingID, OXSettings.ADID);
            // The enabled flag is the inverse of the limit-ad-tracking setting, so limited
            // tracking sends "false".
            endPoint = Utils.appendQueryStringParameter(endPoint, advertisingIDEnabled, String.valueOf(!OXSettings.isLimitAdTrackingEnabled));
        }

        return endPoint;
    }
}
