package com.garvevo.mobilesdk.commons.deviceinfo;

import android.content.Context;

import com.garvevo.mobilesdk.commons.log.SDKLogLevel;
import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Storage used for Google Play Advertising ID. This class saves the obtained
 * advertisingID for later use.
 */
public class GooglePlayAdvertisingIDStorage {

	/** Android Logger. */
	private static final SDKLogger LOGGER = SDKLogger.getInstance(GooglePlayAdvertisingIDStorage.class);
	/** The device id. */
	private static volatile DeviceID deviceID;
	/** Advertising Id GooglePlay Storage constants. */
	private static final String GOOGLE_PLAY_ADVERTISING_ID_STORAGE_READ_ID_THREAD = "GooglePlayAdvertisingIDStorage-ReadIDThread";
	/** Maximum time allowed for obtaining the ID. */
	private static final int READ_ID_TIMEOUT_IN_MILLIS = 1000;

	/**
	 * Gets GooglePlay advertising ID, and saves it internally. If the ID can
	 * not be read in time, the previously saved device ID is returned.
	 *
	 * @return the advertising ID of the GooglePlay-services library if
	 * available, else the previously saved ID or null
	 */
	public static synchronized DeviceID getAdvertiserID(final Context context) {
		long startTime = System.currentTimeMillis();
		final CountDownLatch latch = new CountDownLatch(1);

		/** Thread which obtains the device ID. */
		Thread deviceIDReadThread = new Thread(GOOGLE_PLAY_ADVERTISING_ID_STORAGE_READ_ID_THREAD) {

			/**
			 * {@inheritDoc}
			 *
			 * @see java.lang.Thread#run()
			 */
			@Override
			public void run() {
				if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
					LOGGER.d("Started READ ADVERTISING ID thread.");
				}

				try {
					AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
					deviceID = new DeviceID(adInfo.getId(), adInfo.isLimitAdTrackingEnabled(), DeviceID.Source.ADVERTISING_ID);
					if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
						LOGGER.d("READ ADVERTISING ID thread finished.");
					}
				}
				catch (Exception e) {
					if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
						LOGGER.d("Started READ ADVERTISING ID failed with error.", e);
					}
				}
				finally {
					latch.countDown();
				}
			}
		};
		deviceIDReadThread.start();

		try {
			latch.await(READ_ID_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS);

			if (deviceIDReadThread.isAlive()) {
				if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
					LOGGER.d("Interrupting READ ADVERTISING ID thread.");
				}

				deviceIDReadThread.interrupt();
			}
		}
		catch (InterruptedException e) {
			deviceIDReadThread.interrupt();
			Thread.currentThread().interrupt();
		}

		if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
			LOGGER.d("Obtained Advertising id in " + (System.currentTimeMillis() - startTime) + " ms.");
		}
		return deviceID;
	}
}
