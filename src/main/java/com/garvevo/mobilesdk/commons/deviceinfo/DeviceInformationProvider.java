/*
 * Collects device and app facts for the SDK. Screen size, density, manufacturer, model and OS
 * release are read once at construction and cached. Network type, carrier, device ID and app
 * version are read again on each call. The constructor starts the given network monitor, which
 * then answers network type queries. Device ID lookups go to a DeviceIDProvider built on the same
 * context.
 */
package com.garvevo.mobilesdk.commons.deviceinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.commons.monitors.NetworkMonitor;

public class DeviceInformationProvider {

	private static final String APPLICATION_ID_SOURCE = "os";
	private static final String OS_NAME = "Android";

	private Context context;
	private DeviceIDProvider deviceIdManager;
	private String deviceOS;
	private String deviceModel;
	private String deviceManufacturer;
	private int screenWidth;
	private int screenHeight;
	private float screenDensity;

	private NetworkMonitor networkMonitor;

	public DeviceInformationProvider(final Context context, final NetworkMonitor networkMonitor) {
		this.context = context;
		this.deviceIdManager = new DeviceIDProvider(context);
		this.networkMonitor = networkMonitor;
		// Listening starts here, before any getNetworkType call can reach the monitor.
		this.networkMonitor.startListeningNetworkState();

		initDeviceProperties();
	}

	private void initDeviceProperties() {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		// Values are captured only once, so later rotation or display changes do not show up in
		// the screen getters.
		wm.getDefaultDisplay().getMetrics(metrics);

		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		screenDensity = metrics.density;

		deviceManufacturer = Build.MANUFACTURER;
		deviceModel = Build.MODEL;
		deviceOS = Build.VERSION.RELEASE;
	}

	public String getNetworkType() {
		return networkMonitor.getNetworkType();
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public String getDeviceManufacturer() {
		return deviceManufacturer;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public float getScreenDensity() {
		return screenDensity;
	}

	public String getCarrier() {
		// TelephonyManager is queried on every call. A null operator name becomes NO_CARRIER, and
		// control characters are dropped, so "Op\nA" returns "OpA".
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String carrierName = manager.getNetworkOperatorName();
		StringBuilder strbuff = new StringBuilder();
		if (carrierName == null) {
			carrierName = "NO_CARRIER";
			SDKLogger.getInstance(DeviceInformationProvider.class).d("No carrier has found!");
		}
		// Drop control characters from the carrier name.
		for (int i = 0; i < carrierName.length(); i++) {
			char c = carrierName.charAt(i);
			// CONTROL covers characters such as tab, newline and NUL. Spaces and all other
			// characters are kept.
			if (Character.getType(c) != Character.CONTROL) {
				strbuff.append(c);
			}
		}
		return strbuff.toString();
	}

	public DeviceID getDeviceId() {
		return deviceIdManager.getDeviceId();
	}

	/**
	 * Get Android OS version.
	 * 
	 * @return Android OS version.
	 */
	public String getDeviceOS() {
		return deviceOS;
	}

	public String getApplicationVersion() {
		PackageInfo pInfo;
		// Stays null if the package manager cannot find this app's own package, so callers must
		// accept a null version.
		String version = null;
		try {
			pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = pInfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e) {
			// Nothing to do. Version is already null.
		}

		return version;
	}

	/**
	 * Get Application identifier.
	 * 
	 * @return Application identifier.
	 */
	public String getApplicationId() {
		// Get App Package Name
		return context.getPackageName();
	}

	/**
	 * Get Application identifier source.
	 * 
	 * @return Application identifier source.
	 */
	public String getApplicationIdSource() {
		// Fixed label for the source of the package-name application ID returned by
		// getApplicationId.
		return APPLICATION_ID_SOURCE;
	}

	/**
	 * Get name of OS.
	 * 
	 * @return Name of OS.
	 */
	public String getDeviceOSName() {
		return OS_NAME;
	}
}
