/*
 * Sends a GET to a URL with the user agent from OXSettings, passing the task no listener and not
 * waiting for or reading any response.
 */
package com.elrilor.view.plugplay.networking.tracking;

import com.elrilor.view.plugplay.networking.BaseNetworkTask;
import com.elrilor.view.plugplay.networking.GetNetworkTask;
import com.elrilor.view.plugplay.sdk.OXSettings;

public class OpenXServerConnection {
	public static void fireAndForget(String urlString) {
		GetNetworkTask t = new GetNetworkTask(null);
		BaseNetworkTask.GetUrlParams p = new BaseNetworkTask.GetUrlParams();
		p.url = urlString + "";
		p.userAgent = OXSettings.userAgent;
		t.execute(new BaseNetworkTask.GetUrlParams[] { p });
	}
}
