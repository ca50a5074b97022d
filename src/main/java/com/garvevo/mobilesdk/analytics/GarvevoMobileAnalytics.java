package com.garvevo.mobilesdk.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.garvevo.mobilesdk.analytics.AnalyticsEvent.AnalyticsEventType;
import com.garvevo.mobilesdk.analytics.AnalyticsSession.AnalyticsSessionCallback;
import com.garvevo.mobilesdk.analytics.ReferrerWatcher.ReferrerWatcherCallback;
import com.garvevo.mobilesdk.commons.log.SDKLogLevel;
import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.commons.threading.SafeRunnable;
import com.garvevo.mobilesdk.commons.utils.NumberConverter;
import com.garvevo.mobilesdk.commons.utils.UserAgentProvider;

import java.util.HashMap;

/**
* Class used for initialization of analytics and logging the analytics events.
* 
*/
public final class GarvevoMobileAnalytics {

	private static final String PURCHASE_AMOUNT_KEY = "amount";
	private static final String PURCHASE_CURRENCY_KEY = "currency";
	private static final String PURCHASE_LABEL_KEY = "label";
	private static final String PURCHASE_CATEGORY_KEY = "category";
	private static final String ERROR_MESSAGE_KEY = "errorMessage";
	private static final String CLICK_ID_KEY = "ctId";
	protected static final String FIRST_START_KEY = "isFirstStart";
	protected static final String SHARED_PREFERENCES_NAME = "com.garvevo.mobilesdk.analytics";
	private static final String NULL_CONTROLLER_MESSAGE = "Event can not be logged, because the context was not provided.";
	
	/**
	 * Context used to access to the shared preferences and to read the device information.
	 */
	private Context context;

	private static final SDKLogger LOGGER = SDKLogger.getInstance(GarvevoMobileAnalytics.class);
	private static GarvevoMobileAnalytics INSTANCE;
	private GarvevoMobileAnalyticsConfiguration configuration;
	private static boolean startActivityCalled = false;

	private AnalyticsController controller;
	
	/**
	 * Maps session transitions onto APP_START and APP_CLOSE events. It is only handed to
	 * AnalyticsSession after setContext(), so the controller already exists when it fires.
	 */
	private AnalyticsSessionCallback callback = new AnalyticsSessionCallback() {
		
		@Override
		public void onSessionStarted() {
			controller.logEvent(AnalyticsEventType.APP_START, null);
		}
		
		@Override
		public void onSessionEnded() {
			controller.logEvent(AnalyticsEventType.APP_CLOSE, null);
		}
	};
	
	private GarvevoMobileAnalytics() {
		configuration = new GarvevoMobileAnalyticsConfiguration();
	}

