/*
 * Bridge object exposed to page script; only its @JavascriptInterface methods can be called from
 * JavaScript. logMessage only logs, and getSmartTagContent forwards the page's ad body, API and
 * content type to the callback.
 */
package com.syrodex.sdk;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.syrodex.util.RFMLog;

public class SmartTagJavaScript {
	private SmartTagJSCallback callback = null;

	public SmartTagJavaScript(SmartTagJSCallback cb) {
		callback = cb;
	}

	@JavascriptInterface
	public void logMessage(String message){
		if (RFMLog.canLogVerbose()) {
			Log.v("SmartTagJavascriptInterface",
					" MESSAGES= " + message);
		}
	}
	
	@JavascriptInterface
	public void getSmartTagContent(String htmlBody, String api,
			String contentType) {
		if (RFMLog.canLogVerbose()) {
			Log.v("SmartTagJavascriptInterface",
					"in getSmartTagContent: api:" + api + " cType: "
							+ contentType + " \n htmlBody:" + htmlBody);
		}
		// Runs on a WebView thread rather than the UI thread; with a null callback the result is
		// dropped.
		if (callback != null) {
			callback.processJavaScript(htmlBody, api, contentType);
		}
	}
}
