/*
 * Adds the carrier name and the connection type from the device and network managers to the URL,
 * skipping any key the shared publisher table already holds. The carrier needs only a device
 * manager. The connection type also needs a network manager and ACCESS_NETWORK_STATE.
 */
package com.elrilor.view.plugplay.networking.parameters;

import android.Manifest;

import com.elrilor.view.plugplay.sdk.OXMManagersResolver;
import com.elrilor.view.plugplay.sdk.deviceData.listeners.DeviceInfoListener;
import com.elrilor.view.plugplay.sdk.deviceData.listeners.NetworkListener;
import com.elrilor.view.plugplay.utils.helpers.Utils;
import com.elrilor.view.plugplay.utils.logger.OXLog;

import java.util.Hashtable;

public class NetworkParameterBuilder extends ParameterBuilder {

    private String networkConnection = "net";
    private String mobileCarrier = "crr";

    public NetworkParameterBuilder(Hashtable<String, String> params) {
        this.params = params;
    }

    @Override
    public String appendBuilderParameters(String endPoint) {
        DeviceInfoListener deviceManager = OXMManagersResolver.getInstance().getDeviceManager();
        NetworkListener networkManger = OXMManagersResolver.getInstance().getNetworkManager();

        // The carrier is also skipped when the shared table is null, not only when it holds crr.
        if (deviceManager != null && params != null && !params.containsKey(mobileCarrier)) {
            String carrier = deviceManager.getCarrier();
            if (carrier != null && !carrier.equals(""))
                endPoint = Utils.appendQueryStringParameter(endPoint, mobileCarrier, carrier);
        }

        // The carrier step runs before this check, so a missing network manager still lets the
        // carrier through.
        if (networkManger == null) {
            return endPoint;
        }

        endPoint = setNetworkParams(endPoint, deviceManager, networkManger);

        return endPoint;
    }

    private String setNetworkParams(String endPoint, DeviceInfoListener deviceManager, NetworkListener networkManger) {

        // A null device manager counts as a missing permission, so no net key is sent.
        if (deviceManager != null && deviceManager.isPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
            endPoint = setNetworkType(endPoint, networkManger);
        } else {
            OXLog.verbose("GeoLocationParameterBuilder", "Either LocationManager is not initilied or android.permission.ACCESS_NETWORK_STATE is not defined");
        }
        return endPoint;
    }

    private String setNetworkType(String endPoint, NetworkListener networkManger) {

        if (params != null && !params.containsKey(networkConnection)) {
            // Only WIFI and CELL map to a value; any other connection type, OFFLINE included, adds
            // no net key.
            UserParameters.OXMConnectionType connType = networkManger.getConnectionType();
            if (connType == UserParameters.OXMConnectionType.WIFI) {
                endPoint = Utils.appendQueryStringParameter(endPoint, this.networkConnection, "wifi");
            } else if (connType == UserParameters.OXMConnectionType.CELL) {
                endPoint = Utils.appendQueryStringParameter(endPoint, this.networkConnection, "cell");
            }
        }
        return endPoint;
    }

}