	/**
	* Singleton implementation. Use this method to access to {@link GarvevoMobileAnalytics} sdk.
	* 
	* @return instance of {@link GarvevoMobileAnalytics}
	*/
	public synchronized static final GarvevoMobileAnalytics getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GarvevoMobileAnalytics();		
			if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.I.getLevel()) {
				LOGGER.i(GarvevoMobileAnalytics.class.getSimpleName() + " has been initialized.");
			}
		}
		
		return INSTANCE;
	}

	/**
	 * Sets log level for the SDK.
	 * Use this method only for development purposes or In-House testing.
	 *
	 * @param level {@link SDKLogLevel} value
	 * 
	 */
	public static void setLogLevel(SDKLogLevel level) {
		SDKLogger.setLogLevel(level);
	}
	
	private static Thread.UncaughtExceptionHandler defaultHandler;
	private static boolean wasAnyExceptionThrown = false;
	private static Thread.UncaughtExceptionHandler exceptionHandler = new Thread.UncaughtExceptionHandler() {
		
		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			// Only the first uncaught exception is logged and forwarded. Any later exception
			// reaching this handler is neither logged nor passed to the previous handler.
			if(!wasAnyExceptionThrown) {
				wasAnyExceptionThrown = true;
				getInstance().logError(ex.getClass().getName());
				
				if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.W.getLevel()) {
					LOGGER.w("Exception caught on thread " + thread + " with message: " + ex.getMessage());
				}
				
				// Hands the exception on to the handler that was installed before ours, so the
				// platform's normal uncaught-exception behaviour still follows the Error event.
				defaultHandler.uncaughtException(thread, ex);
			}
		}
	};
	
	/**
	 * Sets an exception handler for uncaught exceptions in the programm.
	 * SDK creates an Error event for the uncaught exception.
	 * 
	 * Only the first exception is being logged. 
	 */
	public static void setCaptureUncaughtExceptions() {
		// The previous handler is captured only once. A second call must not record our own
		// handler as the default, or forwarding would loop back here.
		if(defaultHandler == null) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		}
		Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
		
		if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.I.getLevel()) {
			LOGGER.i("Uncaught Exception Handler was set.");
		}
	}
	
	/**
	 * Use this method for sending Registration event in your application.
	 * 
	 */
	public void logRegisterEvent() {
		checkStartActivity();
		
		if(controller != null) {
			HashMap<String, Object> specificParameters = new HashMap<String, Object>();
			// Sends an empty map, whereas session events pass null.
			controller.logEvent(AnalyticsEventType.REGISTER, specificParameters);
			
			if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.I.getLevel()) {
				LOGGER.i("Register event logged.");
			}
		} else {
			logNullControllerMessage();
		}
	}

	/**
	 * Use this method for sending a Purchase event in your application.
	 * 
	 */
	public void logPurchaseEvent(String category, String label, double amount, String currencyCode) {
		checkStartActivity();
		
		if(controller != null) {
			HashMap<String, Object> specificParameters = new HashMap<String, Object>();
			specificParameters.put(PURCHASE_CATEGORY_KEY, category);
			specificParameters.put(PURCHASE_LABEL_KEY, label);
			specificParameters.put(PURCHASE_AMOUNT_KEY, NumberConverter.convert(amount));
			specificParameters.put(PURCHASE_CURRENCY_KEY, currencyCode);
			
			controller.logEvent(AnalyticsEventType.PURCHASE, specificParameters);
			
			if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.I.getLevel()) {
				LOGGER.i("Purchase event logged.");
			}
		} else {
			logNullControllerMessage();
		}
	}
	
	/**
	 * Use this method for sending  Error event in your application for  any captured error.
	 * 
	 * The most common way for logging Error events is usage with uncaught exceptions in your programm.
	 * To enable this feature you should call a simple method without any params
	 * {@link #setCaptureUncaughtExceptions()}.
	 */
	public void logError(String errorMessage) {
		checkStartActivity();
		
		if(controller != null) {
			HashMap<String, Object> specificParameters = new HashMap<String, Object>();
			specificParameters.put(ERROR_MESSAGE_KEY, errorMessage);
			controller.logEvent(AnalyticsEventType.APP_CRASH, specificParameters);
			
			if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.I.getLevel()) {
				LOGGER.i("Error event logged.");
			}
		} else {
			logNullControllerMessage();
		}
	}
	
	public GarvevoMobileAnalytics setContext(Context context) {
		// Only the first context is kept; every later call, including those from
		// onActivityStarted/onActivityStopped, returns without change. The application context is
		// stored so no Activity is held by this singleton.
		if(this.context == null) {
			this.context = context.getApplicationContext();
			initController();
		}
		return this;
	}
	
	/**
	 * This method should be called each time when the application becomes visible for user.
	 * 
	 */
	public void onActivityStarted(Activity activity) {
		// Static, so it stays set for the life of the process. It only silences the warning in
		// checkStartActivity().
		startActivityCalled = true;
		
		UserAgentProvider.init(activity);

		// Must precede the session call below, because the session callback uses the controller
		// that setContext() creates.
		setContext(activity.getApplicationContext());
		
		AnalyticsSession.getInstance().onActivityStarted(callback);
		
		// Uses the stored application context, not the Activity.
		checkFirstStart(context);
	}

	/**
	 * Called each time when the application doesn`t display a UI to the user;
	 */
	public void onActivityStopped(Context context) {
		checkStartActivity();
		
		setContext(context);
		AnalyticsSession.getInstance().onActivityStopped(callback);
	}
	
	/**
	 * Use this method to set the server domain.
	 * 
	 * @param domain value to set
	 * 
	 * @return this
	 */
	public GarvevoMobileAnalytics setDomain(String domain) {
		configuration.setDomain(domain);
		// Before a context is set there is no controller, and the controller later takes the
		// configuration at construction. After that, the delivery URL has to be rebuilt here.
		refreshControllerConfig();
		
		return this;
	}
	
	/**
	 * Use this method to set the server port.
	 * 
	 * @param port value to set
	 * 
	 * @return this 
	 */
	public GarvevoMobileAnalytics setPort(int port) {
		configuration.setPort(port);
		refreshControllerConfig();
		
		return this;
	}
	
	/**
	 * Use this method to allow or deny SDK to provide your application with location data.
	 * 
	 * @param isEnabled to set
	 * 
	 * @return this
	 */
	public GarvevoMobileAnalytics setLocationEnabled(boolean isEnabled) {
		configuration.setLocationEnabled(isEnabled);
		refreshControllerConfig();
		
		return this;
	}
	
	/**
	 * Use this method to set the server scheme.
	 * 
	 * @param scheme valut to set
	 * 
	 * @return this
	 */
	public GarvevoMobileAnalytics setScheme(String scheme) {
		configuration.setScheme(scheme);
		refreshControllerConfig();
		
		return this;
	}
	
	/**
	 * Use this method to get the server scheme;
	 * 
	 * @return server scheme
	 */
	public String getScheme() {
		return configuration.getScheme();
	}
	
	/**
	 * Use this method to get the server domain;
	 * 
	 * @return server domain
	 */
	public String getDomain() {
		return configuration.getDomain();
	}
	
	/**
	 * Use this method to get the server port;
	 * 
	 * @return server port
	 */
	public int getPort() {
		return configuration.getPort();
	}
	
	/**
	 * Use this method to get whether SDK is allowed to provide application with location data or not;
	 * 
	 * @return true if location support is enabled, false otherwise
	 */
	public boolean isLocationEnabled() {
		return configuration.isLocationEnabled();
	}
	
	/**
	 * Refreshes controller configuration;
	 */
	private void refreshControllerConfig() {
		if(controller != null) {
			controller.setConfiguration(configuration);
		}
	}
	
	private void logNullControllerMessage() {
		if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.W.getLevel()) {
			LOGGER.w(NULL_CONTROLLER_MESSAGE);
		}
	}
	
	private void initController() {
		// The configuration is assigned in the constructor, so in practice this waits only for a
		// context.
		if(controller == null && context != null && configuration != null) {
			controller = new AnalyticsController(configuration, context);
		}
	}
	
	private void checkStartActivity() {
		// Only warns; the event is still logged if a controller exists.
		if(!startActivityCalled && SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.W.getLevel()) {
			LOGGER.w("onActivityStarted() method should be called, before logging any other event!");
		}
	}
	
	private void checkFirstStart(final Context context) {
		
		// Runs off the calling thread because reading and committing SharedPreferences touches
		// disk, and commit() blocks until written.
		new Thread(new SafeRunnable() {
			
			@Override
			public void safeRun() {
				
				SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
				boolean isFirstStart = preferences.getBoolean(FIRST_START_KEY, true);
				
				// The flag is cleared before the referrer is requested. If no referrer response
				// arrives, APP_DOWNLOADED is not attempted again on a later launch.
				if(isFirstStart) {
					SharedPreferences.Editor editor = preferences.edit();
					editor.putBoolean(FIRST_START_KEY, false);
					editor.commit();
					
					ReferrerWatcher.getInstance().provideReferrer(context, new ReferrerWatcherCallback() {		
						@Override
						public void onResponse(String referrer) {
							if(controller != null) {
								HashMap<String, Object> specificParameters = new HashMap<String, Object>();
								specificParameters.put(CLICK_ID_KEY, referrer);
								controller.logEvent(AnalyticsEventType.APP_DOWNLOADED, specificParameters);
							}
						}
					});
				}
			}
		}).start();
	}
}
