/*
 * Turns an ad request into a creative. HTML requests become a chain element directly. AUID and
 * MOPUB requests are fetched through AdChainModelController, and the first chain item of the
 * response is copied into a chain element with refresh, size, tracking and transaction data.
 * Either way the element goes to a fresh CreativeFactory, whose CallBacks forward the built
 * creatives, with chainInfo, or the error to the ChainManagerListener. The validated refresh delay
 * lives in the interval field, which persists across responses and feeds both the display duration
 * and the refresh delay handed back in chainInfo.
 */
package com.elrilor.view.plugplay.loading;

import com.elrilor.view.plugplay.errors.AdError;
import com.elrilor.view.plugplay.models.AdConfiguration;
import com.elrilor.view.plugplay.models.ChainElement;
import com.elrilor.view.plugplay.models.ChainModel;
import com.elrilor.view.plugplay.models.CreativeProtocol;
import com.elrilor.view.plugplay.models.OXAdRequest;
import com.elrilor.view.plugplay.networking.BaseNetworkTask;
import com.elrilor.view.plugplay.networking.ResponseHandler;
import com.elrilor.view.plugplay.networking.modelcontrollers.AdChainModelController;
import com.elrilor.view.plugplay.networking.parameters.BasicParameterBuilder;
import com.elrilor.view.plugplay.networking.tracking.ACJBasicTracking;
import com.elrilor.view.plugplay.networking.tracking.TrackingEventType;
import com.elrilor.view.plugplay.parser.ChainResponse;
import com.elrilor.view.plugplay.parser.RawACJTracking;
import com.elrilor.view.plugplay.sdk.OXSettings;
import com.elrilor.view.plugplay.utils.logger.OXLog;

import java.util.ArrayList;

public class ChainManager {
	private static String TAG = "ChainManager";

	private ChainManagerListener chainManagerListener;
    private CreativeFactory creativeFactory = null;
    /**
     * Kept so destroy can reach the controller of the latest AUID load.
     */
    private AdChainModelController adChainModelController;

    /**
     * Set only by the AUID path; the response callback reads its refresh limit and refresh count.
     */
    private AdConfiguration config;
    private OXAdRequest request;
    private int interval = OXSettings.AUTO_REFRESH_DELAY_DEFAULT; // set as default to avoid
	// condition in case interval logic is not hit exactly
	private ChainModel chainInfo;
	private ChainElement newElement;
    /**
     * Set after the listener has been told of success; nothing here resets it between loads.
     */
    private boolean creativeSuccessfulyLoaded;

	public ChainManager(ChainManagerListener listener) throws AdError {
		if (listener == null){
			throw new AdError("ChainManagerListener can not be null in ChainManager: WRONG!");
		}

		chainManagerListener = listener;
	}

    public OXAdRequest getRequest() {
        return request;
    }

	/**
	 * Dispatches by identifier type. AUID and MOPUB share the network path, while HTML skips the
	 * network. A null request or any other type does nothing and calls no listener.
	 */
	public void loadAdChain(AdConfiguration adConfiguration) {
		if (adConfiguration.request != null) {
			switch (adConfiguration.request.identifier.type) {
				case AUID:
				case MOPUB: {
					loadAdChainAUID(adConfiguration);
					break;
				}
				case HTML: {
					loadAdChainHTML(adConfiguration);
					break;
				}
			}
		}
	}

	private void loadAdChainHTML(final AdConfiguration adConfiguration) {
		if (adConfiguration.request != null) {
			this.request = adConfiguration.request;
			// The request's markup goes straight into the element; no refresh or display duration
			// values are set on it.
			ChainElement chainElement = new ChainElement(AdConfiguration.AdUnitIdentifierType.HTML, this.request.loadType);
			chainElement.data.put("html", this.request.identifier.html);

			try {
				creativeFactory = new CreativeFactory(new CallBacks());
			} catch (AdError e) {
				OXLog.error(TAG, "CreativeFactory creation failed");
				chainManagerListener.creativesFailedToLoad(new AdError("CreativeFactory creation failed: WRONG!"));
			}

			creativeFactory.attemptCreativesFromChainElement(chainElement);
		}
	}

	private void loadAdChainAUID(final AdConfiguration adConfiguration) {
		if (adConfiguration.request != null) {
			this.config = adConfiguration;
			this.request = adConfiguration.request;

			BasicParameterBuilder basicParameterBuilder = new BasicParameterBuilder();
			// User parameters are optional; without them the builder's parameters are null.
			basicParameterBuilder.parameters = request.userParameters != null ? request.userParameters.getParameters() : null;
			adChainModelController = new AdChainModelController(basicParameterBuilder);
			// The response arrives in OXMMediatedAdResultCallback, which fills chainInfo and
			// builds the creative.
			adChainModelController.getAdsACJStyle(adConfiguration, new OXMMediatedAdResultCallback());
		}
	}

	public class OXMMediatedAdResultCallback implements ResponseHandler {

