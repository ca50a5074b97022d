package unnamed;

import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.AdLifecycleLogger;

public final class AdClosedLogTask implements Runnable {
	@Override
	public final void run() {
		// Logs one ad_closed_success event per pending flag.
		if (AdLifecycleLogger.backgroundPending) {
			String placement = AdLifecycleLogger.placement;
			String provider = AdLifecycleLogger.provider;
			AdKind adType = AdLifecycleLogger.adType;
			AnalyticsParameter placementParameter = DebugSettingsHelper.create(AnalyticsParameter.Companion, "placement",
					placement, null);
			AnalyticsParameter providerParameter = new AnalyticsParameter<>("provider", provider, null);
			String typeLabel = adType.label;
			AnalyticsParameter[] parameters = {placementParameter, providerParameter,
					new AnalyticsParameter<>("type", typeLabel, null)};
			AnalyticsEvent analyticsEvent = new AnalyticsEvent("ad_closed_success", parameters);
			AnalyticsLogger logger = AnalyticsLogger.Instances.current;
			// Uses the current logger, else the fallback. If neither exists, it creates a default
			// logger and caches it as the fallback.
			if (logger == null) {
				logger = AnalyticsLogger.Instances.fallback;
				if (logger == null) {
					DefaultAnalyticsLogger defaultLogger = new DefaultAnalyticsLogger();
					logger = defaultLogger;
					AnalyticsLogger.Instances.fallback = defaultLogger;
				}
			}
			logger.logEvent(analyticsEvent);
			// Cleared only after logEvent returns, so the flag stays set if logging throws.
			AdLifecycleLogger.backgroundPending = false;
		}
	}
}
