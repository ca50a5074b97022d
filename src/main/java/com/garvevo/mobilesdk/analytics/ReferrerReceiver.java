/*
 * Handles the install-referrer broadcast. For a matching intent with a referrer extra, it
 * URL-decodes the value as UTF-8 and passes it to ReferrerWatcher, which stores it and answers any
 * waiting callback.
 */
package com.garvevo.mobilesdk.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.net.URLDecoder;

/**
 * Receives the install referrer broadcast and stores the decoded value of its referrer extra.
 *
 */
public class ReferrerReceiver extends BroadcastReceiver {
	protected static final String REFERRER_ACTION = "com.android.vending.INSTALL_REFERRER";
	private static final String REFERRER_KEY = "referrer";
	private static final SDKLogger LOGGER = SDKLogger.getInstance(ReferrerReceiver.class);

	@Override
	public void onReceive(Context context, Intent intent) {
		LOGGER.d("Method onReceive(...) called");
		// Any failure, such as an IllegalArgumentException from a malformed %-escape, is only
		// logged, so the receiver never throws.
		try {
			if (intent != null && REFERRER_ACTION.equals(intent.getAction())) {
				String encodedReferrer = intent.getStringExtra(REFERRER_KEY);
				if (encodedReferrer != null) {
					String referrer = URLDecoder.decode(encodedReferrer, "UTF-8");
					ReferrerWatcher.getInstance().setReferrer(context, referrer);
					LOGGER.d("Decoded referrer = " + referrer);
				}
			}
		} catch (Exception e) {
			LOGGER.w("Could not obtain the referrer: " + e);
		}
	}

}