		@Override
		public void processResponse(final BaseNetworkTask.GetUrlResult result) {
			ArrayList<CreativeProtocol> creatives = new ArrayList<>();
			int autoRefreshDelay = 0;
			int autoRefreshMax = 0;
			// The chain is accepted only when it parses and its first ad unit has at least one
			// chain item; otherwise the listener gets a bad-chain error.
			ChainResponse chainResponse = new ChainResponse(result.response);

			if (!chainResponse.hasParseError() && !chainResponse.ads.adUnits.isEmpty()
					&& !chainResponse.ads.adUnits.get(0).chainItems.isEmpty()) {
				// A positive server interval takes priority over the configured one. Either source
				// applies only while refreshes remain: autoRefreshMax 0 means no limit, otherwise
				// numRefreshes must be below it. Example: autoRefreshMax 3 with numRefreshes 3
				// leaves both values at 0, so validateRefreshDelay gets 0. Unless interval is
				// already 0, it then sets interval to Integer.MAX_VALUE, meaning no refresh.
				if (chainResponse.ads.adUnits.get(0).getRefreshInterval() > 0) {
					// going with server
					if (config.autoRefreshMax == 0 || config.numRefreshes < config.autoRefreshMax) {
						autoRefreshDelay = chainResponse.ads.adUnits.get(0).getRefreshInterval(); // server
						autoRefreshMax = chainResponse.ads.adUnits.get(0).getRefreshMax(); // server
						OXLog.debug(TAG, "refresh: inside server block: autoRefreshDelay: " + autoRefreshDelay + " autoRefreshMax: " + autoRefreshMax);
					}
				} else {
					// either developer or sdk
					if (config.autoRefreshMax == 0 || config.numRefreshes < config.autoRefreshMax) {
						autoRefreshDelay = config.autoRefreshDelay;
						autoRefreshMax = config.autoRefreshMax;
						OXLog.debug(TAG, "refresh: inside clientset block: autoRefreshDelay: " + autoRefreshDelay + " autoRefreshMax: " + autoRefreshMax);
					}
				}
				validateRefreshDelay(autoRefreshDelay);

				// interval now holds the validated delay and serves as both display duration and
				// the refresh delay reported in chainInfo.
				int displayDuration = interval;

				chainInfo = new ChainModel();
				chainInfo.autoRefreshDelay = interval; // post validation
				chainInfo.autoRefreshMax = autoRefreshMax;

				// Only the first ad unit and its first chain item are used; both lists are known
				// to be non-empty here.
				newElement = new ChainElement(AdConfiguration.AdUnitIdentifierType.AUID, request.loadType);
				newElement.autoRefreshDelayInSeconds = chainInfo.autoRefreshDelay;
				newElement.autoRefreshMax = chainInfo.autoRefreshMax;
				newElement.numOfRefreshes = config.numRefreshes;
				newElement.displayDurationInSeconds = displayDuration;
				newElement.data.put("width", Integer.toString(chainResponse.ads.adUnits.get(0).chainItems.get(0).width));
				newElement.data.put("height", Integer.toString(chainResponse.ads.adUnits.get(0).chainItems.get(0).height));
				newElement.data.put("name", "HTML");
				newElement.data.put("type", chainResponse.ads.adUnits.get(0).chainItems.get(0).type);
				newElement.data.put("media", chainResponse.ads.adUnits.get(0).chainItems.get(0).media);
				newElement.data.put("trackingURL", chainResponse.ads.recordTemplate);
				// This entry is what AdLoadManager's bid-outcome call later reads from the
				// creative's data.
				newElement.data.put("transactionState", chainResponse.ads.adUnits.get(0).chainItems.get(0).transaction);
				newElement.data.put("html", chainResponse.ads.adUnits.get(0).chainItems.get(0).getHTML());
				newElement.data.put("revenue", chainResponse.ads.adUnits.get(0).chainItems.get(0).bid_round_val);
				newElement.data.put("clientTimeout", chainResponse.ads.timeout_from_adresponse);
				newElement.data.put("transactionURL", chainResponse.ads.adUnits.get(0).chainItems.get(0).transactionUrl);
				// The raw server interval is stored as text here, while autoRefreshDelayInSeconds
				// holds the validated value.
				newElement.data.put("autoRefreshInterval", String.valueOf(chainResponse.ads.adUnits.get(0).getRefreshInterval()));

				// Response time of the chain request, stored as a string.
				newElement.data.put("bidderDelta", String.valueOf(result.responseTime));

				ArrayList<ACJBasicTracking> acjBasicTrackings = new RawACJTracking(
						chainResponse.ads.adUnits.get(0).chainItems.get(0).transaction,
						chainResponse.ads.medium,
						chainResponse.ads.recordTemplate).trackingEventsForACJ();
				// Either lookup yields null when no tracking of that type exists; CreativeFactory
				// then registers no URL for that event.
				newElement.data.put("impressionURL", getTrackingURLForEvent(acjBasicTrackings, TrackingEventType.TrackingEventEnum.Impression));
				newElement.data.put("clickURL", getTrackingURLForEvent(acjBasicTrackings, TrackingEventType.TrackingEventEnum.Click));

				try {
					// A new factory per response keeps the factory's creatives list to this one
					// element.
					creativeFactory = new CreativeFactory(new CallBacks());
				} catch (AdError e) {
					OXLog.error(TAG, "CreativeFactory creation failed");
					chainManagerListener.creativesFailedToLoad(new AdError("CreativeFactory creation failed: WRONG!"));
				}

				creativeFactory.attemptCreativesFromChainElement(newElement);
				if (creativeSuccessfulyLoaded) {
				}
			} else {
				chainManagerListener.creativesFailedToLoad(new AdError("Bad chain. Can't go ahead : WRONG!"));
			}
		}

