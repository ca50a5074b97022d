/*
 * Builds analytics events on a background thread, fills them with app, device, network and screen
 * details, and hands them to EventDelivery, which posts to a URL built from the configuration.
 * logEvent numbers APP_START and APP_CLOSE events under a shared lock, so their callbacks can
 * restart or stop the monitors and delivery in the order the events were logged, even when the
 * creating threads finish out of order. A network listener retries delivery once the device is
 * back online, and setConfiguration rebuilds the target URL.
 */
package com.garvevo.mobilesdk.analytics;

import android.content.Context;
import android.os.Build;

import com.garvevo.mobilesdk.analytics.AnalyticsEvent.AnalyticsEventType;
import com.garvevo.mobilesdk.commons.API;
import com.garvevo.mobilesdk.commons.deviceinfo.DeviceInformationProvider;
import com.garvevo.mobilesdk.commons.log.SDKLogLevel;
import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.commons.monitors.DeviceMonitors;
import com.garvevo.mobilesdk.commons.monitors.NetworkMonitor.NetworkMonitorListener;
import com.garvevo.mobilesdk.commons.utils.SDKVersionProvider;
import com.garvevo.mobilesdk.commons.utils.UserAgentProvider;

import java.util.HashMap;

class AnalyticsController {

	private static final String SCHEME_DOMAIN_SEPARATOR = "://";
	private static final String DOMAIN_PORT_SEPARATOR = ":";
	private static final String DEFAULT_PATH = "/analytic/event";
		
	private static final SDKLogger LOGGER = SDKLogger.getInstance(AnalyticsController.class);
	
	private GarvevoMobileAnalyticsConfiguration configuration;
	private DeviceMonitors deviceMonitors;
	private DeviceInformationProvider deviceInfoProvider;
	private EventDelivery eventDelivery;
	private Context context;
	
	// Guards the start/close lifecycle so the monitors and delivery follow the order in which
	// APP_START and APP_CLOSE were logged.
	private final Object lifecycleLock = new Object();
	/**
	 * Counts logged APP_START and APP_CLOSE events; each logged event captures the value current
	 * at logging time as its sequence number.
	 */
	private long lifecycleEventCount;
	/**
	 * Sequence number of the close that last stopped the monitors and delivery, or 0 while they
	 * are running.
	 */
	private long stoppedBySeq;
	
	/**
	 * Only a change to online triggers a retry; going offline does nothing here.
	 */
	private NetworkMonitorListener networkMonitorListener = new NetworkMonitorListener() {
		
		@Override
		public void onNetworkStateChanged(boolean isOnline) {
			if(isOnline) {
				eventDelivery.retry();
			}
		}
	};
	
