/*
 * Sends one ad_closed_success analytics event built from AdLifecycleLogger's static placement,
 * provider and ad type, but only while its backgroundPending flag is set.
 */
package unnamed;

import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.AdLifecycleLogger;

public final class AdClosedLogTask implements Runnable {
	@Override
	public final void run() {
		if (AdLifecycleLogger.backgroundPending) {
			String placement = AdLifecycleLogger.placement;
			String provider = AdLifecycleLogger.provider;
			AdType adType = AdLifecycleLogger.adType;
			Event2 analyticsEvent = new Event2("ad_closed_success", new Property<>("placement", placement),
					new Property<>("provider", provider), new Property<>("type", adType.getTypeName()));
			Analytics.sendEvent(analyticsEvent);
			// Clearing the flag after sending means another run sends nothing until the flag is
			// set again.
			AdLifecycleLogger.backgroundPending = false;
		}
	}
}
