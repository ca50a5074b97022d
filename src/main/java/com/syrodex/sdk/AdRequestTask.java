/*
 * Fetches ad content with an HTTP POST on a background thread and returns the raw response, and
 * optionally the parsed ads, to an AdResponseHandler on the main thread. requestAd sets up cookies
 * and appends advertising parameters, or else a device id, to the caller's parameter list. It then
 * posts to the decoded base URL, always closes the connector, and keeps any error text.
 * deliverResponse passes the response, the parsed list, a receive-time map, the request id and the
 * error message to the handler, unless cancelTask cleared the active flag first. Delivery clears
 * the handler and flag, so each task delivers at most once.
 */
package com.syrodex.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.syrodex.network.RFMNetworkConnector;
import com.syrodex.network.RFMUrlConnection;
import com.syrodex.util.GooglePlayServicesTask;
import com.syrodex.util.RFMLog;
import com.syrodex.util.RFMUtils;

import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.protocol.HttpContext;

/**
 * <p>
 * The {@link AdRequestTask} provides the platform to request ads asynchronously from RFM server. <br>
 * </p>
 */
public class AdRequestTask extends AsyncTask implements CancelableTask {

	/**
	 * indicates whether request task is in progress
	 */
	private volatile Boolean active;

	/**
	 * adResponseHandler instance
	 */
	private AdResponseHandler responseHandler;

	/**
	 * The network connector
	 */
	private RFMNetworkConnector connector = null;

	/**
	 * request url
	 */
	private String url;

	/**
	 * application context
	 */
	private WeakReference<Context> contextRef;

	/**
	 * Echoed back to the handler so the caller can match the response to its request.
	 */
	private long requestId;

	/**
	 * Set when the base URL is rejected or the network call throws; passed to the handler
	 * unchanged and null on success.
	 */
	private String errorMessage = null;

	/**
	 * Stays null when shouldParse is false or when parsing throws.
	 */
	private List<AdResponse> adResponses = null;

	private boolean shouldParse = false;

	public AdRequestTask(AdResponseHandler responseHandler, String url, WeakReference<Context> _contextRef, long _requestId, boolean shouldParse) {
		this.active = false;
		this.responseHandler = responseHandler;
		this.url = url;
		this.contextRef = _contextRef;
		this.requestId = _requestId;
		this.shouldParse = shouldParse;
	}