	public AnalyticsController(GarvevoMobileAnalyticsConfiguration configuration, Context context) {
		this.context = context;
		this.configuration = configuration;
		// Delivery must exist before the listener is registered below, since the listener calls
		// eventDelivery.retry().
		eventDelivery = new EventDelivery(context, createUrlFromConfiguration(configuration));
		deviceMonitors = new DeviceMonitors(context);
		deviceInfoProvider = new DeviceInformationProvider(context, deviceMonitors.getNetworkMonitor());
		deviceMonitors.getNetworkMonitor().registerNetworkMonitorListener(networkMonitorListener);

		if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.I.getLevel()) {
			LOGGER.i(AnalyticsController.class.getSimpleName() + " has been initialized.");
		}
	}
	
	protected void setConfiguration(GarvevoMobileAnalyticsConfiguration configuration) {
		this.configuration = configuration;
		eventDelivery.setUrl(createUrlFromConfiguration(configuration));
	}
	
	protected void createEvent(final AnalyticsEventType type, final HashMap specificParameters, final AnalyticsEventCreatedCallback callback) {
		
		// Each event gets its own thread, so callbacks for different events may run in any order.
		new Thread("CreateAnalyticsEventThread") {
			public void run() {
				AnalyticsEvent event = new AnalyticsEvent();
				event.setType(type);
				event.setTimeStamp(System.currentTimeMillis());
				event.setSpecificParameters(specificParameters);

				event.setAppId(deviceInfoProvider.getApplicationId());
				event.setAppIdSource(deviceInfoProvider.getApplicationIdSource());
				event.setAppVersion(deviceInfoProvider.getApplicationVersion());
				event.setCarrier(deviceInfoProvider.getCarrier());
				event.setDeviceId(deviceInfoProvider.getDeviceId());
				event.setDeviceManufacturer(deviceInfoProvider.getDeviceManufacturer());
				event.setDeviceModel(deviceInfoProvider.getDeviceModel());
				event.setDeviceOsName(deviceInfoProvider.getDeviceOSName());
				event.setDeviceOsVersion(Build.VERSION.RELEASE);
				
				// The configuration is read when the event is built, so a later setConfiguration
				// affects events created after it.
				if(configuration.isLocationEnabled()) {
					event.setLocation(deviceMonitors.getLocationMonitor().getLastKnownLocation());
				}
				
				event.setNetworkType(deviceInfoProvider.getNetworkType());
				event.setScreenDensity(deviceInfoProvider.getScreenDensity());
				event.setScreenHeight(deviceInfoProvider.getScreenHeight());
				event.setScreenWidth(deviceInfoProvider.getScreenWidth());
				event.setSdkVersion(SDKVersionProvider.getSDKVersion(API.ANALYTICS));
				event.setUserAgent(UserAgentProvider.getInstance().getUserAgent());
				
				if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
					LOGGER.d("Event created: " + event.getType());
				}
				
				callback.onEventCreated(event);
			};
		}.start();
		
	}
	
	protected void logEvent(final AnalyticsEventType type, final HashMap specificParameters) {

		final long lifecycleSeq;
		synchronized (lifecycleLock) {
			if(AnalyticsEventType.APP_START.equals(type) || AnalyticsEventType.APP_CLOSE.equals(type)) {
				lifecycleEventCount++;
			}
			// Non-lifecycle events also capture the count, but only APP_START and APP_CLOSE
			// callbacks use it.
			lifecycleSeq = lifecycleEventCount;
		}

		AnalyticsEventCreatedCallback callback = new AnalyticsEventCreatedCallback() {
			
			@Override
			public void onEventCreated(AnalyticsEvent event) {
				
				if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
					LOGGER.d("Trying to deliver event: " + event.getType());
				}
				
				synchronized (lifecycleLock) {
					long stopSeq = 0;
					if(AnalyticsEventType.APP_START.equals(type)) {
						// Example: START gets 1, CLOSE gets 2, but the CLOSE callback runs first
						// and sets stoppedBySeq to 2; the START callback then sees 2 > 1, reloads
						// and delivers its event, and stops again, so the later close still wins.
						if(stoppedBySeq > lifecycleSeq) {
							stopSeq = stoppedBySeq;
						}
						deviceMonitors.reload(context);
						eventDelivery.reinit();
						stoppedBySeq = 0;
					}
					
					eventDelivery.deliver(event);
					
					// Stopping happens after deliver(), so the close event itself is handed to
					// delivery first. Only the most recently logged close stops delivery.
					if(AnalyticsEventType.APP_CLOSE.equals(type) && lifecycleSeq == lifecycleEventCount) {
						stopSeq = lifecycleSeq;
					}
					
					if(stopSeq != 0) {
						deviceMonitors.destroy();
						eventDelivery.stop();
						stoppedBySeq = stopSeq;
					}
				}
			}
		};
		
		createEvent(type, specificParameters, callback);
	}
	
	protected String createUrlFromConfiguration(GarvevoMobileAnalyticsConfiguration configuration) {
		StringBuilder builder = new StringBuilder();
		
		builder.append(configuration.getScheme());
		builder.append(SCHEME_DOMAIN_SEPARATOR);
		builder.append(configuration.getDomain());
		
		if(configuration.getPort() > 0) {
			builder.append(DOMAIN_PORT_SEPARATOR);
			builder.append(configuration.getPort());
		}
		
		
		builder.append(DEFAULT_PATH);
		return builder.toString();
	}
	
    /**
     * Called on the creating thread once the event is fully filled in.
     */
    private interface AnalyticsEventCreatedCallback {
    	
        void onEventCreated(AnalyticsEvent event);
    }
}
