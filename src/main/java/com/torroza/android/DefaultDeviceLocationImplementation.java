/*
 * Picks one Location from the last known fixes of every provider the LocationManager lists,
 * without requesting fresh updates. getLocation prefers the smallest accuracy radius and falls
 * back to recency only while no fix has beaten the initial accuracy sentinel.
 */
package com.torroza.android;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.torroza.android.a.m;

import java.util.Calendar;
import java.util.List;

public class DefaultDeviceLocationImplementation implements DeviceLocation {

    public static final int LOC_PRECISION = 4;
    LocationManager locationManager;

    public DefaultDeviceLocationImplementation(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public Location getLocation() {
        m.b("getCoordinates start");

        Location bestReading = null;

        // Sentinels: any accuracy below Float.MAX_VALUE replaces the first, and any time beats
        // Long.MIN_VALUE.
        float bestAccuracy = Float.MAX_VALUE;
        long bestTime = Long.MIN_VALUE;

        List<String> matchingProviders = locationManager.getAllProviders();
        for (String provider : matchingProviders) {

            if (!provider.equals(LocationManager.GPS_PROVIDER)) {

                if (provider.equals(LocationManager.PASSIVE_PROVIDER)) {
                }
            }

            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                float accuracy = location.getAccuracy();
                long time = location.getTime();

                // A GPS fix stamped later than the device clock is moved back one day, 86,400,000
                // ms, before comparison; time only matters in the fallback branch.
                if ((time > Calendar.getInstance().getTimeInMillis()) && provider.equals(LocationManager.GPS_PROVIDER)) {
                    time = time - 24 * 60 * 60 * 1000;
                }

                // A strictly smaller radius wins: 5 m replaces an earlier 20 m, while of two 5 m
                // fixes the first listed is kept.
                if (accuracy < bestAccuracy) {
                    bestReading = location;
                    bestAccuracy = accuracy;
                    bestTime = time;
                    m.b("getCoordinates 1: " + provider);
                } else if ((bestAccuracy == Float.MAX_VALUE) && (time > bestTime)) {
                    bestReading = location;
                    bestTime = time;
                    m.b("getCoordinates 2: " + provider);
                }
            }
        }

        // null when no provider has a last known fix.
        return bestReading;

    }

}