	/**
	 * Parse failures are swallowed, so the raw response is still delivered with a null list.
	 */
	private void parseAdResponses(String json) {
		try {
			if (this.shouldParse)
				this.adResponses = AdResponse.parseResponses(json);
		} catch (Exception e) {
			if (RFMLog.canLogVerbose()) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Expects params[0] to be the encoded base URL string and params[1] a nullable list of
	 * name/value pairs; extra pairs are appended to that same list. Returns "" for a rejected URL
	 * and null if the network call fails.
	 */
	protected String requestAd(Object... params) {
		String htmlResponse = null;
		this.active = true;
		// set Cookie Manager
		if (CookieHandler.getDefault() == null) {
			// Installs a process-wide default cookie manager only if none exists yet; later tasks
			// reuse it.
			CookieHandler.setDefault(new CookieManager());
		}
		CookieStore cookieStoreInstance = RFMUtils.getCookieStoreInstance();
		HttpContext context = RFMUtils.getHttpContextInstance();
		context.setAttribute(ClientContext.COOKIE_STORE, cookieStoreInstance);

		String baseURL = (String) params[0];

		// Check the basic validation for input params.
		if (baseURL == null || baseURL.length() < 2) {
			// A null URL or a one-character URL is rejected before any network work.
			this.errorMessage = "INVALID_REQUEST";
			return "";
		}

		List<Pair<String, String>> plist = new ArrayList<Pair<String, String>>();
		// When no list is supplied, the fresh ArrayList above is used so the additions below still
		// work.
		if (params[1] != null) {
			plist = (List<Pair<String, String>>) params[1];
		}

		this.connector = null;
		List<Pair<String, String>> advertizingInfo = null;

		try {
			// add advertizing info if set
			advertizingInfo = RFMAdRequest.buildAdvertisingParams(GooglePlayServicesTask
					.fetchAdvertisingInfo(contextRef.get()));

			// If the advertising lookup yields pairs, they are added and the udid branch below is
			// skipped; if the lookup throws, advertizingInfo stays null and the device id is sent
			// instead.
			if (advertizingInfo != null && advertizingInfo.size() > 0) {
				plist.addAll(advertizingInfo);
				if (RFMLog.canLogDebug()) {
					RFMLog.d("AdRequestTask",
							"adRequestStatus",
							"Advertizing Info will be sent with Ad request");
				}
			}
		} catch (Exception e) {
			RFMLog.e(
					"AdRequestTask",
					"error",
					"Error while trying to get google advertisizing info,"
							+ e.getMessage());
		}

		try {
			// if advertizing info is not found or if it is not set, then request ad with
			// deviceid
			if (advertizingInfo == null || advertizingInfo.size() == 0) {
				// Reached both when the advertising lookup returned nothing and when it threw
				// before assigning.
				if (RFMLog.canLogInfo()) {
					RFMLog.i("AdRequestTask",
							"googleplayservices",
							"Google Advertizing Id not found, adding Device Id to AdRequest");
				}
				String deviceId = RFMUtils.fetchDeviceId(contextRef.get());
				Pair<String, String> deviceIdbData = new Pair<String, String>(
						"udid", deviceId);
				plist.add(deviceIdbData);
			}
		} catch (Exception ex) {
			RFMLog.e(
					"AdRequestTask",
					"error",
					"Error occurred while trying to get deviceId info, "
							+ ex.getMessage() + ex.getCause());
		}

		// Get the response from Network Connector.
		try {

			// The connector is built from this.url, which is also passed as the last argument,
			// while the request itself goes to the decoded baseURL.
			this.connector = new RFMUrlConnection(this.url);

			String decodedBaseURL = RFMUtils.decodeUrl(baseURL);
			htmlResponse = this.connector.getHttpResponseForURL(
					decodedBaseURL, RFMNetworkConnector.HTTPMETHOD.POST, plist,
					this.url);

		} catch (Exception e) {

			if (RFMLog.canLogVerbose()) {
				e.printStackTrace();
			}

			RFMLog.e(
					"AdRequestTask",
					"error",
					"Failed to request ad, could not establish network connection: "
							+ e.getMessage());
			this.errorMessage = e.getLocalizedMessage();

		} finally {

			// Disconnect the network connection at any cost.
			if (this.connector != null) {
				// Closing in finally releases the connection after both success and failure.
				this.connector.close();
			}
			this.connector = null;
		}

		// After a failed request this parses null; any exception from that is caught inside
		// parseAdResponses.
		this.parseAdResponses(htmlResponse);
		return htmlResponse;
	}

	@Override
	public void cancelTask() {

		// cancel(false) lets a running background call finish, but the cleared flag stops its
		// result from being delivered.
		synchronized (this) {

			this.active = false;
			this.responseHandler = null;

			try {
				if (!this.isCancelled()) {
					this.cancel(false);
				}
			} catch (Exception e) {
				RFMLog.e("AdRequestTask", "error",
						"Failed to clean up Ad request tasks");
			}

		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return requestAd(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResponse((String) result);
	}

	protected void deliverResponse(String response) {

		// Skip delivery if the task is no longer active
		if (!this.active) {
			// Covers both a cancelled task and one whose requestAd never ran.
			return;
		}

		Map<String, String> m = new HashMap<String, String>();
		// The receive time is taken at main-thread delivery, in epoch milliseconds, and stored as
		// text under NWRESPTIME.
		Long respReceiveTime = System.currentTimeMillis();
		m.put("NWRESPTIME", respReceiveTime.toString());

		if (responseHandler != null) {
			responseHandler
					.processAdResponse(response, this.adResponses, m, this.requestId, this.errorMessage);
		} else {
			if (RFMLog.canLogDebug()) {
				RFMLog.d("AdRequestTask", "adRequest",
						"Failed to read response from RFM Server");
			}
		}

		responseHandler = null;
		this.active = false;

	}
}
