/*
 * Resolves the device identifier, preferring the Google Play advertising ID and otherwise
 * returning a shared DeviceID with null id, flag false and source NONE, so getDeviceId never
 * returns null. A failed lookup, including any exception, becomes null before that fallback.
 */
package com.garvevo.mobilesdk.commons.deviceinfo;

import android.content.Context;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

public class DeviceIDProvider {

	private static final SDKLogger LOGGER = SDKLogger.getInstance(DeviceIDProvider.class);
	private static final String GOOGLE_PLAY_ADVERTISER_ID_CLIENT_CLASS = "com.google.android.gms.ads.identifier.AdvertisingIdClient";
	private static final DeviceID NO_ID = new DeviceID(null, false, DeviceID.Source.NONE);

	private Context context;

	public DeviceIDProvider(Context context) {
		this.context = context;
	}

	public DeviceID getDeviceId() {
		// The thread name is logged because the storage lookup can block the calling thread for up
		// to about one second.
		String currentThreadName = Thread.currentThread().getName();
		LOGGER.d("getDeviceID called on " + currentThreadName + " thread");

		DeviceID id = null;
		LOGGER.d("trying to obtain the Google Play Advertiser ID");
		id = getGooglePlayAdvertisingID();
		if (id != null) {
			LOGGER.d("using the Google Play Advertiser ID");
		}
		else {
			LOGGER.w("Google Play Advertiser ID can not be obtained.");
			id = NO_ID;
		}
		return id;
	}

	/*
	 * Method to get Google Play Advertising ID.
	 */
	private DeviceID getGooglePlayAdvertisingID() {
		DeviceID id = null;
		try {
			// This throws when the Google Play services class cannot be loaded, so the storage
			// that uses it is reached only when it exists.
			Class.forName(GOOGLE_PLAY_ADVERTISER_ID_CLIENT_CLASS);
			id = GooglePlayAdvertisingIDStorage.getAdvertiserID(context);
		}
		catch (Exception e) {
			// Google Play Advertising ID not available, e.g.
			// com.google.android.gms.ads.identifier.AdvertisingIdClient
			// class not found.
			id = null;
		}
		return id;
	}
}
