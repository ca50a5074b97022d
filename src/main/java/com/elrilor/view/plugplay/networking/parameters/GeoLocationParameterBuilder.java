/*
 * Adds location data from the location manager to the URL. Latitude, longitude and a source flag
 * are added only when ACCESS_FINE_LOCATION is granted, while country, city, state and zip follow
 * regardless of that permission. Each value is skipped when the shared publisher table is null,
 * when it already holds that key, or when the manager returns null or empty. A missing location
 * manager adds nothing.
 */
package com.elrilor.view.plugplay.networking.parameters;

import android.Manifest;

import com.elrilor.view.plugplay.sdk.OXMManagersResolver;
import com.elrilor.view.plugplay.sdk.deviceData.listeners.DeviceInfoListener;
import com.elrilor.view.plugplay.sdk.deviceData.listeners.OXMLocationListener;
import com.elrilor.view.plugplay.utils.helpers.Utils;
import com.elrilor.view.plugplay.utils.logger.OXLog;

import java.util.Hashtable;

public class GeoLocationParameterBuilder extends ParameterBuilder {
    private String state = "stt";
    private String zip = "zip";
    private String city = "cty";
    private String country = "cnt";
    private String latitudeString = "lat";
    private String longitudeString = "lon";

    /**
     * lt is sent, with the gps value, only alongside a latitude taken from the manager.
     */
    private String locationSource = "lt";

    private String gps = "1";

    private String IPAddress = "2";
    private String UserRegistration = "3";


    public GeoLocationParameterBuilder(Hashtable<String, String> params) {
        this.params = params;
    }

    @Override
    public String appendBuilderParameters(String endPoint) {
        OXMLocationListener locationManager = OXMManagersResolver.getInstance().getLocationManager();
        DeviceInfoListener deviceManager = OXMManagersResolver.getInstance().getDeviceManager();
        if (locationManager == null) {
            return endPoint;
        }

        // A null device manager is treated like a missing permission: coordinates are left out,
        // but the address fields below are still added.
        if (deviceManager != null && deviceManager.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
            endPoint = setLocation(endPoint, locationManager);
        else
            OXLog.verbose("GeoLocationParameterBuilder", "Either LocationManager is not initialized or android.permission.ACCESS_FINE_LOCATION is not defined");


        endPoint = setCountryParam(endPoint, locationManager);

        endPoint = setCityParam(endPoint, locationManager);

        endPoint = setStateParam(endPoint, locationManager);

        endPoint = setZipParam(endPoint, locationManager);

        return endPoint;
    }

    private String setZipParam(String endPoint, OXMLocationListener locationManager) {

        // When the publisher already put zip in the shared table, this builder adds nothing.
        // BasicParameterBuilder appends the publisher's value instead, so the publisher's value
        // wins.
        if (params != null && !params.containsKey(zip)) {
            final String zipCode = locationManager.getZipCode();
            if (zipCode != null && !zipCode.equals(""))
                endPoint = Utils.appendQueryStringParameter(endPoint, zip, zipCode);
        }

        return endPoint;
    }

    private String setStateParam(String endPoint, OXMLocationListener locationManager) {

        if (params != null && !params.containsKey(state)) {
            final String stateCode = locationManager.getState();
            if (stateCode != null && !stateCode.equals(""))
                endPoint = Utils.appendQueryStringParameter(endPoint, this.state, stateCode);
        }

        return endPoint;
    }

    private String setCountryParam(String endPoint, OXMLocationListener locationManager) {

        if (params != null && !params.containsKey(country)) {
            final String count = locationManager.getCountry();
            if (count != null && !count.equals(""))
                endPoint = Utils.appendQueryStringParameter(endPoint, this.country, count);
        }

        return endPoint;
    }

    private String setCityParam(String endPoint, OXMLocationListener locationManager) {

        if (params != null && !params.containsKey(city)) {
            final String cityCode = locationManager.getCity();
            if (cityCode != null && !cityCode.equals(""))
                endPoint = Utils.appendQueryStringParameter(endPoint, this.city, cityCode);
        }

        return endPoint;
    }

    /**
     * Latitude and longitude are fetched separately, each retried once after resetLocation when
     * null, so one call can reset the location twice. A latitude that is found adds lt even if
     * longitude stays null, and a publisher lat key suppresses lt as well.
     */
    private String setLocation(String endPoint, OXMLocationListener locationManager) {
        if (params != null && !params.containsKey(latitudeString)) {
            Double latitude = locationManager.getLatitude();
            if (latitude == null) {
                locationManager.resetLocation();
                latitude = locationManager.getLatitude();
            }
            if (latitude != null) {
                endPoint = Utils.appendQueryStringParameter(endPoint, this.latitudeString,
                        String.valueOf((latitude).doubleValue()));
                endPoint = Utils.appendQueryStringParameter(endPoint, this.locationSource, gps);
            }
        }
        // Example: the publisher supplied lat but not lon. The latitude block is skipped entirely,
        // while longitude is still read from the manager and appended.
        if (params != null && !params.containsKey(longitudeString)) {
            Double longtiude = locationManager.getLongtitude();
            if (longtiude == null) {
                locationManager.resetLocation();
                longtiude = locationManager.getLongtitude();
            }
            if (longtiude != null) {
                endPoint = Utils.appendQueryStringParameter(endPoint, this.longitudeString,
                        String.valueOf((longtiude).doubleValue()));
            }
        }
        return endPoint;
    }
}