		@Override
		public void processError(final String error, long responseTime) {
			// Both error paths report the same generic error; the error text and the exception are
			// not passed on.
			chainManagerListener.creativesFailedToLoad(new AdError("No OXMMediatedAdResult: WRONG!"));
		}

		@Override
		public void processErrorSendException(final Exception e, long responseTime) {
			chainManagerListener.creativesFailedToLoad(new AdError("No OXMMediatedAdResult: WRONG!"));
		}
	}

	public class CallBacks implements CallBacksInterface{
		@Override
		public void successCallback(final ArrayList<CreativeProtocol> creatives) {
			// chainInfo is the one built by the latest AUID response; for HTML loads it is null
			// unless an earlier AUID response set it.
			chainManagerListener.creativesLoaded(creatives, chainInfo);
            creativeSuccessfulyLoaded = true;
		}

		@Override
		public void failureCallback(final AdError error) {
			OXLog.error(TAG, " " + error);
			chainManagerListener.creativesFailedToLoad(error);
		}
	}

	public interface CallBacksInterface {
		void successCallback(final ArrayList<CreativeProtocol> creatives);
		void failureCallback(final AdError error);
	}

	/**
	 * Clamps a requested delay into interval. A value equal to the current interval keeps it, and
	 * 0 or below means no refresh (Integer.MAX_VALUE). Values within
	 * AUTO_REFRESH_DELAY_MIN..AUTO_REFRESH_DELAY_MAX pass through. Smaller positive values rise to
	 * the minimum, and larger ones drop to the maximum, except Integer.MAX_VALUE itself, which is
	 * kept. Because interval is a field, the first check compares against the previous response's
	 * result.
	 */
	private void validateRefreshDelay(int autoRefreshDelay) {
		if (autoRefreshDelay == interval){
			OXLog.debug(TAG, "refresh: inside autoRefreshDelay == interval case:((take input value): autoRefreshDelay: " + autoRefreshDelay);
			interval = autoRefreshDelay;
		} else if (autoRefreshDelay <= 0) {
			//int set to 2^31-1 => will behave as no refresh
			OXLog.debug(TAG, "refresh: inside autoRefreshDelay <= 0 case:(take INT_MAX value: NO REFRESH) autoRefreshDelay: " + autoRefreshDelay);
			interval = Integer.MAX_VALUE;
		} else if (autoRefreshDelay <= OXSettings.AUTO_REFRESH_DELAY_MAX && autoRefreshDelay >= OXSettings.AUTO_REFRESH_DELAY_MIN) {
			OXLog.debug(TAG, "refresh: inside max-min == valid case: autoRefreshDelay:(take input value) " + autoRefreshDelay);
			interval = autoRefreshDelay;
		} else if (autoRefreshDelay < OXSettings.AUTO_REFRESH_DELAY_MIN) {
			OXLog.debug(TAG, "refresh: inside value < min case: (take min) " + autoRefreshDelay);
			interval = OXSettings.AUTO_REFRESH_DELAY_MIN;
		} else if (autoRefreshDelay > OXSettings.AUTO_REFRESH_DELAY_MAX) {
			if (autoRefreshDelay == Integer.MAX_VALUE){
				OXLog.debug(TAG, "refresh: inside value > max case, may be int.max:(so, take int.max. NO REFRESH)  " + autoRefreshDelay);
				interval = autoRefreshDelay;
			} else {
				OXLog.debug(TAG, "refresh: inside value > max case & it is not integer.max:(so, take max)  " + autoRefreshDelay);
				interval = OXSettings.AUTO_REFRESH_DELAY_MAX; // value > max_delay
			}
		} else {
			OXLog.debug(TAG, "refresh: user has not set anything.(take default_60):  " + autoRefreshDelay);
			interval = OXSettings.AUTO_REFRESH_DELAY_DEFAULT; // default will always be there
		}
	}

	/**
	 * Scans every tracking and returns the formatted URL of the last one whose type matches. It
	 * returns null when none match or the list is empty.
	 */
	private String getTrackingURLForEvent(ArrayList<ACJBasicTracking> trackings, TrackingEventType.TrackingEventEnum trackingEventEnum) {
		String v = null;
		for (ACJBasicTracking tracking : trackings) {
			if (tracking.getTrackingEventType().equals(trackingEventEnum)) {
				OXLog.debug(TAG, "iterating match: " + tracking.getTrackingEventType());
				v = tracking.formatTrackingURL();
			}
		}
		return v;
	}

    /**
     * Only the chain controller is released; the factory and chainInfo are left as they are.
     */
    public void destroy() {
        if (adChainModelController != null)
        {
            adChainModelController.destroy();
        }
    }
}
