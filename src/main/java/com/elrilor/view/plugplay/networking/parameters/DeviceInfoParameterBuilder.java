/*
 * Adds data from the device manager to the URL: screen density, MD5 and SHA-1 hashes of the device
 * id and of the MAC address, and the ODIN1 value. Nothing is added when no device manager is
 * registered.
 */
package com.elrilor.view.plugplay.networking.parameters;

import android.text.TextUtils;

import com.elrilor.view.plugplay.sdk.OXMManagersResolver;
import com.elrilor.view.plugplay.sdk.deviceData.listeners.DeviceInfoListener;
import com.elrilor.view.plugplay.utils.helpers.Utils;

import java.util.Hashtable;

public class DeviceInfoParameterBuilder extends ParameterBuilder {
    private String odin = "did.o1";
    private String detectedDeviceIdSha = "did.ai.sha1";
    private String detectedDeviceId = "did.ai.md5";
    private String deviceDensity = "dd";
    private String detectedMacAddressName = "did.ma.md5";
    private String detectedMacAddressShaName = "did.ma.sha1";

    public DeviceInfoParameterBuilder(Hashtable<String, String> params) {
        this.params = params;
    }

    @Override
    public String appendBuilderParameters(String endPoint) {
        DeviceInfoListener deviceManager = OXMManagersResolver.getInstance().getDeviceManager();
        if (deviceManager == null) {
            return endPoint;
        }

        // Density and ODIN1 are added only when the shared publisher table exists and lacks their
        // key. The hashed device id and MAC address ignore the table.
        if (params != null && !params.containsKey(deviceDensity))
            endPoint = Utils.appendQueryStringParameter(endPoint, deviceDensity, deviceManager.getDeviceDensity() + "");

        if (!TextUtils.isEmpty(deviceManager.getDeviceId())) {
            endPoint = Utils.appendQueryStringParameter(endPoint, detectedDeviceId, Utils.md5(deviceManager.getDeviceId()));
            endPoint = Utils.appendQueryStringParameter(endPoint, detectedDeviceIdSha, Utils.generateSHA1(deviceManager.getDeviceId()));
        }


        if (params != null && !params.containsKey(odin)) {
            final String odin1 = deviceManager.getODIN1();
            if (odin1 != null && !odin1.equals(""))
                endPoint = Utils.appendQueryStringParameter(endPoint, odin, deviceManager.getODIN1());
        }


        String tempMac = deviceManager.getDeviceMacAddress();
        if (!TextUtils.isEmpty(tempMac)) {
            // Colons are removed before hashing, so "aa:bb:cc:dd:ee:ff" and "aabbccddeeff" give
            // the same two hashes.
            tempMac = tempMac.replace(":", "");
            endPoint = Utils.appendQueryStringParameter(endPoint, detectedMacAddressName, Utils.md5(tempMac));
            endPoint = Utils.appendQueryStringParameter(endPoint, detectedMacAddressShaName, Utils.generateSHA1(tempMac));
        }

        return endPoint;
    }
}
